package com.calravo.peep.entity.events;

/**
 * One device that broadcasts an event. Gson turns a list of these into the deviceTypes JSON that
 * createEvent sends, so the field names are its keys.
 */
public class DeviceTypeObject {

    /** "camera" or "mobile". */
    private String deviceType;

    /** The camera id, or the phone's push device id. */
    private String deviceId;

    private int contributorUserId;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setContributorUserId(int contributorUserId) {
        this.contributorUserId = contributorUserId;
    }
}
