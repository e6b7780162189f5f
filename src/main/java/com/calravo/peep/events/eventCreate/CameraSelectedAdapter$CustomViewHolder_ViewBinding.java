/*
 * Fills a CameraSelectedAdapter view holder's container, thumbnail and cancel-icon fields from the
 * row view, and nulls them again on unbind. Each lookup throws if its id is missing from the
 * layout. unbind may run only once; a second call throws.
 */
package com.calravo.peep.events.eventCreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class CameraSelectedAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CameraSelectedAdapter.CustomViewHolder target;

  @UiThread
  public CameraSelectedAdapter$CustomViewHolder_ViewBinding(
      CameraSelectedAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.selected_cam_con, "field 'constraintLayout'", ConstraintLayout.class);
    target.selected_cam_thumb_item = Utils.findRequiredViewAsType(source, R.id.selected_cam_thumb_item, "field 'selected_cam_thumb_item'", ImageView.class);
    target.cancel_selected_cam_item = Utils.findRequiredViewAsType(source, R.id.cancel_selected_cam_item, "field 'cancel_selected_cam_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSelectedAdapter.CustomViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent even if a later step fails.
    this.target = null;

    target.constraintLayout = null;
    target.selected_cam_thumb_item = null;
    target.cancel_selected_cam_item = null;
  }
}
