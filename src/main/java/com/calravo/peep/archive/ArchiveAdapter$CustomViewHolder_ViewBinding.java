/*
 * Binds the five views of one camera tile in ArchiveAdapter.CustomViewHolder by id under the
 * tile's root view, and unbind sets them back to null.
 */
package com.calravo.peep.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ArchiveAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ArchiveAdapter.CustomViewHolder target;

  @UiThread
  public ArchiveAdapter$CustomViewHolder_ViewBinding(ArchiveAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textView'", TextView.class);
    // The label id goes to the LinearLayout whose background marks selection, and the card id goes
    // to the ConstraintLayout that takes taps.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.label, "field 'linearLayout'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'constraintLayout'", ConstraintLayout.class);
    target.selected_effect = Utils.findRequiredViewAsType(source, R.id.arc_selected_effect, "field 'selected_effect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveAdapter.CustomViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapImageItem = null;
    target.textView = null;
    target.linearLayout = null;
    target.constraintLayout = null;
    target.selected_effect = null;
  }
}
