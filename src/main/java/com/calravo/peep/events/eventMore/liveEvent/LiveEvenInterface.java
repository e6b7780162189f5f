/*
 * Callback through which the live list reports a stop click for an event.
 */
package com.calravo.peep.events.eventMore.liveEvent;

import com.calravo.peep.entity.events.EventItem;

public interface LiveEvenInterface {

    void stopEventClicked(EventItem eventItem);
}
