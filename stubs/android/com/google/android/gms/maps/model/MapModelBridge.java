/*
 * Not part of the Maps API: the glue between this package's stand-in model classes and the stand-in GoogleMap in
 * com.google.android.gms.maps (Java packages leave no other way to reach the package-private parts). The app does not
 * use it.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class MapModelBridge {
    private MapModelBridge() {
    }

    public static Marker newMarker(String id, MarkerOptions options, Runnable onChange) {
        return new Marker(id, options, onChange);
    }

    public static Polyline newPolyline(String id, PolylineOptions options, Runnable onChange) {
        return new Polyline(id, options, onChange);
    }

    /** The marker's current icon bitmap, or null for the default pin. */
    public static Bitmap iconBitmap(Marker marker) {
        BitmapDescriptor icon = marker.icon();
        return icon == null ? null : icon.bitmap;
    }

    public static float anchorU(Marker marker) {
        return marker.anchorU();
    }

    public static float anchorV(Marker marker) {
        return marker.anchorV();
    }

    public static String styleJson(MapStyleOptions options) {
        return options.json;
    }
}
