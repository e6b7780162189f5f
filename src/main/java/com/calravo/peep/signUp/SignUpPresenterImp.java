/*
 * Connects the sign-up view to SignUpModelImp. Each request shows the loading state and starts a
 * query with this object as the callback. Each callback hides the loading state and then shows one
 * result on the view. The model reports each query once, so every startLoading is matched by one
 * stopLoading.
 */
package com.calravo.peep.signUp;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.SignUpWithOtpQuery;

public class SignUpPresenterImp implements SignUpModel, SignUpPresenter {

    private SignUpModelImp signUpModelImp;
    private SignUpView signUpView;

    public SignUpPresenterImp(SignUpView signUpView) {
        this.signUpModelImp = new SignUpModelImp();
        this.signUpView = signUpView;
    }

    @Override
    public void onLoadUserDataSuccess(Response<SignUpWithOtpQuery.Data> data) {
        signUpView.stopLoading();
        signUpView.showUserData(data);
    }

    @Override
    public void otpError() {
        signUpView.stopLoading();
        signUpView.showOtpError();
    }

    @Override
    public void serverError() {
        signUpView.stopLoading();
        signUpView.showServerError();
    }

    /**
     * A null OTP-request result is shown to the user as an already-registered account.
     */
    @Override
    public void pinSendFailed() {
        signUpView.stopLoading();
        signUpView.alreadySignedUp();
    }

    @Override
    public void pinSendSuccess() {
        signUpView.stopLoading();
        signUpView.newUserShowOtpPage();
    }

    @Override
    public void pinLimitExceeded() {
        signUpView.stopLoading();
        signUpView.otpLimitReached();
    }

    @Override
    public void signUP(String firstName, String lastName, String email, String password, String address, String phone, String otp) {
        signUpView.startLoading();
        // Passing this as the callback sends the reply back through the SignUpModel methods above.
        signUpModelImp.signUp(firstName, lastName, email, password, address, phone,
                otp, this);
    }

    @Override
    public void requestOTPForSignUP(String phone, String email) {
        signUpView.startLoading();

        signUpModelImp.requestOTPForSignUp(phone, email, this);
    }
}
