/*
 * Stand-in for com.akexorcist.googledirection.model.Leg (akexorcist GoogleDirectionLibrary): one stretch of a route,
 * with its path points, distance (metres) and duration (seconds).
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Leg {
    private final String startAddress;
    private final String endAddress;
    private final ArrayList<LatLng> directionPoints;
    private final Info distance;
    private final Info duration;

    public Leg(String startAddress, String endAddress, List<LatLng> directionPoints, Info distance, Info duration) {
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.directionPoints = new ArrayList<>(directionPoints);
        this.distance = distance;
        this.duration = duration;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /** The path of the leg (a copy). */
    public ArrayList<LatLng> getDirectionPoint() {
        return new ArrayList<>(directionPoints);
    }

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }
}
