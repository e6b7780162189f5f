/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): an icon for a marker. Here it
 * simply holds the bitmap it was made from (null means the default marker pin).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
