/*
 * Wires the views of the event-more screen into the fields of EventMoreFragment and clears them
 * again. The constructor looks up seven views by id inside the given root view and stores each
 * one, cast to its type, in a field of the fragment. unbind then sets the same seven fields to
 * null. Construction must come before unbind, and unbind may run only once.
 */
package com.calravo.peep.events.eventMore;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class EventMoreFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private EventMoreFragment target;

    public EventMoreFragment_ViewBinding(EventMoreFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.tv_live_event = Utils.findRequiredViewAsType(source, R.id.tv_live_event, "field 'tv_live_event'", TextView.class);
        target.tv_archive_event = Utils.findRequiredViewAsType(source, R.id.tv_archive_event, "field 'tv_archive_event'", TextView.class);
        target.recycler_more_live_archive = Utils.findRequiredViewAsType(source, R.id.recycler_more_live_archive, "field 'recycler_more_live_archive'", RecyclerView.class);
        target.user_image_event = Utils.findRequiredViewAsType(source, R.id.user_image_event, "field 'user_image_event'", ImageView.class);
        target.user_name_event = Utils.findRequiredViewAsType(source, R.id.user_name_event, "field 'user_name_event'", TextView.class);
        target.user_phone_event = Utils.findRequiredViewAsType(source, R.id.user_phone_event, "field 'user_phone_event'", TextView.class);
        target.tv_trash_event = Utils.findRequiredViewAsType(source, R.id.tv_trash_event, "field 'tv_trash_event'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventMoreFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_live_event = null;
        target.tv_archive_event = null;
        target.recycler_more_live_archive = null;
        target.user_image_event = null;
        target.user_name_event = null;
        target.user_phone_event = null;
        target.tv_trash_event = null;
    }
}
