/*
 * Stand-in for org.webrtc.Camera2Enumerator (WebRTC), which no registry serves: lists a back ("0") and a front ("1")
 * camera; their capturers start and stop without producing frames. isSupported is true from API 21 (Camera2's level).
 */
package org.webrtc;

import android.content.Context;
import android.os.Build;

public class Camera2Enumerator extends StandInCameras {
    public Camera2Enumerator(Context context) {
        super("0", "1");
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= 21;
    }
}
