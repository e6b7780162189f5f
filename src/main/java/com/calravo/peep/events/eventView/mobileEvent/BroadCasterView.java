/*
 * Mosby MVP view contract for broadcasting, exposing the WebRTC video capturer, local renderer and
 * EGL context to its presenter.
 */
package com.calravo.peep.events.eventView.mobileEvent;

import com.hannesdorfmann.mosby.mvp.MvpView;

import org.webrtc.EglBase;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

public interface BroadCasterView extends MvpView {
    VideoCapturer createVideoCapturer();
    void disconnect();
    VideoRenderer.Callbacks getLocalProxyRenderer();
    EglBase.Context getEglBaseContext();
    void logAndToast(final String msg);
}
