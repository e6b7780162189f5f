/*
 * Sends a pause or resume request for a set of users on one camera and reports the outcome to an
 * InterfacePauseResume listener. pauseResumeCamAccess enqueues PauseCamAccessQuery on the shared
 * Apollo client with the token, camera id, user references and the resumePause flag as grantAcc,
 * so the result arrives later.
 */
package com.calravo.peep.PauseResumeViewer;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.PauseCamAccessQuery;

import java.util.List;

import javax.annotation.Nonnull;

public class ModelPauseResume {
    private InterfacePauseResume interfacePauseResume;
    ModelPauseResume(InterfacePauseResume interfacePauseResume){
        this.interfacePauseResume = interfacePauseResume;
    }
        /**
         * PauseViewer only calls this with a non-empty user list and false for resumePause.
         */
        public void pauseResumeCamAccess(String token, int cameraId, List<String> usersToPause, Boolean resumePause){

            try {
                MyApolloClient.getMyApolloClient().query(PauseCamAccessQuery.builder().toekn(token).cameraIds(cameraId).userRefss(usersToPause).grantAcc(resumePause).build())
                        .enqueue(new ApolloCall.Callback<PauseCamAccessQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<PauseCamAccessQuery.Data> response) {
                                // A reply that arrives reports success or failed from the server's
                                // result flag, while transport errors and replies without data go to
                                // onLoadFailed instead.
                                if (response.data() == null || response.data().pauseOrResumeCameraAccessOfUsers() == null) {
                                    interfacePauseResume.onLoadFailed();
                                    return;
                                }
                                boolean res = response.data().pauseOrResumeCameraAccessOfUsers().result();
                                if (res) {
                                    interfacePauseResume.success();

                                } else {
                                    interfacePauseResume.failed();
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // Transport errors land here, and the listener cannot tell them
                                // apart from a reply with no data.
                                interfacePauseResume.onLoadFailed();

                            }
                        });
            } catch (Exception e) {
                // Failures while building or enqueueing the request are reported the same way as a
                // network failure.
                interfacePauseResume.onLoadFailed();
            }

    }
}
