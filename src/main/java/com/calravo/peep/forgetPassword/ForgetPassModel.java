/*
 * Listener for the reset-pin request, with one method per outcome.
 */
package com.calravo.peep.forgetPassword;

public interface ForgetPassModel {
    void onLoadUserDataSuccess();
    void onLoadUserDataError();
    void inputError();
    void otpLimitReached();

}
