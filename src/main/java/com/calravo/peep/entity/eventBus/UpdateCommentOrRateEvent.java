/*
 * Immutable message carrying an updated EventItem plus a flag; the flag is a boxed Boolean, so it
 * may be null.
 */
package com.calravo.peep.entity.eventBus;

import com.calravo.peep.entity.events.EventItem;

public class UpdateCommentOrRateEvent {
    public final EventItem updatedEventItem;
    public final Boolean isCommentOrRate;

    public UpdateCommentOrRateEvent(EventItem updatedEventItem, Boolean isCommentOrRate) {
        this.updatedEventItem = updatedEventItem;
        this.isCommentOrRate = isCommentOrRate;
    }
}
