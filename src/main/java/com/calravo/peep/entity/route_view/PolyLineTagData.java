/*
 * Holds one route polyline's integer tag, its length in meters and its travel time in seconds,
 * with no checks or conversions in any setter.
 */
package com.calravo.peep.entity.route_view;

/**
 * Route figures for one polyline. durationInSeconds holds a nullable Long, while
 * distanceInMeter defaults to 0.
 */
public class PolyLineTagData {
    private long distanceInMeter;
    private Long durationInSeconds;
    private int polyLineTag;

    public long getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(long distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public Long getDurationInSeconds() {
        return durationInSeconds;
    }

    /**
     * Accepts null, and getDurationInSeconds returns it unchanged; unboxing that null to a long
     * throws NullPointerException.
     */
    public void setDurationInSeconds(Long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public int getPolyLineTag() {
        return polyLineTag;
    }

    public void setPolyLineTag(int polyLineTag) {
        this.polyLineTag = polyLineTag;
    }
}
