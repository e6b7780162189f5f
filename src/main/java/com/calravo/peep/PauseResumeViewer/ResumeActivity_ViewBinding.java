/*
 * Fills a resume screen's view fields from the given root view and wires its resume button to
 * ResumeViewerButton through a debouncing listener. It also copies four strings from resources
 * into the screen. unbind nulls those view fields, removes the button's listener, and throws if
 * called a second time.
 */
package com.calravo.peep.PauseResumeViewer;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ResumeActivity_ViewBinding implements Unbinder {
  private ResumeActivity target;

  private View view7f090064;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // Roots the lookups at the window's decor view, so the screen's content view has to be set
    // first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerResumeViewer = Utils.findRequiredViewAsType(source, R.id.recyclerResumeViewer, "field 'recyclerResumeViewer'", RecyclerView.class);
    target.recyclerViewResumeName = Utils.findRequiredViewAsType(source, R.id.recylcerResumeName, "field 'recyclerViewResumeName'", RecyclerView.class);
    target.cameraSelected = Utils.findRequiredViewAsType(source, R.id.cameraSelected, "field 'cameraSelected'", ImageView.class);
    // The view is found once and cast into btnResume, and the same view is the one that gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnResume, "field 'btnResume' and method 'ResumeViewerButton'");
    target.btnResume = Utils.castView(view, R.id.btnResume, "field 'btnResume'", Button.class);
    // Kept apart from btnResume so unbind can still clear the listener after that field is nulled.
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ResumeViewerButton(p0);
      }
    });
    target.cameraSelectedText = Utils.findRequiredViewAsType(source, R.id.cameraSelectedText, "field 'cameraSelectedText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These fill the fields the screen marks with BindString, so they are set before the screen's
    // setActionBar reads resume_viewer_act_title.
    target.networkError = res.getString(R.string.network_error);
    target.pause_camera_selection = res.getString(R.string.pause_camera_selection);
    target.noUserToCam = res.getString(R.string.no_user_to_camera);
    target.resume_viewer_act_title = res.getString(R.string.resume_viewer_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerResumeViewer = null;
    target.recyclerViewResumeName = null;
    target.cameraSelected = null;
    target.btnResume = null;
    target.cameraSelectedText = null;

    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
