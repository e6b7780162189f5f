/*
 * Wires a CategoryAdapter.CustomViewHolder to its row views: the constructor finds four views by
 * id under the row's root and stores them in the holder's fields, and unbind nulls those fields.
 * ButterKnife.bind in the holder's constructor finds this class by its name, so the name must
 * match the holder's binary class name plus _ViewBinding.
 */
package com.calravo.peep.events.eventActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class CategoryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CustomViewHolder target;

  @UiThread
  public CategoryAdapter$CustomViewHolder_ViewBinding(CategoryAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has another view type, so the
    // inflated categories_item_main layout must hold all four views.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_categories_item_main, "field 'constraintLayout'", ConstraintLayout.class);
    target.line_above = Utils.findRequiredViewAsType(source, R.id.line_categories_item_above, "field 'line_above'", ImageView.class);
    target.line_below = Utils.findRequiredViewAsType(source, R.id.line_categories_item_below, "field 'line_below'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.category_item_text_main, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CustomViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.line_above = null;
    target.line_below = null;
    target.textView = null;
  }
}
