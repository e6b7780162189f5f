/*
 * Entry point the screen uses to ask for a password-reset pin for a phone number.
 */
package com.calravo.peep.forgetPassword;

public interface ForgetPassPresenter {
    void getResetPin(String phoneNumber);
}
