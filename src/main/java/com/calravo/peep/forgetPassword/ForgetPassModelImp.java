/*
 * Sends a GetResetPinQuery through the shared Apollo client and turns the asynchronous answer into
 * exactly one ForgetPassModel call. getResetPin returns at once; the outcome arrives later, in
 * whichever callback Apollo invokes.
 */
package com.calravo.peep.forgetPassword;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetResetPinQuery;
import com.calravo.peep.MyApolloClient;

class ForgetPassModelImp {
    /**
     * The parameter fills the query's emails field, but the presenter passes it a full phone
     * number.
     */
    void getResetPin (String email, ForgetPassModel forgetPassModel){
        MyApolloClient.getMyApolloClient()
                .query(GetResetPinQuery.builder().emails(email).build())
                .enqueue(new ApolloCall.Callback<GetResetPinQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetResetPinQuery.Data> response) {
                        // A null request result is reported as bad input; missing data (GraphQL
                        // errors) as a failure, as in onFailure.
                        if (response.data()!=null){
                            if (response.data().forgotPasswordPinRequest()==null){
                                forgetPassModel.inputError();
                            }else
                            if (response.data().forgotPasswordPinRequest().result()){
                                forgetPassModel.onLoadUserDataSuccess();

                            }else {
                                forgetPassModel.otpLimitReached();

                            }
                            }
                        else {
                            forgetPassModel.onLoadUserDataError();
                        }
                    }

                    // Network or parsing failures end the same way as a response that carries no
                    // data.
                    @Override
                    public void onFailure(ApolloException e) {
                        forgetPassModel.onLoadUserDataError();
                    }
                });
    }

}
