/*
 * Binds a favorites row's checkbox, camera name and camera address views by id to the fields of
 * FavoriteAdapter.CustomViewHolder, and unbind releases them.
 */
package com.calravo.peep.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

import net.igenius.customcheckbox.CustomCheckBox;

public class FavoriteAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.CustomViewHolder target;

  public FavoriteAdapter$CustomViewHolder_ViewBinding(FavoriteAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw an exception when the id is missing or the view type differs.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_icon, "field 'checkBox'", CustomCheckBox.class);
    target.camera_name = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'camera_name'", TextView.class);
    target.camera_address = Utils.findRequiredViewAsType(source, R.id.camera_address, "field 'camera_address'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter.CustomViewHolder target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.camera_name = null;
    target.camera_address = null;
  }
}
