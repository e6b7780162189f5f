/*
 * Sends the notifications query for the given token and user id through the app's shared Apollo
 * client and turns each returned item into a NotificationItem. The call is enqueued, so
 * getNotifications returns at once and the result arrives later in one of the two callbacks. Each
 * callback reports to exactly one method of NotificationInterface: onNotificationsLoaded with the
 * list, or onLoadFailed.
 */
package com.calravo.peep.notification;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetNotificationsQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.notification.NotificationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the user's notifications (the backend marks them read) and hands them to NotificationInterface.
 */
public class ModelNotification {
    /**
     * Receives every outcome of a request; the package-private constructor sets it, and
     * PresentNotification passes itself.
     */
    private NotificationInterface notificationInterface;

    ModelNotification(NotificationInterface notificationInterface) {
        this.notificationInterface = notificationInterface;
    }

    public void getNotifications(String token, int userId) {
        MyApolloClient.getMyApolloClient().query(GetNotificationsQuery.builder().toekn(token).userIds(userId).build())
                .enqueue(new ApolloCall.Callback<GetNotificationsQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetNotificationsQuery.Data> response) {
                        // A response with no data, such as one carrying only GraphQL errors, or
                        // one with no notifications field counts as a failure; the empty message
                        // is passed because there is no exception text.
                        if (response.data() == null || response.data().getNotificationsOfUser() == null) {
                            notificationInterface.onLoadFailed("");
                            return;
                        }
                        // Fields are copied one by one, and read keeps the value the backend sent,
                        // which the adapter uses for bold text. An empty result gives an empty
                        // list, which still counts as loaded.
                        List<NotificationItem> notificationList = new ArrayList<>();
                        for (GetNotificationsQuery.GetNotificationsOfUser item : response.data().getNotificationsOfUser()) {
                            NotificationItem notification = new NotificationItem();
                            notification.setText(item.text());
                            notification.setSenderName(item.senderName());
                            notification.setSenderPhone(item.senderPhone());
                            notification.setPin(item.pin());
                            notification.setRead(item.read());
                            notificationList.add(notification);
                        }
                        notificationInterface.onNotificationsLoaded(notificationList);
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Transport and parse failures arrive here; the message goes to
                        // onLoadFailed as it is and may be null.
                        notificationInterface.onLoadFailed(e.getMessage());
                    }
                });
    }
}
