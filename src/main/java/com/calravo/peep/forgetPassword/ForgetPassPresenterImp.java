/*
 * Connects the forgot-password screen to the query. getResetPin shows loading and starts the
 * request with itself as listener, and each outcome forwards to the matching view method.
 */
package com.calravo.peep.forgetPassword;

public class ForgetPassPresenterImp implements ForgetPassModel, ForgetPassPresenter {
    private ForgetPassView view;
    private ForgetPassModelImp forgetPassModelImp=new ForgetPassModelImp();
    ForgetPassPresenterImp(ForgetPassView view){
        this.view=view;
    }

    @Override
    public void onLoadUserDataSuccess() {
        view.stopLoading();
        view.showUserData();
    }

    /**
     * There is no stopLoading here or in inputError, because the view's showError and
     * showInputError dismiss the dialog themselves.
     */
    @Override
    public void onLoadUserDataError() {
        view.showError("failed");
    }

    @Override
    public void inputError() {
        view.showInputError();
    }

    @Override
    public void otpLimitReached() {
        view.stopLoading();
        view.otpLimitReached();
    }

    @Override
    public void getResetPin(String phoneNumber) {
        view.showLoading();
        forgetPassModelImp.getResetPin(phoneNumber,this);
    }
}
