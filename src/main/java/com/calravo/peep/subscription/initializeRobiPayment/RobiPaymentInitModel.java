/*
 * Sends the GraphQL query that gets a transaction id for a Robi AOC payment and reports the
 * outcome through a RobiPaymentInitInterface. The call is asynchronous:
 * callRobiPaymentInitApiForAOC returns at once, and a callback method fires later from onResponse
 * or onFailure.
 */
package com.calravo.peep.subscription.initializeRobiPayment;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetAOCTransIdQuery;
import com.calravo.peep.MyApolloClient;

public class RobiPaymentInitModel {

    private RobiPaymentInitInterface robiPaymentInitInterface;

    /**
     * Package-private, so only classes in this package, such as the presenter, can create the
     * model; the listener is kept for every later call.
     */
    RobiPaymentInitModel(RobiPaymentInitInterface robiPaymentInitInterface) {

        this.robiPaymentInitInterface = robiPaymentInitInterface;
    }

    /**
     * Argument order here is package, number, token, unlike the presenter's token, number,
     * package; the builder maps each one by name.
     */
    public void callRobiPaymentInitApiForAOC(int ptpPackageNo, String robiNumber, String token) {

        MyApolloClient.getMyApolloClient()
                .query(GetAOCTransIdQuery.builder()
                        .phoneNo(robiNumber)
                        .ptpPackageNo(ptpPackageNo)
                        .token(token)
                        .build())
                .enqueue(new ApolloCall.Callback<GetAOCTransIdQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetAOCTransIdQuery.Data> response) {

                        // Missing data or a null id counts as failure, so robiPaymentInitSuccess
                        // always receives a non-null id.
                        if (response.data() != null && response.data().getAOCTransId() != null) {
                            robiPaymentInitInterface.robiPaymentInitSuccess(response.data().getAOCTransId());
                        } else {
                            robiPaymentInitInterface.robiPaymentInitFailed();
                        }
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network or parsing errors end here and are reported the same way as an
                        // empty response, so the listener cannot tell them apart.
                        robiPaymentInitInterface.robiPaymentInitFailed();
                    }
                });
    }
}
