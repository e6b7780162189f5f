/*
 * Callbacks through which the sign-up network code reports each outcome of a sign-up or OTP
 * request.
 */
package com.calravo.peep.signUp;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.SignUpWithOtpQuery;

public interface SignUpModel {
    void onLoadUserDataSuccess(Response<SignUpWithOtpQuery.Data> data);
    void otpError();
    void serverError();
    void pinLimitExceeded();
    void pinSendSuccess();
    void pinSendFailed();

}
