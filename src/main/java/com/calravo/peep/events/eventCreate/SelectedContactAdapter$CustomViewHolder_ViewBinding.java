/*
 * Connects the three view fields of a SelectedContactAdapter.CustomViewHolder to the views of its
 * item layout by id. It throws with the field name if a view is missing or of another type, and
 * unbind sets the fields back to null.
 */
package com.calravo.peep.events.eventCreate;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SelectedContactAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private SelectedContactAdapter.CustomViewHolder target;

  public SelectedContactAdapter$CustomViewHolder_ViewBinding(SelectedContactAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_number = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contact_number'", TextView.class);
    target.delete_contact = Utils.findRequiredViewAsType(source, R.id.delete_contact, "field 'delete_contact'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedContactAdapter.CustomViewHolder target = this.target;
    // The first unbind nulls target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_name = null;
    target.contact_number = null;
    target.delete_contact = null;
  }
}
