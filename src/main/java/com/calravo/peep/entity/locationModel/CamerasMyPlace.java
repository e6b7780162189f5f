package com.calravo.peep.entity.locationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A camera of the user's own place: one the user owns (adminUserId is the user's id) or one shared with the user.
 */
public class CamerasMyPlace extends CamerasByUser {

    @SerializedName("adminUserId")
    @Expose
    private Integer adminUserId;

    public Integer getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(Integer adminUserId) {
        this.adminUserId = adminUserId;
    }
}
