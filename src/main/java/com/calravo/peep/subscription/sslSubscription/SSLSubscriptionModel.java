/*
 * Fetches a payment session URL for one package through the shared Apollo client and reports the
 * outcome to the listener given at construction. The query is enqueued, so callSslApi returns at
 * once and the result arrives later through the listener.
 */
package com.calravo.peep.subscription.sslSubscription;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetSSLSessionUrlQuery;
import com.calravo.peep.MyApolloClient;

class SSLSubscriptionModel {
    private SSLSubscriptionInterface sslSubscriptionInterface;

    SSLSubscriptionModel(SSLSubscriptionInterface sslSubscriptionInterface) {
        this.sslSubscriptionInterface = sslSubscriptionInterface;
    }

    public void callSslApi(int package_no, String token) {
        MyApolloClient.getMyApolloClient().query(GetSSLSessionUrlQuery.builder().sslPackageNo(package_no).token(token).build()).enqueue(new ApolloCall.Callback<GetSSLSessionUrlQuery.Data>() {
            @Override
            public void onResponse(Response<GetSSLSessionUrlQuery.Data> response) {
                try {
                    // A null data() or a null nested field throws on the way to result(), and the
                    // catch below reports that as a failure.
                    String ssl_url = response.data().getSSLSessionUrl().result();
                    sslSubscriptionInterface.sslSessionUrlLoadSuccess(ssl_url);
                } catch (Exception e) {
                    sslSubscriptionInterface.sslSessionUrlLoadFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport or parsing errors arrive here and take the same failure path as an
                // unusable response.
                sslSubscriptionInterface.sslSessionUrlLoadFailed();
            }
        });

    }
}
