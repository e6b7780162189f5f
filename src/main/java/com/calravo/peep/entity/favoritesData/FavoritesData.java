/*
 * Pairs one CamerasByUser entry with a selection flag, both read and written through plain getters
 * and setters.
 */
package com.calravo.peep.entity.favoritesData;

import com.calravo.peep.entity.locationModel.CamerasByUser;

public class FavoritesData {


    private CamerasByUser camerasByUser;

    /**
     * A boxed Boolean, so it is null until setSelected is called.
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
