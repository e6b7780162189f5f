/*
 * Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's UI switches. The stand-in map has
 * no such controls, so the switches are only kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
