/*
 * Stand-in for org.webrtc.Camera1Enumerator (WebRTC), which no registry serves: lists a back and a front camera under
 * Camera1-style names; their capturers start and stop without producing frames.
 */
package org.webrtc;

public class Camera1Enumerator extends StandInCameras {
    /** captureToTexture changes nothing: the stand-in capturers produce no frames. */
    public Camera1Enumerator(boolean captureToTexture) {
        super("Camera 0, Facing back, Orientation 90", "Camera 1, Facing front, Orientation 270");
    }
}
