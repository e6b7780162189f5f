/*
 * Operations the forgot-password presenter drives: loading state, errors, success navigation and
 * the limit notice.
 */
package com.calravo.peep.forgetPassword;

public interface ForgetPassView {

    void showLoading();
    void stopLoading();
    void showError(String info);
    void showInputError();
    void showUserData();
    void otpLimitReached();
}
