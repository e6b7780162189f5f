/*
 * Connects a pause screen to its layout. It finds the two lists, the camera image, the caption and
 * the pause button in the given root view and stores them in the screen's fields, then copies
 * eight strings from resources into the screen. A tap on the pause button calls the screen's
 * PauseViewerButton through a debouncing listener. unbind nulls the view fields and removes the
 * button's listener, and it throws if called a second time.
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

public class PauseViewer_ViewBinding implements Unbinder {
  private PauseViewer target;

  private View view7f090062;

  @UiThread
  public PauseViewer_ViewBinding(PauseViewer target) {
    // Uses the window's decor view as the root, so the screen's content view must be set first;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PauseViewer_ViewBinding(final PauseViewer target, View source) {
    this.target = target;

    View view;
    target.recyclerPauseViewer = Utils.findRequiredViewAsType(source, R.id.recyclerPauseViewer, "field 'recyclerPauseViewer'", RecyclerView.class);
    target.recyclerViewPauseName = Utils.findRequiredViewAsType(source, R.id.recylcerPauseName, "field 'recyclerViewPauseName'", RecyclerView.class);
    target.cameraSelected = Utils.findRequiredViewAsType(source, R.id.cameraSelected, "field 'cameraSelected'", ImageView.class);
    // One lookup serves both purposes: castView stores the view as the btnPause field, and the
    // same view becomes the click source below.
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'PauseViewerButton'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", Button.class);
    // The button is also kept here so that unbind can still remove its listener after the btnPause
    // field has been nulled.
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PauseViewerButton(p0);
      }
    });
    target.cameraSelectedText = Utils.findRequiredViewAsType(source, R.id.cameraSelectedText, "field 'cameraSelectedText'", TextView.class);

    // The strings are read through the root view's context, so they follow that context's
    // resources and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.networkError = res.getString(R.string.network_error);
    target.pause_camera_selection = res.getString(R.string.pause_camera_selection);
    target.noUserToCam = res.getString(R.string.no_user_to_camera);
    target.removeFailed = res.getString(R.string.removing_failed);
    target.removeSuccess = res.getString(R.string.removing_success);
    target.pauseFailed = res.getString(R.string.pause_failed);
    target.pauseSuccess = res.getString(R.string.pause_success);
    target.pause_viewer_actvity_title = res.getString(R.string.pause_viewer_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    PauseViewer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPauseViewer = null;
    target.recyclerViewPauseName = null;
    target.cameraSelected = null;
    target.btnPause = null;
    target.cameraSelectedText = null;

    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
