/*
 * Fetches one user's notification count with an asynchronous GraphQL query and hands the result to
 * the InterfaceCount given at construction. A response with data yields a NotificationCount
 * holding the server's count. A response without data and a transport failure both yield one set
 * to zero, so the receiver cannot tell an error from having no notifications.
 */
package com.calravo.peep.notificationCount;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetNotificationsCountQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.notification.NotificationCount;

public class ModelCount {

    private InterfaceCount interfaceCount;

    /**
     * PresentCount builds it and passes itself as the receiver.
     */
    ModelCount( InterfaceCount interfaceCount) {
        this.interfaceCount = interfaceCount;
    }

    /**
     * Returns as soon as the query is enqueued; the count arrives only later, through getCount.
     */
    public void  getNotificationCount(String token, int user_id) {

        ApolloClient client = MyApolloClient.getMyApolloClient();
        client.query(
                GetNotificationsCountQuery.builder().toekn(token)
                        .userIds(user_id).build())
                .enqueue(new ApolloCall.Callback<GetNotificationsCountQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetNotificationsCountQuery.Data> response) {

                        // No data (e.g. a refused token) takes the failure path.
                        if (response.data() == null) {
                            onFailure(null);
                            return;
                        }
                        NotificationCount notificationCount =new NotificationCount();
                       int count =response.data().getNotificationsCountOfUser().result();
                        notificationCount.setCounter(count);

                        interfaceCount.getCount(notificationCount);

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        NotificationCount notificationCount =new NotificationCount();

                        notificationCount.setCounter(0);

                        interfaceCount.getCount(notificationCount);

                    }
                });


    }
}
