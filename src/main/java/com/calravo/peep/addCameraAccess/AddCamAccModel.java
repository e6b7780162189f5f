/*
 * Sends a pin together with the user's token to the server through the shared Apollo client. It
 * turns the reply into exactly one of three outcomes on the listener passed to the constructor:
 * success, rejected pin, or a failed load. The request runs asynchronously, so addCamByPinModel
 * returns before any outcome is reported.
 */
package com.calravo.peep.addCameraAccess;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.AddCamByPinQuery;
import com.calravo.peep.MyApolloClient;

public class AddCamAccModel {
    /**
     * Receives every outcome of the request; it is set once in the constructor and never replaced.
     */
    private AddCamAccessInterface addCamAccessInterface;

    AddCamAccModel(AddCamAccessInterface addCamAccessInterface) {
        this.addCamAccessInterface = addCamAccessInterface;
    }

    /**
     * Only queues the query, and the result arrives later through the enqueued callback. The catch
     * block only logs exceptions thrown while the query is built or enqueued, and calls no
     * listener method.
     */
    public void addCamByPinModel(String token, String pin) {
        try {
            Log.d("SnapActivity", "addCamByPinModel");
            MyApolloClient
                    .getMyApolloClient()
                    .query(AddCamByPinQuery.builder().toekn(token).pins(pin).build())
                    .enqueue(new ApolloCall.Callback<AddCamByPinQuery.Data>() {
                        @Override
                        public void onResponse(Response<AddCamByPinQuery.Data> response) {
                            // A false result means the server rejected the pin, which is reported
                            // separately from a request failure. A reply without data fails as
                            // onFailure does.
                            if (response.data() == null || response.data().applyOtpForCameraAccessRequest() == null) {
                                addCamAccessInterface.onLoadFailed();
                            } else if (response.data().applyOtpForCameraAccessRequest().result()) {
                                addCamAccessInterface.onSuccess();
                            } else {
                                addCamAccessInterface.onPinFailed();
                            }
                        }

                        // Network and parse errors end up here and are reported the same way as a
                        // reply that carries no data.
                        @Override
                        public void onFailure(ApolloException e) {
                            Log.d("SnapActivity", "appollo Failed " + String.valueOf(e.getCause()) + e.getMessage());

                            addCamAccessInterface.onLoadFailed();
                        }
                    });
        } catch (Exception e) {
            Log.d("SnapActivity", "addCamByPinModel: " + e.getMessage());
        }
    }
}
