/*
 * Fetches the user's cameras with an asynchronous GraphQL query, copies each result into a
 * CamerasByUser entity together with its groups, and hands them to the MapInterface given at
 * construction, keyed by camera id as a string. Results reach the caller only through that
 * interface. A parsed response goes to onLoacationLoadSuccess, while an empty response or a
 * transport failure goes to onLoadFailed. getLocationList returns before any callback runs.
 */
package com.calravo.peep.homePage;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryCameraQuery;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.entity.locationModel.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelMap {
    /**
     * Receives the outcome of every getLocationList call; it is set once in the constructor.
     */
    private MapInterface modelInterface;

    ModelMap(MapInterface modelInterface) {
        this.modelInterface = modelInterface;
    }

    public void getLocationList(int userID, String userToken, Boolean isPublic) {

        // The query is built from the user id, token and visibility flag and then enqueued, so
        // this method returns at once and the result arrives in the callback below.
        MyApolloClient.getMyApolloClient().query(QueryCameraQuery.builder().userIds(userID).toekn(userToken).ispublic(isPublic).build())
                .enqueue(new ApolloCall.Callback<QueryCameraQuery.Data>() {
                    @Override
                    public void onResponse(Response<QueryCameraQuery.Data> response) {
                        // No data or a null camera list counts as a failure with an empty message.
                        // Transport errors pass the exception message instead.
                        if (response.data() == null || response.data().camerasByUser() == null) {
                            modelInterface.onLoadFailed("");
                            return;
                        }
                        try {
                            // Keyed by the id's string form, so two cameras with the same id leave
                            // only the later one; for example ids 5, 7, 5 give a map of two
                            // entries.
                            HashMap<String, CamerasByUser> camerasAll = new HashMap<String, CamerasByUser>();
                            for (QueryCameraQuery.CamerasByUser camera1 : response.data().camerasByUser()) {
                                CamerasByUser camera = new CamerasByUser();
                                camera.setAddress(camera1.address());
                                camera.setName(camera1.name());
                                camera.setLat(camera1.lat());
                                camera.setLon(camera1.lon());
                                camera.setId(camera1.id());
                                // Every camera starts unselected, which MultipleMarkerAdapter
                                // draws with the unselected icon and light background.
                                camera.setSelected(false);
                                // Each group's id and name are copied into a fresh list owned by
                                // this camera, so the entity does not hold the query's own group
                                // objects.
                                List<Group> groupMapList = new ArrayList<Group>();
                                for (int i = 0; i < camera1.groups().size(); i++) {
                                    Group group = new Group();
                                    group.setId(camera1.groups().get(i).id());
                                    group.setName(camera1.groups().get(i).name());
                                    groupMapList.add(group);
                                }
                                camera.setGroups(groupMapList);
                                camerasAll.put(camera.getId().toString(), camera);
                            }
                            modelInterface.onLoacationLoadSuccess(camerasAll);
                        } catch (Exception e) {
                            Log.e("teste", "");
                        }

                    }


                    @Override
                    public void onFailure(ApolloException e) {
                        modelInterface.onLoadFailed(e.getMessage());
                    }
                });
    }
}
