/*
 * ButterKnife view binding for EventPopularFragment. The constructor looks up each required view
 * by id in the inflated layout, casts it and assigns it to the fragment's package-private fields,
 * and gives con_search a debounced click that calls showSearchBox. unbind clears those fields and
 * that listener.
 */
package com.calravo.peep.events.eventPopular;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventPopularFragment_ViewBinding implements Unbinder {
  private EventPopularFragment target;

  /**
   * Keeps the con_search view so unbind can remove its click listener after the fragment fields
   * are cleared.
   */
  private View view2131296477;

  public EventPopularFragment_ViewBinding(final EventPopularFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing or the view has the wrong type, and
    // the quoted field text goes into that error.
    target.recycler_categories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recycler_categories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.con_search, "field 'con_search' and method 'showSearchBox'");
    target.con_search = Utils.castView(view, R.id.con_search, "field 'con_search'", ConstraintLayout.class);
    view2131296477 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the fragment's onViewCreated later
    // replaces this listener.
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
    EventPopularFragment target = this.target;
    // A second unbind throws, because the first one clears target.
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

    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
