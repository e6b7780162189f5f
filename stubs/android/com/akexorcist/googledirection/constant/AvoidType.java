/*
 * Stand-in for com.akexorcist.googledirection.constant.AvoidType (akexorcist GoogleDirectionLibrary), which no registry
 * serves: the features a route may avoid.
 */
package com.akexorcist.googledirection.constant;

public final class AvoidType {
    public static final String TOLLS = "tolls";
    public static final String HIGHWAYS = "highways";
    public static final String FERRIES = "ferries";
    public static final String INDOOR = "indoor";

    private AvoidType() {
    }
}
