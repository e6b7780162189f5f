/*
 * Binds DeleteViewerActivity's annotated fields. The constructor finds each view by id in the
 * source view and throws if one is missing or of the wrong type. It routes delete-button clicks to
 * DeleteViewerButton through a debouncing listener and loads the bound strings from resources.
 * unbind clears the views and the click listener, and it may be called only once.
 */
package com.calravo.peep.deleteViewer;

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

public class DeleteViewerActivity_ViewBinding implements Unbinder {
  private DeleteViewerActivity target;

  private View viewBtnDelete;

  @UiThread
  public DeleteViewerActivity_ViewBinding(DeleteViewerActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteViewerActivity_ViewBinding(final DeleteViewerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerDelViewer = Utils.findRequiredViewAsType(source, R.id.recyclerDelViewer, "field 'recyclerDelViewer'", RecyclerView.class);
    target.recyclerDelName = Utils.findRequiredViewAsType(source, R.id.recyclerDelName, "field 'recyclerDelName'", RecyclerView.class);
    target.cameraSelected = Utils.findRequiredViewAsType(source, R.id.cameraSelected, "field 'cameraSelected'", ImageView.class);
    // The button is found once, then cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'DeleteViewerButton'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // Kept so unbind can remove the listener from this exact view.
    viewBtnDelete = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap sends one
    // removal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DeleteViewerButton(p0);
      }
    });
    target.cameraSelectedText = Utils.findRequiredViewAsType(source, R.id.cameraSelectedText, "field 'cameraSelectedText'", TextView.class);

    // The strings are copied into plain fields, and unbind leaves them in place.
    Resources res = source.getContext().getResources();
    target.removeSuccess = res.getString(R.string.removing_success);
    target.removeFailed = res.getString(R.string.removing_failed);
    target.noUserToCam = res.getString(R.string.no_user_to_camera);
    target.networkError = res.getString(R.string.network_error);
    target.selectViewer = res.getString(R.string.pause_camera_selection);
    target.deleteViewerTitle = res.getString(R.string.delete_viewer_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteViewerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDelViewer = null;
    target.recyclerDelName = null;
    target.cameraSelected = null;
    target.btnDelete = null;
    target.cameraSelectedText = null;

    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
