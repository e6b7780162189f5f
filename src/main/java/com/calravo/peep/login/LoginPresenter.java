/*
 * Starts a login check for the given user ID and password.
 */
package com.calravo.peep.login;

public interface LoginPresenter {

    void checkLogin(String userID, String password);
}
