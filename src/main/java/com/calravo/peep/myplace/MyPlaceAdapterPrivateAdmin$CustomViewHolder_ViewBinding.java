/*
 * Binds the five views of a camera snapshot row to the fields of
 * MyPlaceAdapterPrivateAdmin.CustomViewHolder by resource id, and unbind sets those fields back to
 * null.
 */
package com.calravo.peep.myplace;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;

public class MyPlaceAdapterPrivateAdmin$CustomViewHolder_ViewBinding implements Unbinder {
  private MyPlaceAdapterPrivateAdmin.CustomViewHolder target;

  /**
   * Each lookup must find a view of the stated type under source, or it throws an error naming the
   * field, so every field is set before the holder is used.
   */
  public MyPlaceAdapterPrivateAdmin$CustomViewHolder_ViewBinding(
      MyPlaceAdapterPrivateAdmin.CustomViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBoxAdd, "field 'checkBox'", CheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPlaceAdapterPrivateAdmin.CustomViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.checkBox = null;
    target.label = null;
  }
}
