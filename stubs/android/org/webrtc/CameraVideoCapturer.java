/*
 * Stand-in for org.webrtc.CameraVideoCapturer (WebRTC): a camera video source and the listener of its camera events.
 */
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
