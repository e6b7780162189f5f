/*
 * Attaches a MultipleMarkerAdapter.CustomViewHolder to the views of one inflated row and detaches
 * it again. The constructor looks up the icon, detail text and row layout by id and stores them in
 * the holder's fields, and unbind clears those fields.
 */
package com.calravo.peep.homePage;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class MultipleMarkerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private MultipleMarkerAdapter.CustomViewHolder target;

  public MultipleMarkerAdapter$CustomViewHolder_ViewBinding(MultipleMarkerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type, so a missing id fails here instead of
    // leaving a null field.
    target.marker_icon = Utils.findRequiredViewAsType(source, R.id.icon_multi_item, "field 'marker_icon'", ImageView.class);
    target.multi_camera_details = Utils.findRequiredViewAsType(source, R.id.multi_camera_details, "field 'multi_camera_details'", TextView.class);
    target.camera_item = Utils.findRequiredViewAsType(source, R.id.camera_item, "field 'camera_item'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MultipleMarkerAdapter.CustomViewHolder target = this.target;
    // unbind may run only once, and the nulled target is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marker_icon = null;
    target.multi_camera_details = null;
    target.camera_item = null;
  }
}
