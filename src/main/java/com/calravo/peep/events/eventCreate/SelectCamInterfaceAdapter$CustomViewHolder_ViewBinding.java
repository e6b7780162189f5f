/*
 * Connects the five view fields of a SelectCamInterfaceAdapter.CustomViewHolder to the views of
 * its item layout, and later disconnects them. The constructor finds each id inside the source
 * view and casts it to the field's type, throwing with the field name in the message if the view
 * is missing or of another type. unbind sets those fields and its own target back to null.
 */
package com.calravo.peep.events.eventCreate;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SelectCamInterfaceAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SelectCamInterfaceAdapter.CustomViewHolder target;

  public SelectCamInterfaceAdapter$CustomViewHolder_ViewBinding(SelectCamInterfaceAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    // Ids and field names differ here: textViewTitle fills textView, label fills linearLayout,
    // card fills constraintLayout, and arc_selected_effect fills selected_effect.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.label, "field 'linearLayout'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'constraintLayout'", ConstraintLayout.class);
    target.selected_effect = Utils.findRequiredViewAsType(source, R.id.arc_selected_effect, "field 'selected_effect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCamInterfaceAdapter.CustomViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapImageItem = null;
    target.textView = null;
    target.linearLayout = null;
    target.constraintLayout = null;
    target.selected_effect = null;
  }
}
