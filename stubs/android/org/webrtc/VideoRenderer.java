/*
 * Stand-in for org.webrtc.VideoRenderer (WebRTC): the sink interface for video frames and the frame type. No frames are
 * produced here (there is no camera or media server), so frames only pass through the app's code if it makes them.
 */
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    /** A video frame (none is made here). */
    public static class I420Frame {
    }

    private VideoRenderer() {
    }
}
