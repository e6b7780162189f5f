/*
 * checkLogin shows the loader and hands this object to the model. The model's outcome then returns
 * through one of the three callbacks below, and each of them stops the loader before passing
 * success, failure or bad input to the view.
 */
package com.calravo.peep.login;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.QueryLoginNewQuery;

/**
 * Acts as both presenter and model callback, passing itself to LoginModelImp so the results return here.
 */
public class LoginPresenterImp implements LoginPresenter, LoginModel {

    private LoginModelImp loginModelImp;
    private LoginView loginView;

    public LoginPresenterImp(LoginView loginView) {
        this.loginModelImp = new LoginModelImp();
        this.loginView = loginView;
    }

    @Override
    public void checkLogin(String userID, String password) {
        loginView.showLoading();
        // The result comes back through onLoadUserDataSuccess, onLoadUserDataError or inputError.
        loginModelImp.checkLogin(userID, password, this);
    }

    @Override
    public void onLoadUserDataSuccess(Response<QueryLoginNewQuery.Data> dataResponse) {
        loginView.stopLoading();
        loginView.showUserData(dataResponse);
    }

    @Override
    public void onLoadUserDataError() {
        loginView.stopLoading();
        loginView.showError("");
    }

    @Override
    public void inputError() {
        loginView.stopLoading();
        loginView.showInputError();
    }
}
