/*
 * Gson-mapped record for one camera entry with its id, title, location, thumbnail and three boxed
 * flags, read and written through getters and setters. Unlike EventItem, it is not Serializable.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedCameraItem {

    @SerializedName("cameraId")
    @Expose
    private int cameraId;

    @SerializedName("cameraTitle")
    @Expose
    private String cameraTitle;

    /**
     * The field is named cameraLocation but maps to the JSON key location.
     */
    @SerializedName("location")
    @Expose
    private String cameraLocation;

    @SerializedName("cameraThumb")
    @Expose
    private String cameraThumb;

    /**
     * The three Boolean flags are boxed and null when absent from the JSON.
     */
    @SerializedName("isReachable")
    @Expose
    private Boolean isReachable;

    @SerializedName("isAddThumb")
    @Expose
    private Boolean isAddThumb;

    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;

    public Boolean getReachable() {
        return isReachable;
    }

    public void setReachable(Boolean reachable) {
        isReachable = reachable;
    }

    public Boolean getAddThumb() {
        return isAddThumb;
    }

    public void setAddThumb(Boolean addThumb) {
        isAddThumb = addThumb;
    }

    public String getCameraLocation() {
        return cameraLocation;
    }

    public void setCameraLocation(String cameraLocation) {
        this.cameraLocation = cameraLocation;
    }

    /**
     * A second getter and setter pair for isAddThumb; it reads and writes the same field as
     * getAddThumb and setAddThumb, so either pair sees the other's changes.
     */
    public Boolean getIsAddThumb() {
        return isAddThumb;
    }

    public void setIsAddThumb(Boolean isAddThumb) {
        this.isAddThumb = isAddThumb;
    }

    public String getCameraTitle() {
        return cameraTitle;
    }

    public void setCameraTitle(String cameraTitle) {
        this.cameraTitle = cameraTitle;
    }

    /**
     * cameraId is a primitive int, so a missing key leaves it 0.
     */
    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getCameraThumb() {
        return cameraThumb;
    }

    public void setCameraThumb(String cameraThumb) {
        this.cameraThumb = cameraThumb;
    }
}
