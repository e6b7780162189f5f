/*
 * Screen callbacks PresentMap calls around one location load: loading on and off, results, error.
 */
package com.calravo.peep.homePage;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.HashMap;

public interface ViewMap {
    void startLoading();

    void stopLoading();

    void showLocationList(HashMap<String, CamerasByUser> allowCameraList);

    void showError();
}
