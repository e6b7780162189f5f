/*
 * Sends the two sign-up GraphQL queries through the shared Apollo client and turns each reply into
 * one call on the SignUpModel callback passed in. Both methods only enqueue and return at once;
 * the outcome arrives later. Neither method keeps state, so the callback object is the only link
 * back to the caller.
 */
package com.calravo.peep.signUp;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetOtpForSignUpQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.SignUpWithOtpQuery;

import javax.annotation.Nonnull;

class SignUpModelImp {

    /**
     * Builds a SignUpWithOtpQuery from the form values plus the fixed user type "User" and
     * enqueues it. Every reply or transport failure ends in exactly one call on signUpModel.
     */
    void signUp(String firstName, String lastName,
                String email, String password,
                String address, String phone, String otp,
                final SignUpModel signUpModel) {
        MyApolloClient.getMyApolloClient().query(SignUpWithOtpQuery
        .builder()
        .firstNames(firstName)
        .lastNames(lastName)
        .emails(email)
        .passwords(password)
        .phones(phone)
        .addresss(address)
        .otp(otp)
        .userTypes("User")
        .build())
        .enqueue(new ApolloCall.Callback<SignUpWithOtpQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<SignUpWithOtpQuery.Data> response) {
                // A response without data (GraphQL errors) is a server error, as in onFailure. A
                // response with data but a null signUpApi is treated as a rejected OTP.
                if(response.data() == null) {
                    signUpModel.serverError();
                }else if(response.data().signUpApi() == null) {
                    signUpModel.otpError();
                }else{
                    signUpModel.onLoadUserDataSuccess(response);
                }
            }
            // Network and parse failures come here and are reported the same way as a reply
            // without data, so the caller cannot tell them apart.
            @Override
            public void onFailure(@Nonnull ApolloException e) {
                signUpModel.serverError();
            }
        });
    }

    /**
     * Enqueues the request for a sign-up OTP and returns at once. Phone and email go to the query
     * as given, without any checks here.
     */
    void requestOTPForSignUp(String phone, String email, final SignUpModel signUpModel) {

        MyApolloClient.getMyApolloClient().query(GetOtpForSignUpQuery
                .builder()
                .emails(email)
                .phones(phone)
                .build()).enqueue(new ApolloCall.Callback<GetOtpForSignUpQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOtpForSignUpQuery.Data> response) {

                // No data (GraphQL errors) is a server error, as in onFailure. Otherwise three
                // outcomes: null result means pinSendFailed, result true means pinSendSuccess,
                // result false means pinLimitExceeded.
                if (response.data() == null) {
                    signUpModel.serverError();
                } else if (response.data().createNewAccountWithOtpRequestApi() == null) {
                    signUpModel.pinSendFailed();
                } else {
                    if (response.data().createNewAccountWithOtpRequestApi().result()) {
                        signUpModel.pinSendSuccess();
                    } else {
                        signUpModel.pinLimitExceeded();
                    }
                }
            }

            // The exception is ignored and only serverError is reported.
            @Override
            public void onFailure(@Nonnull ApolloException e) {

                signUpModel.serverError();
            }
        });
    }
}
