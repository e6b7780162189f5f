/*
 * Loads the cameras for a token and a list of camera ids with a GraphQL query and sends them to
 * the listener given in the constructor. The request is enqueued, so the call returns at once and
 * the result arrives later in onResponse or onFailure. Each camera becomes an entry, keyed by its
 * id as text, that starts out selected and holds the names and user refs of its requests. A failed
 * request and a response that cannot be read both end in onLoadFailed with an empty message.
 */
package com.calravo.peep.AddViewer;

import android.util.Log;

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

public class ModelAddViewer {

    private AddViewerInterface addViewerInterface;

    public ModelAddViewer(AddViewerInterface addViewerInterface) {
        this.addViewerInterface = addViewerInterface;
    }

    /**
     * userId is not sent with the query. The flag b picks the listener method that gets the
     * result: true calls onSnapLoadSuccess, false calls onSnapLoadSuccessAdd.
     */
    public void getLocationList(int userId, String token, List<Integer> cameraIds, Boolean b) {
        try {
            MyApolloClient.getMyApolloClient().query(CamWithAccessDetailsQuery.builder().toekn(token)
                    .cameraIdss(cameraIds).build())
                    .enqueue(new ApolloCall.Callback<CamWithAccessDetailsQuery.Data>() {
                        @Override
                        public void onResponse(final Response<CamWithAccessDetailsQuery.Data> response) {
                            try {
                                // Keyed by camera id as text, so if two entries share an id the
                                // later one replaces the earlier one in the map.
                                HashMap<String, AddViewerCameraData> addViewerCameraData = new HashMap<>();
                                for (CamWithAccessDetailsQuery.GetCamerasWithAccessDetail entries : response.data().getCamerasWithAccessDetails()) {
                                    AddViewerCameraData listCameraData = new AddViewerCameraData();
                                    listCameraData.setCameraId(entries.cameraId());
                                    listCameraData.setCameraTitle(entries.cameraTitle());
                                    // Every loaded camera starts selected, so the list first shows
                                    // all cameras picked.
                                    listCameraData.setSelected(true);

                                    List<AddViewerCameraAccessName> addViewerCameraAccessName = new ArrayList<>();
                                    // Copies each access request into a name and user ref pair,
                                    // keeping the order of the response.
                                    for (int i = 0; i < entries.userRequest().size(); i++) {
                                        AddViewerCameraAccessName addViewerCameraAccessName1 = new AddViewerCameraAccessName();
                                        addViewerCameraAccessName1.setName(entries.userRequest().get(i).name());
                                        addViewerCameraAccessName1.setUserRef(entries.userRequest().get(i).userRef());
                                        addViewerCameraAccessName.add(addViewerCameraAccessName1);
                                    }
                                    listCameraData.setUserReQList(addViewerCameraAccessName);

                                    addViewerCameraData.put(listCameraData.getCameraId().toString(), listCameraData);
                                }
                                // Only reached once every entry has been converted, so the
                                // listener never gets a partial map.
                                if (b)
                                    addViewerInterface.onSnapLoadSuccess(addViewerCameraData);
                                else
                                    addViewerInterface.onSnapLoadSuccessAdd(addViewerCameraData);

                            } catch (Exception e) {
                                // A failure while reading the response, e.g. no data, is reported
                                // as a failed load, so the presenter stops loading.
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
