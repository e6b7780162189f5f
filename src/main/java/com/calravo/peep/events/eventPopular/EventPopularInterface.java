/*
 * Callback for a tapped event; EventPopularFragment implements it and passes itself to
 * EventAdapterPopular.
 */
package com.calravo.peep.events.eventPopular;

import com.calravo.peep.entity.events.EventItem;

public interface EventPopularInterface {
    void eventItemClickedPopular(EventItem eventItem);
}
