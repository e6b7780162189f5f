/*
 * Message carrying an EventItem list stored by reference, so later changes by the sender show
 * through.
 */
package com.calravo.peep.entity.eventBus;

import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class UpdateMoreFragmentEvent {

    public final List<EventItem> eventItemList;

    public UpdateMoreFragmentEvent(List<EventItem> eventItemList) {
        this.eventItemList = eventItemList;
    }
}
