/*
 * Fetches each camera in a list of camera ids, with the users who have access to it, and hands the
 * result to an InterfacePauseResume listener. getLocationList enqueues a GraphQL query on the
 * shared Apollo client, so the listener is called later from Apollo's callback. Each camera
 * becomes an AddViewerCameraData, and its viewers are copied into AddViewerCameraAccessName
 * entries. Any failure while building or enqueueing the query, in transport, or while reading the
 * reply ends in onLoadFailed.
 */
package com.calravo.peep.PauseResumeViewer;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.CamWithAccessDetailsQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraAccessName;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

public class ModelLoadSnapList {
    /**
     * Receives every outcome of getLocationList; set once by the constructor.
     */
    private InterfacePauseResume interfacePauseResume;

    //constructor
    ModelLoadSnapList(InterfacePauseResume interfacePauseResume){
        this.interfacePauseResume = interfacePauseResume;
    }

    // Loads the cameras with their viewers, keyed by camera id
    public void getLocationList(String token, List<Integer> camIds){
        try {
           MyApolloClient.getMyApolloClient().query(CamWithAccessDetailsQuery.builder().toekn(token).cameraIdss(camIds).build())
                    .enqueue(new ApolloCall.Callback<CamWithAccessDetailsQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<CamWithAccessDetailsQuery.Data> response) {
                            try {
                                HashMap<String, AddViewerCameraData> hasMapList = new HashMap<>();
                                AddViewerCameraData addViewerCameraData;
                                AddViewerCameraAccessName accessName;
                                List<AddViewerCameraAccessName> accessNames;
                                for (CamWithAccessDetailsQuery.GetCamerasWithAccessDetail getCamerasWithAccessDetail : response.data().getCamerasWithAccessDetails()) {
                                    addViewerCameraData = new AddViewerCameraData();
                                    addViewerCameraData.setCameraId(getCamerasWithAccessDetail.cameraId());
                                    addViewerCameraData.setCameraTitle(getCamerasWithAccessDetail.cameraTitle());
                                    // Cameras and viewers both start unselected, so nothing is
                                    // pre-chosen when the lists are first shown.
                                    addViewerCameraData.setSelected(false);
                                    accessNames = new ArrayList<>();
                                    for (int i = 0; i < getCamerasWithAccessDetail.userRequest().size(); i++) {
                                        accessName = new AddViewerCameraAccessName();
                                        accessName.setName(getCamerasWithAccessDetail.userRequest().get(i).name());
                                        accessName.setUserRef(getCamerasWithAccessDetail.userRequest().get(i).userRef());
                                        accessName.setPaused(getCamerasWithAccessDetail.userRequest().get(i).isPaused());
                                        accessName.setSelected(false);
                                        accessNames.add(accessName);
                                    }
                                    addViewerCameraData.setUserReQList(accessNames);
                                    // The map is keyed by the camera id as a string, so a camera
                                    // id that appears twice in the reply keeps only its last
                                    // entry.
                                    hasMapList.put(addViewerCameraData.getCameraId().toString(), addViewerCameraData);
                                }
                                interfacePauseResume.onSnapLoadSuccess(hasMapList);
                            } catch (Exception e) {
                                interfacePauseResume.onLoadFailed();
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            interfacePauseResume.onLoadFailed();
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while building or enqueueing the query; errors after
            // enqueueing arrive through onFailure or through the catch in onResponse.
            interfacePauseResume.onLoadFailed();
        }
    }
}
