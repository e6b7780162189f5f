package com.calravo.peep.entity.route_view;

/**
 * Route figures for one polyline. durationInText holds a nullable Long, not text, while
 * distanceInMeter defaults to 0.
 */
public class PolyLineTagData {
    private long distanceInMeter;
    private Long durationInText;
    private int polyLineTag;

    public long getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(long distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public Long getDurationInText() {
        return durationInText;
    }

    public void setDurationInText(Long durationInText) {
        this.durationInText = durationInText;
    }

    public int getPolyLineTag() {
        return polyLineTag;
    }

    public void setPolyLineTag(int polyLineTag) {
        this.polyLineTag = polyLineTag;
    }
}
