/*
 * Loads the cameras with the given ids, together with the users who have access to each one, and
 * hands them to the DelViewerInterface as a map. The query is enqueued on the shared Apollo
 * client. onResponse turns each returned camera into an AddViewerCameraData holding its id, its
 * title and a list of AddViewerCameraAccessName entries, then calls onSnapLoadSuccess once. A
 * transport failure calls onLoadFailed instead.
 */
package com.calravo.peep.deleteViewer;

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

public class ModelDelViewerCam {
    private DelViewerInterface delViewerInterface;

    ModelDelViewerCam(DelViewerInterface delViewerInterface) {
        this.delViewerInterface = delViewerInterface;
    }

    /*fetching the cameras with their access details from Apollo API*/
    public void getLocationList(String token,  List<Integer> arrayList) {
        try {
            MyApolloClient.getMyApolloClient().query(CamWithAccessDetailsQuery.builder().toekn(token).cameraIdss(arrayList).build())
                    .enqueue(new ApolloCall.Callback<CamWithAccessDetailsQuery.Data>() {
                        @Override
                        public void onResponse(Response<CamWithAccessDetailsQuery.Data> response) {
                            try {
                                // The map is keyed by the camera id as a string, so it has no
                                // order and a later camera with the same id replaces an earlier
                                // one. For example, two cameras with id 3 give one entry under key
                                // "3".
                                HashMap<String, AddViewerCameraData> cameraMap = new HashMap<>();

                                for (CamWithAccessDetailsQuery.GetCamerasWithAccessDetail g : response.data().getCamerasWithAccessDetails()) {
                                        AddViewerCameraData m = new AddViewerCameraData();
                                        m.setCameraId(g.cameraId());
                                        m.setCameraTitle(g.cameraTitle());
                                        // Every camera and every user starts unselected, so a
                                        // freshly loaded list has nothing marked.
                                        m.setSelected(false);
                                        List<AddViewerCameraAccessName> lList = new ArrayList<>();
                                        // Each userRequest entry copies its name, user reference
                                        // and paused flag. A camera with no users gets an empty
                                        // list, not null.
                                        for (int i = 0; i < g.userRequest().size(); i++) {
                                            AddViewerCameraAccessName l = new AddViewerCameraAccessName();
                                            l.setName(g.userRequest().get(i).name());
                                            l.setUserRef(g.userRequest().get(i).userRef());
                                            l.setPaused(g.userRequest().get(i).isPaused());
                                            l.setSelected(false);
                                            lList.add(l);
                                        }
                                        m.setUserReQList(lList);
                                        cameraMap.put(m.getCameraId().toString(), m);

                                }
                                // This runs only after every camera has been mapped, so an
                                // exception partway through gives onLoadFailed and no partial map.
                                delViewerInterface.onSnapLoadSuccess(cameraMap);
                            } catch (Exception e) {
                                // An error while mapping the response, e.g. no data, is reported
                                // as a failed load instead of onSnapLoadSuccess.
                                delViewerInterface.onLoadFailed("");
                                Log.e("teste", String.valueOf(e.getMessage()));

                            }

                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            Log.d("SnapActivity", "appollo Failed " + e.getCause() + e.getMessage());
                            delViewerInterface.onLoadFailed("");
                        }
                    });
        } catch (Exception e) {
            // An exception while building or enqueueing the query is only logged, so no callback
            // method runs for that request.
            Log.d("SnapActivity", "getLocationList: ");
        }
    }

}
