/*
 * Host-screen actions for requesting storage permission and saving a bitmap.
 */
package com.calravo.peep.snap;

import android.graphics.Bitmap;

public interface AskStoragePermission {
    void askStoragePermission();
    void download(Bitmap bitmap);
}
