/*
 * Stand-in for com.nhancv:npermission (NPermission), which no registry serves: asks for one runtime permission at a time
 * for an activity that implements NPermission.OnPermissionResult. A permission already held is reported granted at once;
 * otherwise it is asked through ActivityCompat.requestPermissions (request code REQUEST_PERMISSION_CODE), and the answer,
 * which the activity forwards to onRequestPermissionsResult, is reported to that activity's onPermissionResult.
 */
package com.nhancv.npermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class NPermission {
    public static final int REQUEST_PERMISSION_CODE = 0x4E50;
    private static final String TAG = "NPermission";

    public interface OnPermissionResult {
        void onPermissionResult(String permission, boolean isGranted);
    }

    private final boolean showLog;
    private OnPermissionResult waiting;

    public NPermission(boolean isShowLog) {
        this.showLog = isShowLog;
    }

    public void requestPermission(Activity activity, String permission) {
        if (!(activity instanceof OnPermissionResult)) {
            throw new IllegalArgumentException("The activity must implement NPermission.OnPermissionResult");
        }
        OnPermissionResult listener = (OnPermissionResult) activity;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            log(permission + " already granted");
            listener.onPermissionResult(permission, true);
            return;
        }
        log("asking for " + permission);
        waiting = listener;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION_CODE || waiting == null || permissions == null) {
            return;
        }
        OnPermissionResult listener = waiting;
        waiting = null;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            log(permissions[i] + (granted ? " granted" : " denied"));
            listener.onPermissionResult(permissions[i], granted);
        }
    }

    private void log(String message) {
        if (showLog) {
            Log.d(TAG, message);
        }
    }
}
