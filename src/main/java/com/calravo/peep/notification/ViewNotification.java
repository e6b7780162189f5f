package com.calravo.peep.notification;

import com.calravo.peep.entity.notification.NotificationItem;

import java.util.List;

/**
 * startLoading is followed by stopLoading before showNotifications or showError.
 */
public interface ViewNotification {
    void startLoading();

    void stopLoading();

    void showNotifications(List<NotificationItem> notificationList);

    void showError();
}
