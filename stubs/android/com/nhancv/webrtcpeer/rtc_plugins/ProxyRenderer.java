/*
 * Stand-in for com.nhancv.webrtcpeer.rtc_plugins.ProxyRenderer (nhancv webrtcpeer), which no registry serves: a frame
 * sink that forwards each frame to its current target (dropped while the target is null).
 */
package com.nhancv.webrtcpeer.rtc_plugins;

import org.webrtc.VideoRenderer;

public class ProxyRenderer implements VideoRenderer.Callbacks {
    private VideoRenderer.Callbacks target;

    public ProxyRenderer() {
    }

    @Override
    public synchronized void renderFrame(VideoRenderer.I420Frame frame) {
        if (target != null) {
            target.renderFrame(frame);
        }
    }

    public synchronized void setTarget(VideoRenderer.Callbacks target) {
        this.target = target;
    }
}
