/*
 * Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC), which no registry serves: a SurfaceView that takes video frames.
 * It keeps its settings and, once initialised, reports the first frame and resolution changes to its RendererEvents;
 * it draws nothing (no frames are produced here).
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private boolean initialized;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean hardwareScaler;
    private boolean mirror;
    private int framesRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        initialized = true;
        this.rendererEvents = rendererEvents;
        framesRendered = 0;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        this.hardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public synchronized void release() {
        initialized = false;
        rendererEvents = null;
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        RendererCommon.RendererEvents events;
        boolean first;
        boolean resized;
        synchronized (this) {
            if (!initialized || frame == null) {
                return;
            }
            events = rendererEvents;
            first = framesRendered == 0;
            resized = frame.width != frameWidth || frame.height != frameHeight || frame.rotationDegree != frameRotation;
            framesRendered++;
            frameWidth = frame.width;
            frameHeight = frame.height;
            frameRotation = frame.rotationDegree;
        }
        if (events != null) {
            if (first) events.onFirstFrameRendered();
            if (resized) events.onFrameResolutionChanged(frame.width, frame.height, frame.rotationDegree);
        }
    }
}
