/*
 * Callbacks through which ProfileChangeModelImp reports an edit's success, with its response, or
 * its failure.
 */
package com.calravo.peep.profile;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.EditProfileQuery;

public  interface profileChangeModel {
    void onLoadUserDataSuccess(Response<EditProfileQuery.Data> response);
    void onLoadUserDataError();
}
