/*
 * Message holding an EventItem list; the reference is final, yet the list itself stays mutable.
 */
package com.calravo.peep.entity.eventBus;

import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class UpdateEventList {

    public final List<EventItem> eventItemList;

    public UpdateEventList(List<EventItem> eventItemList) {
        this.eventItemList = eventItemList;
    }
}
