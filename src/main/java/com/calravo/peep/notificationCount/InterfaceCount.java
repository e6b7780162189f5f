/*
 * Callback that carries a fetched notification count from ModelCount to its receiver.
 */
package com.calravo.peep.notificationCount;

import com.calravo.peep.entity.notification.NotificationCount;

public interface InterfaceCount {

    void getCount(  NotificationCount notificationCount);

}
