/*
 * Receives the camera whose row a user tapped in the marker list.
 */
package com.calravo.peep.homePage;

import com.calravo.peep.entity.locationModel.CamerasByUser;

public interface MultipleMarkerSelectInterface {
    void cameraConfirmed(CamerasByUser camerasByUser);
}
