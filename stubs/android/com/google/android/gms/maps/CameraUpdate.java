/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera move, made by CameraUpdateFactory.
 * A null target keeps the current target; a NaN zoom keeps the current zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        newZoom = Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, newZoom));
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
