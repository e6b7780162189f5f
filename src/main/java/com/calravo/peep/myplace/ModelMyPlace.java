/*
 * Loads a user's cameras through an Apollo GraphQL query and hands them to a MyPlaceInterface as a
 * map keyed by the camera id string. getLocationListMyPlace enqueues the query, and the response
 * callback rebuilds the locations map, keeping or dropping cameras by the isSplace flag.
 * addCamerasToLocationArray turns each item and its groups into entity objects. Missing data or a
 * transport failure is reported through onLoadFailed.
 */
package com.calravo.peep.myplace;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryCameraQuery;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.entity.locationModel.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelMyPlace {
    private MyPlaceInterface myPlaceInterface;
    /**
     * A new map replaces this one on every response, so a map already passed to
     * onLoacationLoadSuccess is not changed by a later load.
     */
    private HashMap<String,CamerasMyPlace> locations=new HashMap<>();

    /**
     * Takes a PresentMyPlace, which must therefore implement MyPlaceInterface; every result goes
     * back to it.
     */
    ModelMyPlace(PresentMyPlace myPlaceInterface){
        this.myPlaceInterface=myPlaceInterface;
    }

    /**
     * Returns at once and delivers the outcome later through myPlaceInterface. userId, token and
     * ispublic go into the query, while isSplace only filters the response on the client.
     */
    public void getLocationListMyPlace(int userId, String token, Boolean ispublic, Boolean isSplace) {
        MyApolloClient.getMyApolloClient().query(QueryCameraQuery.builder().userIds(userId).toekn(token).ispublic(ispublic).build()).
                enqueue(new ApolloCall.Callback<QueryCameraQuery.Data>() {
                    @Override
                    public void onResponse(Response<QueryCameraQuery.Data> response) {
                // A response without data, such as one that carries only GraphQL errors, is
                // reported as a failure with an empty message.
                if (response.data() == null || response.data().camerasByUser() == null) {
                    myPlaceInterface.onLoadFailed("");
                    return;
                }
                try{
                    locations=new HashMap<>();
                    for (QueryCameraQuery.CamerasByUser item : response.data().camerasByUser()) {
                       // cameras 143 and 144 are only listed when isSplace is set
                       if(isSplace) {
                           if(item.id()==143 || item.id()==144)
                           addCamerasToLocationArray(item);
                       }
                       else {
                           if((item.id()!=143 && item.id()!=144))
                              addCamerasToLocationArray(item);
                       }


                     }


                     // This is reached only if the whole loop succeeds. Any exception is only
                     // logged and no callback fires.
                     myPlaceInterface.onLoacationLoadSuccess(locations);

                }
                catch (Exception exception){
                    Log.e("teste",exception.getMessage());
                }
                    }


                    @Override
                    public void onFailure(ApolloException e) {
                        myPlaceInterface.onLoadFailed(e.getMessage());
                    }
                });
    }

    private void addCamerasToLocationArray(QueryCameraQuery.CamerasByUser item) {
        CamerasMyPlace camerasMyPlace=new CamerasMyPlace();
        camerasMyPlace.setAddress(item.address());
        camerasMyPlace.setName(item.name());
        camerasMyPlace.setLat(item.lat());
        camerasMyPlace.setLon(item.lon());
        camerasMyPlace.setId(item.id());
        // Every loaded camera starts unselected; the adapter's selection handling changes this
        // flag later.
        camerasMyPlace.setSelected(false);
        camerasMyPlace.setAdminUserId(item.adminUserId());
        List<Group>groups=new ArrayList<>();
        // Each Group copy keeps only the id and name of the response group.
        for(int x=0;x<item.groups().size();x++){
            Group group=new Group();
            group.setId(item.groups().get(x).id());
            group.setName(item.groups().get(x).name());
            groups.add(group);
        }
        camerasMyPlace.setGroups(groups);
        // Keyed by the id as a string, so a repeated id replaces the earlier camera and the map
        // holds one entry per id.
        locations.put(camerasMyPlace.getId().toString(),camerasMyPlace);
    }



}
