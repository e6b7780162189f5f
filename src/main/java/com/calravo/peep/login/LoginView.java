/*
 * Screen callbacks for one login attempt: turn the loading indicator on and off, show error
 * messages, and show the logged-in user's data.
 */
package com.calravo.peep.login;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.QueryLoginNewQuery;

public interface LoginView {

    void showLoading();
    void stopLoading();
    void showError(String text);
    void showInputError();
    void showUserData (Response<QueryLoginNewQuery.Data> dataResponse);
}
