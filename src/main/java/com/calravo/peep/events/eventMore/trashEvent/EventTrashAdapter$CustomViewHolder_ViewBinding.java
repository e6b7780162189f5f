/*
 * Looks up each view of a trash row by id inside the given item view and stores it in the matching
 * field of the adapter's row holder. unbind() later nulls those same fields and drops the holder
 * reference. A binding can be unbound only once: a second unbind() finds the holder reference
 * already cleared and throws.
 */
package com.calravo.peep.events.eventMore.trashEvent;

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

public class EventTrashAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind() sets it to null, which is how a repeated unbind
   * is detected.
   */
  private EventTrashAdapter.CustomViewHolder target;

  @UiThread
  public EventTrashAdapter$CustomViewHolder_ViewBinding(EventTrashAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or its view is not of the given class. A layout edit that drops or retypes one of these
    // views therefore fails as soon as a holder is created.
    target.more_event_title = Utils.findRequiredViewAsType(source, R.id.more_event_title, "field 'more_event_title'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.con_event_more_recycler_item, "field 'constraintLayout'", ConstraintLayout.class);
    target.more_recycler_thumb = Utils.findRequiredViewAsType(source, R.id.more_recycler_thumb, "field 'more_recycler_thumb'", ImageView.class);
    target.more_rating_bar = Utils.findRequiredViewAsType(source, R.id.more_rating_bar, "field 'more_rating_bar'", RatingBar.class);
    target.number_of_view = Utils.findRequiredViewAsType(source, R.id.number_of_view_more, "field 'number_of_view'", TextView.class);
    target.more_popular_indicator = Utils.findRequiredViewAsType(source, R.id.more_popular_indicator, "field 'more_popular_indicator'", ImageView.class);
    target.tv_delete_event = Utils.findRequiredViewAsType(source, R.id.tv_delete_event, "field 'tv_delete_event'", TextView.class);
    target.tv_restore_event = Utils.findRequiredViewAsType(source, R.id.tv_restore_event, "field 'tv_restore_event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTrashAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call takes the null check above and throws
    // instead of running twice.
    this.target = null;

    target.more_event_title = null;
    target.constraintLayout = null;
    target.more_recycler_thumb = null;
    target.more_rating_bar = null;
    target.number_of_view = null;
    target.more_popular_indicator = null;
    target.tv_delete_event = null;
    target.tv_restore_event = null;
  }
}
