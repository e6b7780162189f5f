/*
 * Sends the cancel-Robi-subscription GraphQL query with a phone number and token through the
 * shared Apollo client. It turns the asynchronous answer into a call on the listener given to the
 * constructor: success, failure with the server's message, or connection error.
 */
package com.calravo.peep.subscription.cancelRobiSubscription;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.CancelRobiSubscriptionQuery;
import com.calravo.peep.MyApolloClient;

public class CancelRobiSubscriptionModel {
    private CancelRobiSubscriptionInterface cancelRobiSubscriptionInterface;

    /**
     * Package-private, so only code in this package, such as the presenter, can build it; the
     * listener is kept for the life of the model.
     */
    CancelRobiSubscriptionModel(CancelRobiSubscriptionInterface cancelRobiSubscriptionInterface1){
        this.cancelRobiSubscriptionInterface = cancelRobiSubscriptionInterface1;
    }

    /**
     * Returns at once after queuing the request; the outcome arrives later through the callback,
     * so the listener has not been called yet when this returns.
     */
    public void cancelRobiSubscription(String phone, String token){
        MyApolloClient.getMyApolloClient().query(CancelRobiSubscriptionQuery.builder()
                .phoneNo(phone)
                .token(token)
                .build()
        ).enqueue(new ApolloCall.Callback<CancelRobiSubscriptionQuery.Data>() {
            @Override
            public void onResponse(Response<CancelRobiSubscriptionQuery.Data> response) {
                // An answer without data (GraphQL errors) is reported as onFailure reports it.
                // Only error code "00" counts as success; any other code goes to the failure path
                // with the server's own error message.
                if(response.data() == null){
                    cancelRobiSubscriptionInterface.internetConnectionError();
                }else if(response.data().cancelRobiSubscription().errorCode().equals("00")){
                    cancelRobiSubscriptionInterface.cancelRobiSubscriptionSuccess();
                }else {
                    cancelRobiSubscriptionInterface.cancelRobiSubscriptionFailed(response.data().cancelRobiSubscription().errorMessage());
                }
            }

            // Transport and parse failures share the connection-error path with data-less
            // responses, so the listener cannot tell them apart.
            @Override
            public void onFailure(ApolloException e) {
                cancelRobiSubscriptionInterface.internetConnectionError();
            }
        });
    }
}
