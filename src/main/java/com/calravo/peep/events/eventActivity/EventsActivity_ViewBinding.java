/*
 * Attaches the four views from EventsActivity's layout to its fields and loads its title string,
 * and unbind clears the view fields again. Each view lookup is required, so a layout that lacks
 * any of those ids fails when binding runs.
 */
package com.calravo.peep.events.eventActivity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "unused"})
public class EventsActivity_ViewBinding implements Unbinder {
    private EventsActivity target;

    // Uses the window's decor view as the root for every lookup.
    public EventsActivity_ViewBinding(EventsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EventsActivity_ViewBinding(EventsActivity target, View source) {
        this.target = target;

        target.search_event = Utils.findRequiredViewAsType(source, R.id.search_event, "field 'search_event'", SearchView.class);
        target.con_search = Utils.findRequiredViewAsType(source, R.id.con_search, "field 'con_search'", ConstraintLayout.class);
        target.label_all_categories = Utils.findRequiredViewAsType(source, R.id.label_all_categories, "field 'label_all_categories'", TextView.class);
        target.container_event = Utils.findRequiredViewAsType(source, R.id.container_event, "field 'container_event'", ConstraintLayout.class);

        Context context = source.getContext();
        // Only the string is resolved here, and unbind leaves it set.
        target.event_activity_title = context.getResources().getString(R.string.event_activity_title);
    }

    @Override
    public void unbind() {
        EventsActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_event = null;
        target.con_search = null;
        target.label_all_categories = null;
        target.container_event = null;
    }
}
