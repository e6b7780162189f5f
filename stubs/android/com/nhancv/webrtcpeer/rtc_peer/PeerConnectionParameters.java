/*
 * Stand-in for com.nhancv.webrtcpeer.rtc_peer.PeerConnectionParameters (nhancv webrtcpeer), which no registry serves:
 * whether the peer sends video, and the video's size and frame rate.
 */
package com.nhancv.webrtcpeer.rtc_peer;

public class PeerConnectionParameters {
    public final boolean videoCallEnabled;
    public final int videoWidth;
    public final int videoHeight;
    public final int videoFps;

    public PeerConnectionParameters(boolean videoCallEnabled, int videoWidth, int videoHeight, int videoFps) {
        this.videoCallEnabled = videoCallEnabled;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
    }
}
