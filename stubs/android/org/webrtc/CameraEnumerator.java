/*
 * Stand-in for org.webrtc.CameraEnumerator (WebRTC): lists the cameras and makes capturers for them.
 */
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
