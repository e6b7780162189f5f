/*
 * Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's UI switches. The stand-in map has
 * no such controls, so the switches change nothing.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
