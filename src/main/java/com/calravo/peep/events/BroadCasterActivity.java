package com.calravo.peep.events;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.events.eventView.mobileEvent.BroadCasterPresenter;
import com.calravo.peep.events.eventView.mobileEvent.BroadCasterView;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.nhancv.webrtcpeer.rtc_plugins.ProxyRenderer;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

/**
 * The broadcast preview on its own: the phone's front camera in vGLSurfaceViewCall while
 * BroadCasterPresenter broadcasts it. Back ends the broadcast.
 */
public class BroadCasterActivity extends MvpActivity<BroadCasterView, BroadCasterPresenter> implements BroadCasterView {

    SurfaceViewRenderer vGLSurfaceViewCall;

    private final ProxyRenderer localProxyRenderer = new ProxyRenderer();
    private EglBase rootEglBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broad_caster);
        ButterKnife.bind(this);
        rootEglBase = EglBase.create();
        vGLSurfaceViewCall.init(rootEglBase.getEglBaseContext(), null);
        localProxyRenderer.setTarget(vGLSurfaceViewCall);
        presenter.initPeerConfig();
        presenter.startCall();
    }

    @Override
    public BroadCasterPresenter createPresenter() {
        return new BroadCasterPresenter(getApplication());
    }

    @Override
    public void onBackPressed() {
        presenter.disconnect();
    }

    @Override
    public VideoCapturer createVideoCapturer() {
        CameraEnumerator enumerator = new Camera1Enumerator(presenter.getDefaultConfig().isCaptureToTexture());
        for (String deviceName : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(deviceName)) {
                return enumerator.createCapturer(deviceName, null);
            }
        }
        return null;
    }

    @Override
    public void disconnect() {
        localProxyRenderer.setTarget(null);
        vGLSurfaceViewCall.release();
        finish();
    }

    @Override
    public VideoRenderer.Callbacks getLocalProxyRenderer() {
        return localProxyRenderer;
    }

    @Override
    public EglBase.Context getEglBaseContext() {
        return rootEglBase.getEglBaseContext();
    }

    @Override
    public void logAndToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
