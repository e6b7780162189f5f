/*
 * Butter Knife binding that looks up the checkbox and two text views in a camera row and assigns
 * them to the view holder's fields. unbind clears those fields and may be called only once.
 */
package com.calravo.peep.homePage.routeView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

import net.igenius.customcheckbox.CustomCheckBox;

public class RouteCameraListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private RouteCameraListAdapter.CustomViewHolder target;

  @UiThread
  public RouteCameraListAdapter$CustomViewHolder_ViewBinding(RouteCameraListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_icon, "field 'checkBox'", CustomCheckBox.class);
    target.camera_name = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'camera_name'", TextView.class);
    target.camera_address = Utils.findRequiredViewAsType(source, R.id.camera_address, "field 'camera_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteCameraListAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.camera_name = null;
    target.camera_address = null;
  }
}
