/*
 * Asks the server, through the shared Apollo client, to remove access to one camera for a list of
 * user references. The outcome goes to the DelViewerInterface given at construction. The call is
 * enqueued and returns at once, and later one of the callbacks calls delSuccess, delFailed or
 * onLoadFailed.
 */
package com.calravo.peep.deleteViewer;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.RemoveCamAccessQuery;

import java.util.List;

public class ModelDelViewer {
    private DelViewerInterface delViewerInterface;

    ModelDelViewer(DelViewerInterface delViewerInterface) {
        this.delViewerInterface = delViewerInterface;
    }

    public void removeCamAccess(String token, int cameraId, List<String> userRefs) {
        try {
        /*removing the camera access of the given users*/
            MyApolloClient.getMyApolloClient().query(RemoveCamAccessQuery.builder().toekn(token).cameraIds(cameraId).userRefss(userRefs).build())
                    .enqueue(new ApolloCall.Callback<RemoveCamAccessQuery.Data>() {
                        @Override
                        public void onResponse(Response<RemoveCamAccessQuery.Data> response) {
                            // A false result goes to delFailed, while a transport or protocol
                            // error goes to onLoadFailed, so the view sees the two cases
                            // separately. No data, as with GraphQL errors, fails as onFailure does.
                            if (response.data() == null || response.data().removeCameraAccessOfUsers() == null) {
                                // PresentDelViewer does not use this message, so an empty string
                                // is passed.
                                delViewerInterface.onLoadFailed("");
                                return;
                            }
                            // result() is read only after both null checks above have passed, so
                            // data is present here.
                            boolean success = response.data().removeCameraAccessOfUsers().result();
                            if (success) {
                                delViewerInterface.delSuccess();
                            } else {
                                delViewerInterface.delFailed();
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            Log.d("SnapActivity", "appollo Failed " + e.getCause() + e.getMessage());
                            delViewerInterface.onLoadFailed("");

                        }
                    });
        } catch (Exception e) {
            // An exception while building or enqueueing the query is only logged, so no interface
            // method runs for that request.
            Log.d("SnapActivity", "addCamByPinModel: " + e.getMessage());

        }
    }
}
