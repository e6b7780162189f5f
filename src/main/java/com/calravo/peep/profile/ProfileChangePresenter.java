/*
 * Entry point the profile screen calls to save edited profile fields with a token.
 */
package com.calravo.peep.profile;

public interface ProfileChangePresenter {
    void editProfile(String userName, String lastName,String tvEmail,String tvPhone,String tvAdress  ,String  userToken);
}
