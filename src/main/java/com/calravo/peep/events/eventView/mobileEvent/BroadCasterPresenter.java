/*
 * peerConnectionClient is the shared state: null until initPeerConfig, and set back to null by
 * disconnect, so a call after disconnect needs initPeerConfig first. startCall reads the capturer,
 * EGL context and renderer from the attached view, and does nothing without a view or while
 * already connected.
 */
package com.calravo.peep.events.eventView.mobileEvent;

import android.app.Application;
import android.util.Log;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionClient;
import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionParameters;
import com.nhancv.webrtcpeer.rtc_peer.config.DefaultConfig;

import org.webrtc.VideoCapturer;

/**
 * Broadcasts the phone's camera: initPeerConfig sets the peer up, startCall starts sending the
 * camera (shown in the view's local renderer), disconnect ends the broadcast and closes the view.
 */
public class BroadCasterPresenter extends MvpBasePresenter<BroadCasterView> {
    private static final String TAG = BroadCasterPresenter.class.getSimpleName();

    private Application application;
    private DefaultConfig defaultConfig;
    private PeerConnectionParameters peerConnectionParameters;
    private PeerConnectionClient peerConnectionClient;

    public BroadCasterPresenter(Application application) {
        this.application = application;
    }

    public void initPeerConfig() {
        defaultConfig = new DefaultConfig();
        // Sends the camera only, at 1280x720 and 30 frames per second.
        peerConnectionParameters = new PeerConnectionParameters(true, 1280, 720, 30);
        peerConnectionClient = new PeerConnectionClient(application.getApplicationContext());
    }

    public void startCall() {
        // Refuses to start before initPeerConfig, after disconnect, or with no attached view,
        // since the view supplies the capturer and renderer.
        if (peerConnectionClient == null || !isViewAttached()) {
            Log.e(TAG, "The peer is not set up for a call.");
            return;
        }
        // A second startCall while connected is ignored, so no second peer connection is made.
        if (peerConnectionClient.isConnected()) {
            return;
        }
        VideoCapturer videoCapturer = null;
        // With video disabled the capturer stays null and createVideoCapturer is not asked for.
        if (peerConnectionParameters.videoCallEnabled) {
            videoCapturer = getView().createVideoCapturer();
        }
        peerConnectionClient.createPeerConnection(getView().getEglBaseContext(), getView().getLocalProxyRenderer(),
                videoCapturer, peerConnectionParameters);
        getView().logAndToast("Broadcasting");
    }

    public void disconnect() {
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        // The peer is closed even without a view; only the view's own disconnect needs it
        // attached.
        if (isViewAttached()) {
            getView().disconnect();
        }
    }

    /**
     * Null until initPeerConfig has run.
     */
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }
}
