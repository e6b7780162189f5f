/*
 * Stand-in for com.camerakit:camerakit (CameraKitView), which no registry serves: a plain view in place of the phone
 * camera preview. Once onStart is called (until onStop) it shows "Camera preview" on a dark background while the app
 * holds the CAMERA permission ("Camera off" otherwise). No frames are captured.
 */
package com.camerakit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CameraKitView extends FrameLayout {
    private final TextView label;
    private boolean started;

    public CameraKitView(Context context) {
        this(context, null);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0x10, 0x10, 0x10));
        label = new TextView(context);
        label.setTextColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void onStart() {
        started = true;
        refresh();
    }

    /** Stops the preview until onStart is called again. */
    public void onStop() {
        started = false;
        refresh();
    }

    /** Re-checks the camera permission after a permission answer. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        refresh();
    }

    /** Whether the (stand-in) preview runs. */
    private boolean isPreviewing() {
        return started && getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void refresh() {
        label.setText(isPreviewing() ? "Camera preview" : "Camera off");
    }
}
