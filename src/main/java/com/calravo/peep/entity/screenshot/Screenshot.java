package com.calravo.peep.entity.screenshot;

/**
 * A snapshot of a camera: the picture's URL and the camera it shows.
 */
public class Screenshot {

    private Integer cameraId;
    private String cameraTitle;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
