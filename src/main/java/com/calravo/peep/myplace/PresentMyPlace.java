/*
 * Presenter for loading the place list: it shows a loading state on the view and asks ModelMyPlace
 * for locations. The model answers through onLoacationLoadSuccess or onLoadFailed, and both end
 * the loading state before updating the view.
 */
package com.calravo.peep.myplace;

import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.HashMap;

public class PresentMyPlace implements MyPlaceInterface {
    private ViewMyPlace view;
    private ModelMyPlace model;

    public PresentMyPlace(ViewMyPlace myPlaceView) {
        this.view = myPlaceView;
        // The model gets this presenter as its callback target, so its results come back through
        // the MyPlaceInterface methods below.
        this.model = new ModelMyPlace(this);
    }


    public void getLocationListMyPlace(int userId, String token, Boolean ispublic, Boolean isSplace) {
        view.startLoading();
        model.getLocationListMyPlace(userId, token, ispublic, isSplace);
    }

    @Override
    public void onLoacationLoadSuccess(HashMap<String, CamerasMyPlace> list) {
        view.stopLoading();
        view.showLocationList(list);
    }

    @Override
    public void onLoadFailed(String message) {
        // The failure message is dropped; showError takes no arguments.
        view.stopLoading();
        view.showError();
    }
}
