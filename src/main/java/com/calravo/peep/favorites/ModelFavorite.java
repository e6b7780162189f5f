/*
 * Runs three Apollo queries for favorites: loading a user's cameras, removing a camera from the
 * group named Favorite and assigning a camera to that group. Each call is enqueued and returns at
 * once. Results arrive later through the InterfaceFavorite given to the constructor, as a success
 * or failure callback for the request. The camera query result is copied into CamerasByUser and
 * Group entities, so callers get plain entity objects rather than query response types.
 */
package com.calravo.peep.favorites;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.AssignToFavoriteQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryCameraQuery;
import com.calravo.peep.RemoveFavoriteQuery;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.entity.locationModel.Group;

import java.util.ArrayList;
import java.util.List;

class ModelFavorite {
    /**
     * Receives the outcome of every request made by this class.
     */
    private InterfaceFavorite modelInterface;

    ModelFavorite(InterfaceFavorite modelInterface) {
        this.modelInterface = modelInterface;
    }

    /**
     * userId, token and isPublic are passed unchanged as query variables.
     */
    void getFavCameraList(int userId, String token, Boolean isPublic) {
        MyApolloClient.getMyApolloClient().query(QueryCameraQuery.builder()
                .userIds(userId)
                .toekn(token)
                .ispublic(isPublic)
                .build()).enqueue(new ApolloCall.Callback<QueryCameraQuery.Data>() {
            @Override
            public void onResponse(Response<QueryCameraQuery.Data> response) {

                // No data or a null camera list is reported as a failure with an empty message.
                if (response.data() == null || response.data().camerasByUser() == null) {
                    modelInterface.onFavListLoadFailed("");
                } else {

                    // An exception while copying is reported as a failure too.
                    try {
                        // A new list is built for each response, so each success call gets its own
                        // list.
                        List<CamerasByUser> list = new ArrayList<>();

                        // Each camera from the server becomes one CamerasByUser, with address,
                        // name, coordinates and id copied over.
                        for (QueryCameraQuery.CamerasByUser camerasByUser : response.data().camerasByUser()) {

                            CamerasByUser model = new CamerasByUser();
                            model.setAddress(camerasByUser.address());
                            model.setName(camerasByUser.name());
                            model.setLat(camerasByUser.lat());
                            model.setLon(camerasByUser.lon());
                            model.setId(camerasByUser.id());

                            // Only the id and name of each group are kept. An empty groups list
                            // gives the camera an empty group list, while a null one throws and is
                            // caught below.
                            List<Group> groupList = new ArrayList<>();
                            for (int index = 0; index < camerasByUser.groups().size(); index++) {
                                Group parentGroup = new Group();
                                parentGroup.setId(camerasByUser.groups().get(index).id());
                                parentGroup.setName(camerasByUser.groups().get(index).name());

                                groupList.add(parentGroup);
                            }
                            model.setGroups(groupList);

                            list.add(model);
                        }

                        // Reached only if every camera was copied without an exception, so a
                        // partial list is never delivered.
                        modelInterface.onFavListLoadSuccess(list);

                    } catch (Exception e) {
                        // The exception message is only logged; the callback gets an empty string,
                        // the same as in the no-data case.
                        modelInterface.onFavListLoadFailed("");
                        Log.e("teste", String.valueOf(e.getMessage()));
                    }

                }


            }

            @Override
            public void onFailure(ApolloException e) {
                // Unlike the no-data case, a transport error passes on its exception message,
                // which may be null.
                modelInterface.onFavListLoadFailed(e.getMessage());

            }
        });

    }

    /**
     * The group name is fixed to Favorite, so this call only removes the camera from that group
     * for the given user.
     */
    void removeFavCamera(int camId, int userId, String token) {

        MyApolloClient.getMyApolloClient().query(RemoveFavoriteQuery.builder()
                .cameraIds(camId)
                .groupNames("Favorite")
                .tokens(token)
                .userIds(userId)
                .build()).enqueue(new ApolloCall.Callback<RemoveFavoriteQuery.Data>() {
            @Override
            public void onResponse(Response<RemoveFavoriteQuery.Data> response) {

                // Logs the raw data before deciding, including when it is null.
                Log.d("RemoveFav", "onResponse: " + String.valueOf(response.data()));

                // The server's result flag decides success; a reply without data and a transport
                // error are also reported as a failed removal.
                if (response.data() != null && response.data().removeGroupFromCamera() != null
                        && response.data().removeGroupFromCamera().result()) {
                    modelInterface.removeSuccess();
                } else {
                    modelInterface.removeFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Any transport error is reported as a failed removal, with the exception dropped.
                modelInterface.removeFailed();

            }
        });
    }

    /**
     * Adds the camera to the Favorite group in the same way removeFavCamera removes it, and
     * reports through addSuccess or addFailed.
     */
    public void assignCameraToFavorite(String token, int userId, int cameraId) {

        MyApolloClient.getMyApolloClient().query(AssignToFavoriteQuery.builder()
                .cameraIds(cameraId)
                .toekn(token)
                .userIds(userId)
                .groupNames("Favorite")
                .build()).enqueue(new ApolloCall.Callback<AssignToFavoriteQuery.Data>() {
            @Override
            public void onResponse(Response<AssignToFavoriteQuery.Data> response) {
                // The result flag decides success; a false result, a reply without data and a
                // transport error all report addFailed.
                if (response.data() != null && response.data().assignGroupToCamera() != null
                        && response.data().assignGroupToCamera().result()) {
                    modelInterface.addSuccess();
                } else {
                    modelInterface.addFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {

                // No exception detail reaches the callback.
                modelInterface.addFailed();

            }
        });

    }
}
