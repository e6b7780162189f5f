/*
 * Looks up the six views of an event row by id inside the given item view and assigns them to the
 * adapter's row holder fields. unbind() nulls the same fields. Each binding can be unbound once,
 * because a second call finds the holder reference already cleared and throws.
 */
package com.calravo.peep.events.eventPopular;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventAdapterPopular$CustomViewHolder_ViewBinding implements Unbinder {
  private EventAdapterPopular.CustomViewHolder target;

  @UiThread
  public EventAdapterPopular$CustomViewHolder_ViewBinding(
      EventAdapterPopular.CustomViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when con_event_item is absent from source or is not a
    // ConstraintLayout, so layout mismatches fail when the holder is created.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_event_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.event_item_title = Utils.findRequiredViewAsType(source, R.id.event_item_title, "field 'event_item_title'", TextView.class);
    target.event_item_rating = Utils.findRequiredViewAsType(source, R.id.event_item_rating, "field 'event_item_rating'", RatingBar.class);
    target.event_item_thumb = Utils.findRequiredViewAsType(source, R.id.event_item_thumb, "field 'event_item_thumb'", ImageView.class);
    target.number_of_view = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'number_of_view'", TextView.class);
    target.popular_indicator = Utils.findRequiredViewAsType(source, R.id.popular_indicator, "field 'popular_indicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapterPopular.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind() hits the null check above.
    this.target = null;

    target.constraintLayout = null;
    target.event_item_title = null;
    target.event_item_rating = null;
    target.event_item_thumb = null;
    target.number_of_view = null;
    target.popular_indicator = null;
  }
}
