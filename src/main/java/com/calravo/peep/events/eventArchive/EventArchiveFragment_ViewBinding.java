/*
 * Binds an EventArchiveFragment's view fields to the views with matching ids in a source hierarchy
 * and routes clicks on the search container to showSearchBox. The constructor fills every field
 * and attaches the listener. unbind then nulls those fields and detaches the listener. The binding
 * shares two pieces of state between the two phases: the target reference and the search container
 * view. unbind works once per binding; a second call throws because the target has already been
 * cleared.
 */
package com.calravo.peep.events.eventArchive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventArchiveFragment_ViewBinding implements Unbinder {
  private EventArchiveFragment target;

  /**
   * Kept only so unbind can remove the click listener after the target's own field has been
   * nulled.
   */
  private View conSearchView;

  @UiThread
  public EventArchiveFragment_ViewBinding(final EventArchiveFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_categories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recycler_categories'", RecyclerView.class);
    // The view is looked up once as a plain View because it serves two uses: the typed field and
    // the click listener. A missing id throws, with this description in the message.
    view = Utils.findRequiredView(source, R.id.con_search, "field 'con_search' and method 'showSearchBox'");
    target.con_search = Utils.castView(view, R.id.con_search, "field 'con_search'", ConstraintLayout.class);
    conSearchView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps opens the search
    // box once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  @CallSuper
  public void unbind() {
    EventArchiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.recycler_categories = null;
    target.con_search = null;
    target.recycler_five_star = null;
    target.recycler_four_star = null;
    target.recycler_three_star = null;
    target.recycler_two_star = null;
    target.recycler_one_star = null;
    target.label_all_categories = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it alive.
    conSearchView.setOnClickListener(null);
    conSearchView = null;
  }
}
