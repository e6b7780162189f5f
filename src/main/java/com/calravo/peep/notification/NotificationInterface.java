package com.calravo.peep.notification;

import com.calravo.peep.entity.notification.NotificationItem;

import java.util.List;

/**
 * Outcomes of loading the user's notifications, reported by ModelNotification to the presenter.
 */
public interface NotificationInterface {
    void onNotificationsLoaded(List<NotificationItem> notificationList);

    void onLoadFailed(String error);
}
