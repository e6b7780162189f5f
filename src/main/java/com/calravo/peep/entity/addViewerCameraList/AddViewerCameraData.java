package com.calravo.peep.entity.addViewerCameraList;

import java.util.List;

/**
 * One of the user's own cameras with the viewers it is shared with, and whether it is picked on the screen.
 */
public class AddViewerCameraData {
    private Integer cameraId;
    private String cameraTitle;
    private Boolean selected;
    private List<AddViewerCameraAccessName> userReQList;

    public Integer getCameraId() {
        return cameraId;
    }

    public void setCameraId(Integer cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraTitle() {
        return cameraTitle;
    }

    public void setCameraTitle(String cameraTitle) {
        this.cameraTitle = cameraTitle;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public List<AddViewerCameraAccessName> getUserReQList() {
        return userReQList;
    }

    public void setUserReQList(List<AddViewerCameraAccessName> userReQList) {
        this.userReQList = userReQList;
    }
}
