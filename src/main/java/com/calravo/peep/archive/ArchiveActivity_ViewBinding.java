/*
 * Wires ArchiveActivity's bound fields to views found by id under a root view and fills its title
 * string from resources; unbind clears those view fields again.
 */
package com.calravo.peep.archive;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ArchiveActivity_ViewBinding implements Unbinder {
  private ArchiveActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs.
   */
  @UiThread
  public ArchiveActivity_ViewBinding(ArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveActivity_ViewBinding(ArchiveActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type under the root; the quoted text names the
    // field in the library's failure message.
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.peep_back = Utils.findRequiredViewAsType(source, R.id.peep_back, "field 'peep_back'", Button.class);
    target.addCamPlus = Utils.findRequiredViewAsType(source, R.id.addCamPlus, "field 'addCamPlus'", ImageView.class);
    target.select_cam_text = Utils.findRequiredViewAsType(source, R.id.select_cam_text, "field 'select_cam_text'", TextView.class);
    target.addCamPlusSmall = Utils.findRequiredViewAsType(source, R.id.addCamPlusSmall, "field 'addCamPlusSmall'", ImageView.class);
    // The selected_cam_title field is bound to the select_cam_arc_text id, not to an id of the
    // same name.
    target.selected_cam_title = Utils.findRequiredViewAsType(source, R.id.select_cam_arc_text, "field 'selected_cam_title'", TextView.class);
    target.selected_cam_snap = Utils.findRequiredViewAsType(source, R.id.selected_cam_snap, "field 'selected_cam_snap'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read through the root view's context.
    target.archive_activity_title = res.getString(R.string.archive_activity_title);
  }

  /**
   * Nulls the view fields and the stored target, so a second call throws; archive_activity_title
   * is left as it is.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArchiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.end_date = null;
    target.start_date = null;
    target.end_time = null;
    target.start_time = null;
    target.peep_back = null;
    target.addCamPlus = null;
    target.select_cam_text = null;
    target.addCamPlusSmall = null;
    target.selected_cam_title = null;
    target.selected_cam_snap = null;
  }
}
