/*
 * Stand-in for org.webrtc.Camera1Enumerator (WebRTC), which no registry serves: lists a back and a front camera under
 * Camera1-style names; their capturers start and stop without producing frames.
 */
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    private final StandInCameras cameras = new StandInCameras(
            "Camera 0, Facing back, Orientation 90", "Camera 1, Facing front, Orientation 270");
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        return cameras.getDeviceNames();
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return cameras.isFrontFacing(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return cameras.isBackFacing(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return cameras.createCapturer(deviceName, eventsHandler);
    }
}
