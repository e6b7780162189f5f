/*
 * Asks the server for an access code covering the given cameras and a viewer's name and phone or
 * email, with one enqueued GraphQL query. The answer goes to the listener given in the
 * constructor. A true result sends the code to onLoadOtpSuccess, a false result calls
 * onUserFailed, and a network failure or a response that cannot be read calls onLoadFailed with an
 * empty message.
 */
package com.calravo.peep.AddViewer;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetCamAccessOtpQuery;
import com.calravo.peep.MyApolloClient;

import java.util.List;

public class ModelGetOtp {

    private AddViewerInterface addViewerInterface;

    ModelGetOtp(AddViewerInterface addViewerInterface) {
        this.addViewerInterface = addViewerInterface;
    }

    public void getAccessOtp(String token, List<Integer> cameraIds, String names, String emailId) {
        try {
            MyApolloClient.getMyApolloClient().query(GetCamAccessOtpQuery.builder().toekn(token)
                    .cameraIdss(cameraIds).names(names).phoneEmail(emailId).build())
                    .enqueue(new ApolloCall.Callback<GetCamAccessOtpQuery.Data>() {
                        @Override
                        public void onResponse(final Response<GetCamAccessOtpQuery.Data> response) {
                            try {

                                // The code is passed on only when the result flag is true; a false
                                // flag calls onUserFailed and the code is not read.
                                if (response.data().getOtpForCameraAccessRequest().result()) {
                                    String otp = response.data().getOtpForCameraAccessRequest().pin();
                                    addViewerInterface.onLoadOtpSuccess(otp);
                                } else {
                                    addViewerInterface.onUserFailed();
                                }

                            } catch (Exception e) {
                                // A failure while reading the response, e.g. no data, is reported
                                // as a failed request.
                                addViewerInterface.onLoadFailed("");
                                Log.e("teste", String.valueOf(e.getMessage()));
                            }
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            Log.d("SnapActivity", "appollo Failed " + String.valueOf(e.getCause()) + e.getMessage());
                            addViewerInterface.onLoadFailed("");
                        }
                    });
        } catch (Exception e) {
            Log.d("SnapActivity", "getLocationList: ");
        }
    }
}
