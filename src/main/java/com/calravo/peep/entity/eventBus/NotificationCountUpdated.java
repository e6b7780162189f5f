/*
 * Immutable message wrapping one NotificationCount reference; the final field fixes it at
 * construction.
 */
package com.calravo.peep.entity.eventBus;

import com.calravo.peep.entity.notification.NotificationCount;

public class NotificationCountUpdated {

    public final NotificationCount count;

    public NotificationCountUpdated(NotificationCount count) {
        this.count = count;
    }
}
