/*
 * Profile screen contract: toggle loading, show an error, or show the saved profile.
 */
package com.calravo.peep.profile;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.EditProfileQuery;

public interface ProfileChangeView {
    void startLoading();

    void stopLoading();

    void showError();
    void showUserData(Response<EditProfileQuery.Data> response);

}
