/*
 * Binds and releases BroadCasterActivity's SurfaceViewRenderer: the constructor finds the view
 * with id vGLSurfaceViewCall under a root view and writes it into the activity's field, and unbind
 * nulls that field again.
 */
package com.calravo.peep.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

import org.webrtc.SurfaceViewRenderer;


public class BroadCasterActivity_ViewBinding implements Unbinder {
    private BroadCasterActivity target;

    @UiThread
    public BroadCasterActivity_ViewBinding(BroadCasterActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BroadCasterActivity_ViewBinding(BroadCasterActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or if the view is not a SurfaceViewRenderer.
        target.vGLSurfaceViewCall = Utils.findRequiredViewAsType(source, R.id.vGLSurfaceViewCall, "field 'vGLSurfaceViewCall'", SurfaceViewRenderer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BroadCasterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;

        target.vGLSurfaceViewCall = null;
    }
}
