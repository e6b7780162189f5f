/*
 * Stand-in for com.nhancv.webrtcpeer.rtc_peer.PeerConnectionClient (nhancv webrtcpeer), which no registry serves: the
 * broadcasting side of a peer connection without a media server. createPeerConnection starts the camera capturer at
 * the parameters' size and rate; close stops and disposes of it. Nothing is sent anywhere.
 */
package com.nhancv.webrtcpeer.rtc_peer;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

public class PeerConnectionClient {
    private VideoCapturer videoCapturer;
    private boolean connected;

    public PeerConnectionClient(Context context) {
    }

    /** Starts the local side; a second call while connected is ignored. */
    public void createPeerConnection(EglBase.Context renderEGLContext, VideoRenderer.Callbacks localRender,
                                     VideoCapturer videoCapturer, PeerConnectionParameters parameters) {
        if (connected) {
            return;
        }
        connected = true;
        this.videoCapturer = videoCapturer;
        if (videoCapturer != null) {
            videoCapturer.startCapture(parameters.videoWidth, parameters.videoHeight, parameters.videoFps);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void close() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        connected = false;
    }
}
