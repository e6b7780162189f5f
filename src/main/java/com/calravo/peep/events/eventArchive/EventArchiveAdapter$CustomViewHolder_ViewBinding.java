/*
 * Fills a CustomViewHolder's six view fields by looking up each id under the given root and
 * casting it, and clears them again on unbind. Utils.findRequiredViewAsType throws if an id is
 * absent or has another view type, and it names the quoted field in the message. unbind may run
 * only once: it drops its own target first, so a second call throws IllegalStateException.
 */
package com.calravo.peep.events.eventArchive;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventArchiveAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private EventArchiveAdapter.CustomViewHolder target;

  public EventArchiveAdapter$CustomViewHolder_ViewBinding(EventArchiveAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_event_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.event_item_title = Utils.findRequiredViewAsType(source, R.id.event_item_title, "field 'event_item_title'", TextView.class);
    target.event_item_rating = Utils.findRequiredViewAsType(source, R.id.event_item_rating, "field 'event_item_rating'", RatingBar.class);
    target.event_item_thumb = Utils.findRequiredViewAsType(source, R.id.event_item_thumb, "field 'event_item_thumb'", ImageView.class);
    target.number_of_view = Utils.findRequiredViewAsType(source, R.id.number_of_view, "field 'number_of_view'", TextView.class);
    target.popular_indicator = Utils.findRequiredViewAsType(source, R.id.popular_indicator, "field 'popular_indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventArchiveAdapter.CustomViewHolder target = this.target;
    // The target is copied to a local before it is cleared, so the fields can still be nulled
    // after the binding forgets it.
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
