package com.calravo.peep.subscription.cancelSubscription;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.CancelSubscriptionQuery;
import com.calravo.peep.MyApolloClient;

/**
 * Package-private, so the presenter in this package creates it and receives its callbacks.
 */
class CancelSubscriptionModel {
    private CancelSubscriptionInterface cancelSubscriptionInterface;

    CancelSubscriptionModel(CancelSubscriptionInterface cancelSubscriptionInterface1){
        this.cancelSubscriptionInterface = cancelSubscriptionInterface1;
    }

    void cancelSubscription(String token){
        MyApolloClient.getMyApolloClient().query(CancelSubscriptionQuery.builder()
                .token(token)
                .build()
        ).enqueue(new ApolloCall.Callback<CancelSubscriptionQuery.Data>() {
            @Override
            public void onResponse(Response<CancelSubscriptionQuery.Data> response) {
                // An answer without data (GraphQL errors) is reported as onFailure reports it.
                // The server sends the result as a string, and "true" in any letter case means
                // success; any other value is a failure.
                if(response.data() == null){
                    cancelSubscriptionInterface.internetConnectionError();
                }
                else if(response.data().cancelSubscription().result().toLowerCase().equals("true")){
                    cancelSubscriptionInterface.cancelSubscriptionSuccess();
                }
                else {
                    cancelSubscriptionInterface.cancelSubscriptionFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Apollo network or parse errors are reported as a connection error.
                cancelSubscriptionInterface.internetConnectionError();
            }
        });
    }
}
