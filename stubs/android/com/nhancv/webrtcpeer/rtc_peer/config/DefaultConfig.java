/*
 * Stand-in for com.nhancv.webrtcpeer.rtc_peer.config.DefaultConfig (nhancv webrtcpeer), which no registry serves: the
 * peer settings that EventViewActivity reads through its presenter's getDefaultConfig() to choose a camera enumerator.
 * Both switches are on (Camera2 with capture to texture), so the Camera2 stand-in is used.
 */
package com.nhancv.webrtcpeer.rtc_peer.config;

public class DefaultConfig {
    private final boolean useCamera2;
    private final boolean captureToTexture;

    public DefaultConfig() {
        this(true, true);
    }

    public DefaultConfig(boolean useCamera2, boolean captureToTexture) {
        this.useCamera2 = useCamera2;
        this.captureToTexture = captureToTexture;
    }

    public boolean isUseCamera2() {
        return useCamera2;
    }

    public boolean isCaptureToTexture() {
        return captureToTexture;
    }
}
