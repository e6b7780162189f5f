/*
 * Screen operations driven by the sign-up presenter: a loading indicator, plus one display method
 * for each sign-up or OTP outcome.
 */
package com.calravo.peep.signUp;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.SignUpWithOtpQuery;

public interface SignUpView {
    void startLoading();
    void stopLoading();
    void showUserData(Response<SignUpWithOtpQuery.Data> data);
    void showOtpError();
    void showServerError();
    void alreadySignedUp();
    void newUserShowOtpPage();
    void otpLimitReached();

}
