/*
 * Binds the three row views of an archive-reason list item onto the fields of CustomViewHolder,
 * and clears them again on unbind. The constructor looks each view up by id in the inflated row
 * and casts it, so the row layout must contain all three ids with matching view types.
 */
package com.calravo.peep.archive;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ArchiveReasonAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ArchiveReasonAdapter.CustomViewHolder target;

  public ArchiveReasonAdapter$CustomViewHolder_ViewBinding(
      ArchiveReasonAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.check_reason_item_con, "field 'constraintLayout'", ConstraintLayout.class);
    target.reason_text = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reason_text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_reason_item, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ArchiveReasonAdapter.CustomViewHolder target = this.target;
    // A second call finds the target already cleared and fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.reason_text = null;
    target.checkBox = null;
  }
}
