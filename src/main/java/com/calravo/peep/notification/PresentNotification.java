/*
 * Presenter between ViewNotification and ModelNotification. getNotifications shows loading and
 * starts the request. Each reported outcome first stops loading, then shows the list or a generic
 * error.
 */
package com.calravo.peep.notification;

import com.calravo.peep.entity.notification.NotificationItem;

import java.util.List;

/**
 * Presenter: shows loading and asks ModelNotification, which reports back through NotificationInterface.
 */
public class PresentNotification implements NotificationInterface {
    private ViewNotification view;
    private ModelNotification model;

    PresentNotification(ViewNotification view) {
        this.view = view;
        // The model reports to this presenter, which passes each outcome on to the view.
        model = new ModelNotification(this);
    }

    public void getNotifications(String token, int userId) {
        view.startLoading();
        model.getNotifications(token, userId);
    }

    @Override
    public void onNotificationsLoaded(List<NotificationItem> notificationList) {
        view.stopLoading();
        view.showNotifications(notificationList);
    }

    @Override
    public void onLoadFailed(String error) {
        // The error text is dropped, so the view shows the same error whatever the cause.
        view.stopLoading();
        view.showError();
    }
}
