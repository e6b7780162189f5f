/*
 * Callback for returning loaded cameras keyed by string, or an error message.
 */
package com.calravo.peep.myplace;

import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.HashMap;

public interface MyPlaceInterface {

    void onLoacationLoadSuccess(HashMap<String, CamerasMyPlace> hashMap);
    void onLoadFailed(String errorString);
}
