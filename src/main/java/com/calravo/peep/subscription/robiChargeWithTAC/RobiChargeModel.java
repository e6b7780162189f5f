/*
 * Runs the GraphQL query that charges a Robi number using the TAC pin and a transaction id.
 * callRobiChargeApi returns at once, and the result arrives later through the RobiChargeInterface
 * passed to the constructor.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.RobiChargeWithTACQuery;

//responsible for network request
public class RobiChargeModel {

    private RobiChargeInterface robiChargeInterface;

    /**
     * Package-private; the presenter passes itself here so it receives every result.
     */
    RobiChargeModel(RobiChargeInterface robiChargeInterface) {

        this.robiChargeInterface = robiChargeInterface;
    }

    public void callRobiChargeApi(String transID, String phoneNo, String tac, String token, int ptpPackageNo) {

        // aocTransID carries the id the activity read from its intent, and the tac is the raw pin
        // text.
        MyApolloClient.getMyApolloClient()
                .query(RobiChargeWithTACQuery.builder()
                        .aocTransID(transID)
                        .phoneNo(phoneNo)
                        .tac(tac)
                        .token(token)
                        .ptpPackageNo(ptpPackageNo)
                        .build())
                .enqueue(new ApolloCall.Callback<RobiChargeWithTACQuery.Data>() {
                    @Override
                    public void onResponse(Response<RobiChargeWithTACQuery.Data> response) {

                        // Success only when the server returns exactly "charged". Missing data, a
                        // null or any other value is a failure.
                        if (response.data() != null && response.data().robiChargeWithTAC() != null && response.data().robiChargeWithTAC().equals("charged")){
                            robiChargeInterface.chargeSuccess();
                        }
                        else {
                            // For example, a reply of "Charged" or "charged " ends here, because
                            // equals is exact and case sensitive.
                            robiChargeInterface.chargeFailed();
                        }
                    }

                    @Override
                    public void onFailure(ApolloException e) {

                        // A network or parse error is reported like a rejected charge; the
                        // exception is not passed on.
                        robiChargeInterface.chargeFailed();
                    }
                });
    }
}
