/*
 * Fills a CategoryCreateAdapter view holder's container and text fields from the row view, and
 * clears them in unbind. Each lookup throws if its id is absent. A second unbind throws because
 * the target reference is cleared on the first.
 */
package com.calravo.peep.events.eventCreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class CategoryCreateAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CategoryCreateAdapter.CustomViewHolder target;

  @UiThread
  public CategoryCreateAdapter$CustomViewHolder_ViewBinding(
      CategoryCreateAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_categories_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.category_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryCreateAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any further unbind call fails fast at the check above.
    this.target = null;

    target.constraintLayout = null;
    target.textView = null;
  }
}
