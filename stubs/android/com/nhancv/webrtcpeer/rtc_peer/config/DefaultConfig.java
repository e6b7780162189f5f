/*
 * Stand-in for com.nhancv.webrtcpeer.rtc_peer.config.DefaultConfig (nhancv webrtcpeer), which no registry serves: the
 * peer settings that EventViewActivity reads through its presenter's getDefaultConfig() to choose a camera enumerator.
 * Both switches are on (Camera2 with capture to texture), so the Camera2 stand-in is used.
 */
package com.nhancv.webrtcpeer.rtc_peer.config;

public class DefaultConfig {
    public boolean isUseCamera2() {
        return true;
    }

    public boolean isCaptureToTexture() {
        return true;
    }
}
