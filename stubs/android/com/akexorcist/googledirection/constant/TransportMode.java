/*
 * Stand-in for com.akexorcist.googledirection.constant.TransportMode (akexorcist GoogleDirectionLibrary): how to travel.
 */
package com.akexorcist.googledirection.constant;

public final class TransportMode {
    public static final String DRIVING = "driving";
    public static final String WALKING = "walking";
    public static final String BICYCLING = "bicycling";
    public static final String TRANSIT = "transit";

    private TransportMode() {
    }
}
