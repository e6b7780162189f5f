/*
 * Binds one row view of the camera list to its holder, copying each child view that must exist
 * into the holder's fields by layout id. Unbinding later sets the same five fields back to null so
 * the holder no longer keeps those views.
 */
package com.calravo.peep.AddViewer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;

public class AddViewerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AddViewerAdapter.CustomViewHolder target;

  public AddViewerAdapter$CustomViewHolder_ViewBinding(AddViewerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires that view and that type, so the row layout must contain all five ids;
    // the quoted field name only labels the error raised when a view is missing.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBoxAdd, "field 'checkBox'", CheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddViewerAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so this object can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.checkBox = null;
    target.label = null;
  }
}
