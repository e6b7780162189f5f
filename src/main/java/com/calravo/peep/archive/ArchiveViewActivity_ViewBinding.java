/*
 * Binds the view fields of ArchiveViewActivity and its title string from the activity's layout,
 * and clears the views on unbind. The one-argument constructor uses the window's decor view as the
 * root, so setContentView must already have run. Each lookup fails if its id is missing or if its
 * view has another type.
 */
package com.calravo.peep.archive;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ArchiveViewActivity_ViewBinding implements Unbinder {
  private ArchiveViewActivity target;

  @UiThread
  public ArchiveViewActivity_ViewBinding(ArchiveViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveViewActivity_ViewBinding(ArchiveViewActivity target, View source) {
    this.target = target;

    target.cameraTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'cameraTitle'", TextView.class);
    target.download_arc = Utils.findRequiredViewAsType(source, R.id.download_arc, "field 'download_arc'", ImageView.class);
    target.refresh_arc = Utils.findRequiredViewAsType(source, R.id.refresh_arc, "field 'refresh_arc'", ImageView.class);
    target.date_interval = Utils.findRequiredViewAsType(source, R.id.date_interval, "field 'date_interval'", TextView.class);
    target.time_interval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'time_interval'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", Button.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.arc_view, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);

    // The title string comes from resources rather than from a view, so it needs only the context
    // of the source view.
    Context context = source.getContext();
    target.archive_view_activity_title = context.getResources().getString(R.string.arcive_view_activity_title);
  }

  /**
   * Only the view fields are cleared; archive_view_activity_title keeps its value after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchiveViewActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraTitle = null;
    target.download_arc = null;
    target.refresh_arc = null;
    target.date_interval = null;
    target.time_interval = null;
    target.duration = null;
    target.btn_report = null;
    target.videoView = null;
    target.progressBar = null;
  }
}
