/*
 * Requests a payment URL for a login token through the shared Apollo client and reports the
 * outcome to a PaymentInterface asynchronously.
 */
package com.calravo.peep.payment;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetPaymentUrlQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.paymentData.PaymentObj;

public class PaymentModel {
    private PaymentInterface paymentInterface;

    PaymentModel(PaymentInterface paymentInterface){

        this.paymentInterface=paymentInterface;
    }

    public void paymentInitialization(String token) {
        // The query is enqueued, so the method returns at once and the result comes back later
        // through the callback.
        MyApolloClient.getMyApolloClient().query(GetPaymentUrlQuery.builder().token(token).build())
                .enqueue(new ApolloCall.Callback<GetPaymentUrlQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetPaymentUrlQuery.Data> response) {
                        // Any exception while reading the response, such as missing data or a
                        // missing payment URL, is turned into showFailed.
                        try {
                            PaymentObj paymentObj = new PaymentObj();
                            paymentObj.setUrl(response.data().getPaymentUrl().url());
                            paymentInterface.showSuccess(paymentObj);
                        } catch (Exception e) {
                            paymentInterface.showFailed();
                        }
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network and parsing failures from Apollo end in the same showFailed
                        // path.
                        paymentInterface.showFailed();
                    }
                });
    }
}
