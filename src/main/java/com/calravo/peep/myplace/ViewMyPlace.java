/*
 * Calls the presenter makes on the screen to show loading, errors and the loaded camera map.
 */
package com.calravo.peep.myplace;

import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.HashMap;

public interface ViewMyPlace {
    void startLoading();
    void stopLoading();
    void showError();
    void showLocationList(HashMap<String, CamerasMyPlace> list);

}
