/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker put on the stand-in GoogleMap.
 * Every change is reported to the map, which shows the marker as a clickable view carrying its title.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final Runnable onChange;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    Marker(String id, MarkerOptions options, Runnable onChange) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Marker position must be set");
        }
        this.id = id;
        this.onChange = onChange;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    /** Shows the info window (the map keeps at most one open); a marker without a title has none. */
    public void showInfoWindow() {
        if (title == null) {
            return;
        }
        infoWindowShown = true;
        onChange.run();
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            onChange.run();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    BitmapDescriptor icon() {
        return icon;
    }

    float anchorU() {
        return anchorU;
    }

    float anchorV() {
        return anchorV;
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + position + ", title=" + title + "}";
    }
}
