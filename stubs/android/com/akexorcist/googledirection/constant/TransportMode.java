/*
 * Stand-in for com.akexorcist.googledirection.constant.TransportMode (akexorcist GoogleDirectionLibrary): how to travel.
 */
package com.akexorcist.googledirection.constant;

public final class TransportMode {
    public static final String DRIVING = "driving";

    private TransportMode() {
    }
}
