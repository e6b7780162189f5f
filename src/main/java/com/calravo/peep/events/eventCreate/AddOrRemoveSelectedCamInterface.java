package com.calravo.peep.events.eventCreate;

import com.calravo.peep.entity.events.SelectedCameraItem;

/**
 * Callbacks from the selected-camera strip. One opens camera selection and the other removes a
 * single chosen camera.
 */
public interface AddOrRemoveSelectedCamInterface
{
    /**
     * when user clicks on the + icon in the overlapped selected camera
     * this function will be called.
     * We have to show him page to select camera
     */
    void addCamSelected();

    /**
     * When user click on the cross icon /(X) icon in the overlapped cam
     * that particular Item should be removed . So that we can call that function
     * to process removal
     *
     * @param object -       Which item user have selected before
     */
        void removeCamSelected(SelectedCameraItem object);
}
