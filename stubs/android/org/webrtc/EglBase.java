/*
 * Stand-in for org.webrtc.EglBase (WebRTC), which no registry serves: there is no media stack here, so this EGL holder
 * only hands out a context object that renderers can be initialised with.
 */
package org.webrtc;

public class EglBase {
    /** The shared EGL context given to renderers; the stand-in context carries nothing. */
    public interface Context {
    }

    private final Context context = new Context() {
    };
    private boolean released;

    protected EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (released) {
            throw new IllegalStateException("EglBase has been released");
        }
        return context;
    }

    public void release() {
        released = true;
    }
}
