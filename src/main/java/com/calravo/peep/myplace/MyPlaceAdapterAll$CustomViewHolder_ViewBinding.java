/*
 * Fills the five view fields of a MyPlaceAdapterAll.CustomViewHolder from its item view when the
 * holder is built. unbind clears them again and throws if it is called twice.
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

public class MyPlaceAdapterAll$CustomViewHolder_ViewBinding implements Unbinder {
  private MyPlaceAdapterAll.CustomViewHolder target;

  public MyPlaceAdapterAll$CustomViewHolder_ViewBinding(MyPlaceAdapterAll.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view has another type, so
    // the inflated row layout and these fields must match.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBoxAdd, "field 'checkBox'", CheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPlaceAdapterAll.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.checkBox = null;
    target.label = null;
  }
}
