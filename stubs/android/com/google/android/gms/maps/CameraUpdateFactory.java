/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps): makes camera moves for the
 * stand-in GoogleMap.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Builds CameraUpdate values; newLatLng leaves zoom NaN, keeping the current zoom.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return new CameraUpdate(latLng, Float.NaN);
    }
}
