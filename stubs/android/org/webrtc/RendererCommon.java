/*
 * Stand-in for org.webrtc.RendererCommon (WebRTC): how a renderer scales frames, and its event listener.
 */
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    private RendererCommon() {
    }
}
