/*
 * Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC), which no registry serves: a SurfaceView that takes video frames.
 * It can be initialised once until released and accepts its settings; it draws nothing and drops every frame (no
 * frames are produced here).
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private boolean initialized;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** rendererEvents are never called: no frame is ever rendered. */
    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        initialized = true;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public synchronized void release() {
        initialized = false;
    }

    /** Drops the frame: the stand-in frame holds no buffers to release. */
    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
    }
}
