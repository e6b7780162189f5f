/*
 * Callback contract through which a listener receives the archived event item that was clicked.
 */
package com.calravo.peep.events.eventArchive;

import com.calravo.peep.entity.events.EventItem;

public interface EventItemInterfaceArchive {
    void eventItemClicked(EventItem eventItem);
}
