/*
 * Entry points the sign-up screen calls to start a sign-up or to request a sign-up OTP.
 */
package com.calravo.peep.signUp;

public interface SignUpPresenter {
    void signUP(String firstName, String lastName, String email,
                String password, String address, String phone, String otp);
    void requestOTPForSignUP(String phone, String email);
}
