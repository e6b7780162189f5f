/*
 * Connects EventAllFragment's view fields to the views of its layout and makes the con_search view
 * call showSearchBox when clicked. The constructor looks up each required view by id in the source
 * view and assigns it to the fragment; unbind nulls those fields, removes the click listener, and
 * can run only once.
 */
package com.calravo.peep.events.eventAll;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventAllFragment_ViewBinding implements Unbinder {
  private EventAllFragment target;

  /**
   * Kept so that unbind can still remove the listener after the fragment's con_search field is
   * cleared.
   */
  private View conSearchView;

  public EventAllFragment_ViewBinding(final EventAllFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_categories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recycler_categories'", RecyclerView.class);
    // Found as a plain view first because the same view serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.con_search, "field 'con_search' and method 'showSearchBox'");
    target.con_search = Utils.castView(view, R.id.con_search, "field 'con_search'", ConstraintLayout.class);
    conSearchView = view;
    // ButterKnife's debouncing click listener; the fragment's onViewCreated later sets its own
    // listener on this view, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearchBox();
      }
    });
    target.recycler_five_star = Utils.findRequiredViewAsType(source, R.id.recycler_five_star, "field 'recycler_five_star'", RecyclerView.class);
    target.recycler_four_star = Utils.findRequiredViewAsType(source, R.id.recycler_four_star, "field 'recycler_four_star'", RecyclerView.class);
    target.recycler_three_star = Utils.findRequiredViewAsType(source, R.id.recycler_three_star, "field 'recycler_three_star'", RecyclerView.class);
    target.recycler_two_star = Utils.findRequiredViewAsType(source, R.id.recycler_two_star, "field 'recycler_two_star'", RecyclerView.class);
    target.recycler_one_star = Utils.findRequiredViewAsType(source, R.id.recycler_one_star, "field 'recycler_one_star'", RecyclerView.class);
    target.label_all_categories = Utils.findRequiredViewAsType(source, R.id.label_all_categories, "field 'label_all_categories'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAllFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_categories = null;
    target.con_search = null;
    target.recycler_five_star = null;
    target.recycler_four_star = null;
    target.recycler_three_star = null;
    target.recycler_two_star = null;
    target.recycler_one_star = null;
    target.label_all_categories = null;

    // Removing the listener drops its reference to the fragment.
    conSearchView.setOnClickListener(null);
    conSearchView = null;
  }
}
