package com.calravo.peep.homePage;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.HashMap;

/**
 * Callback for loading the cameras: a map keyed by camera id on success, or an error message.
 */
public interface MapInterface {

    void onLoacationLoadSuccess(HashMap<String, CamerasByUser> allowCameraList);

    void onLoadFailed(String error);
}
