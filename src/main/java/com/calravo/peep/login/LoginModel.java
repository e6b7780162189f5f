/*
 * Receives a login query's outcome: success with the response, a load failure, or rejected
 * credentials.
 */
package com.calravo.peep.login;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.QueryLoginNewQuery;

public interface LoginModel {

    void onLoadUserDataSuccess(Response<QueryLoginNewQuery.Data> dataResponse);
    void onLoadUserDataError();
    void inputError();
}
