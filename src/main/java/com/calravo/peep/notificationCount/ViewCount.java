/*
 * Screen-side receiver that displays a notification count handed over by PresentCount.
 */
package com.calravo.peep.notificationCount;

import com.calravo.peep.entity.notification.NotificationCount;

public interface ViewCount {

    void showCount(  NotificationCount notificationCount);
}
