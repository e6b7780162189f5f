/*
 * Stand-in for com.google.android.libraries.places.api.model.RectangularBounds (Google Places SDK): a south-west /
 * north-east box. newInstance checks the corners as the real one does; nothing reads them back, so they are not kept.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class RectangularBounds {
    private RectangularBounds() {
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            throw new NullPointerException("southwest and northeast must not be null");
        }
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        }
        return new RectangularBounds();
    }
}
