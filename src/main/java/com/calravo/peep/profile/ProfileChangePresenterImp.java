/*
 * Presenter for profile edits. It shows the view's loading dialog and passes the fields, with
 * itself, to ProfileChangeModelImp. On the model's callback it dismisses the dialog before showing
 * the saved data or an error.
 */
package com.calravo.peep.profile;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.EditProfileQuery;

public class ProfileChangePresenterImp implements profileChangeModel, ProfileChangePresenter {
    private ProfileChangeView  profileChangeView;
    private ProfileChangeModelImp  profileChangeModelImp;
    ProfileChangePresenterImp(ProfileChangeView profileChangeView){
        this.profileChangeView=profileChangeView;
        profileChangeModelImp=new ProfileChangeModelImp();

    }



    @Override
    public void onLoadUserDataSuccess(Response<EditProfileQuery.Data> response) {
        // Both callbacks dismiss the dialog before updating the view.
        profileChangeView.stopLoading();
        profileChangeView.showUserData(response);

    }

    @Override
    public void onLoadUserDataError() {
        profileChangeView.stopLoading();
        profileChangeView.showError();

    }

    @Override
    public void editProfile(String userName, String lastName,String tvEmail,String tvPhone,String tvAdress  ,String  userToken ) {
        profileChangeView.startLoading();
        // Passes itself as the receiver for the reply.
        profileChangeModelImp.editProfile(userName,   lastName,tvEmail,tvPhone,tvAdress  ,  userToken,this);
    }
}
