/*
 * Connects the eight views of one archive list row to the fields of
 * EventMoreArchiveAdapter.CustomViewHolder and clears them again. The constructor finds each view
 * by id inside the row's root view and stores it, cast to its type, in the holder. unbind sets the
 * same eight fields to null and forgets the holder, and it must run only once.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventMoreArchiveAdapter$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it is null once unbind has run.
     */
    private EventMoreArchiveAdapter.CustomViewHolder target;

    public EventMoreArchiveAdapter$CustomViewHolder_ViewBinding(EventMoreArchiveAdapter.CustomViewHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.more_event_title = Utils.findRequiredViewAsType(source, R.id.more_event_title, "field 'more_event_title'", TextView.class);
        // Here the field name differs from its id, as it does for number_of_view and
        // number_of_view_more, so renaming an id means changing both places.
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
        EventMoreArchiveAdapter.CustomViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
