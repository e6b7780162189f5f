/*
 * Pairs one CamerasByUser camera with a selection flag for the route view, both kept in plain
 * getters and setters.
 */
package com.calravo.peep.entity.route_view;

import com.calravo.peep.entity.locationModel.CamerasByUser;

public class RouteCameraData {
    private CamerasByUser camerasByUser;

    /**
     * Boxed, so it reads as null until setSelected runs.
     */
    private Boolean isSelected;


    public CamerasByUser getCamerasByUser() {
        return camerasByUser;
    }

    public void setCamerasByUser(CamerasByUser camerasByUser) {
        this.camerasByUser = camerasByUser;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
