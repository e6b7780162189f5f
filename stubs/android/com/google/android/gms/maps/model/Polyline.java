/*
 * Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line on the stand-in GoogleMap. The map
 * draws it and shows a clickable label for it; changes to what is drawn are reported to the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final String id;
    private final Runnable onChange;
    private final List<LatLng> points;
    private int color;
    private float width;
    private boolean clickable;
    private Object tag;

    Polyline(String id, PolylineOptions options, Runnable onChange) {
        this.id = id;
        this.onChange = onChange;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.color = options.getColor();
        this.width = options.getWidth();
        this.clickable = options.isClickable();
    }

    public String getId() {
        return id;
    }

    /** Read-only, not copied: the points never change. */
    public List<LatLng> getPoints() {
        return points;
    }

    public void setWidth(float width) {
        this.width = width;
        onChange.run();
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    /** Not reported to the map: the map reads it at each tap. */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Polyline{" + id + ", " + points.size() + " points}";
    }
}
