package com.calravo.peep.login;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryLoginNewQuery;

public class LoginModelImp {

    /**
     * Asynchronous; the callbacks run on an Apollo worker thread, not the UI thread.
     */
    public void checkLogin(String userID, String password, final LoginModel loginModel) {
        MyApolloClient.getMyApolloClient().query(QueryLoginNewQuery.builder().email(userID)
                .password(password).build()).enqueue(new ApolloCall.Callback<QueryLoginNewQuery.Data>() {
            @Override
            public void onResponse(Response<QueryLoginNewQuery.Data> dataResponse) {
                // An answer without data (GraphQL errors) is a failure, as in onFailure. A null
                // login means the credentials were rejected, so it is reported as inputError.
                if (dataResponse.data() == null){
                    loginModel.onLoadUserDataError();
                }else if (dataResponse.data().login() == null){
                    loginModel.inputError();
                }else {
                    loginModel.onLoadUserDataSuccess(dataResponse);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport or parse failure.
                loginModel.onLoadUserDataError();
            }
        });
    }
}
