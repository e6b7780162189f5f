/*
 * Binds a view holder's six row fields to the views of one inflated item layout and later clears
 * them. The constructor looks up each view by id in the given source view and assigns it to the
 * holder; unbind must follow construction and can run only once.
 */
package com.calravo.peep.events.eventAll;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventAdapterWithStar$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null so that a second call can be
   * detected.
   */
  private EventAdapterWithStar.CustomViewHolder target;

  public EventAdapterWithStar$CustomViewHolder_ViewBinding(EventAdapterWithStar.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view found has another type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_event_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.event_item_title = Utils.findRequiredViewAsType(source, R.id.event_item_title, "field 'event_item_title'", TextView.class);
    target.event_item_rating = Utils.findRequiredViewAsType(source, R.id.event_item_rating, "field 'event_item_rating'", RatingBar.class);
    target.event_item_thumb = Utils.findRequiredViewAsType(source, R.id.event_item_thumb, "field 'event_item_thumb'", ImageView.class);
    target.number_of_view = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'number_of_view'", TextView.class);
    target.popular_indicator = Utils.findRequiredViewAsType(source, R.id.popular_indicator, "field 'popular_indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventAdapterWithStar.CustomViewHolder target = this.target;
    // A second unbind throws here, before any of the holder's fields is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.event_item_title = null;
    target.event_item_rating = null;
    target.event_item_thumb = null;
    target.number_of_view = null;
    target.popular_indicator = null;
  }
}
