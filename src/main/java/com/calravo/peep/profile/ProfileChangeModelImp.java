/*
 * Sends a profile edit as a GraphQL operation through the shared Apollo client and reports the
 * outcome to the profileChangeModel passed in with each call. The request is enqueued, so
 * editProfile returns at once; success and both kinds of failure arrive later through the
 * callback.
 */
package com.calravo.peep.profile;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.EditProfileQuery;
import com.calravo.peep.MyApolloClient;

public class ProfileChangeModelImp {
     /**
      * The receiver is a parameter rather than a field, so one instance can serve callers with
      * different receivers.
      */
     public void editProfile(String userName, String lastName,String tvEmail,String tvPhone,String tvAdress , String token ,profileChangeModel model){

        ApolloClient client = MyApolloClient.getMyApolloClient();
        // The user type is fixed to "user"; every other value is passed through unchanged,
        // including an empty last name.
        client.query(
                EditProfileQuery.builder().firstNames(userName).lastNames(lastName)
                        .emails(tvEmail)
                        .addresss(tvAdress)
                        .phones(tvPhone)
                        .userTypes("user")
                        .toekn(token)
                        .build())
                .enqueue(new ApolloCall.Callback<EditProfileQuery.Data>() {
                    @Override
                    public void onResponse(Response<EditProfileQuery.Data> response) {

                        // A response without data or without the edited profile (GraphQL errors,
                        // or a rejected token) takes the failure path, as in onFailure.
                        if (response.data() == null || response.data().editProfile() == null) {
                            model.onLoadUserDataError();
                        } else {
                            model.onLoadUserDataSuccess(response);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Transport and parsing failures take the same error path.
                        model.onLoadUserDataError();

                    }});

    }
}
