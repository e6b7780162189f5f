/*
 * Callback through which a row adapter reports the clicked event.
 */
package com.calravo.peep.events.eventAll;

import android.content.Context;

import com.calravo.peep.entity.events.EventItem;

public interface EventItemClicked {

    void eventItemClicked(EventItem eventItem, Context context);
}
