package com.calravo.peep.events.eventCreate;

import com.calravo.peep.entity.events.SelectedCameraItem;

/**
 * It is for selecting the camera from popup dialog box.
 */


public interface CameraSelectedPopUpInterface
{
    //Here we should know camera is selected anf its corressponding Id
    void cameraSelectedFromInterface(SelectedCameraItem object);
}
