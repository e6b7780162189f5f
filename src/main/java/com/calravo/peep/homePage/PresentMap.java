/*
 * Presenter between ViewMap and ModelMap. A location request turns loading on, and either outcome
 * turns it off before the camera map or an error is shown.
 */
package com.calravo.peep.homePage;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.HashMap;

public class PresentMap implements MapInterface {

    private ViewMap view;
    private ModelMap model;

    PresentMap(ViewMap view){
        this.view = view;
        // The model receives this presenter and reports back through the two callbacks below.
        model = new ModelMap(this);
    }

    public void getLocationList(int userID, String userToken, Boolean isPublic){
        view.startLoading();
        model.getLocationList(userID, userToken, isPublic);
    }

    @Override
    public void onLoacationLoadSuccess(HashMap<String, CamerasByUser> allowCameraList) {
        view.stopLoading();
        view.showLocationList(allowCameraList);
    }

    @Override
    public void onLoadFailed(String error) {
        view.stopLoading();
        view.showError();
    }
}
