/*
 * Stand-in for com.google.android.libraries.places.api.model.RectangularBounds (Google Places SDK): a south-west /
 * north-east box.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            throw new NullPointerException("southwest and northeast must not be null");
        }
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        }
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }
}
