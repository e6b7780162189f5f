/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), whose real map cannot draw without Google Play
 * services. It keeps the map's state (markers, polylines, camera, map type) and shows it in the SupportMapFragment's
 * view (see MapSurfaceView): each marker is a clickable view whose text and content description are its title, each
 * polyline is drawn and has a clickable label "polyline <index>", and a click on the empty map is a map click at the
 * camera's target. Listeners are called as the real map calls them. No base map is drawn.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelBridge;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed; false lets the map show the info window and centre the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextMarkerId;
    private int nextPolylineId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnPolylineClickListener polylineClickListener;
    private MapSurfaceView view;

    GoogleMap() {
    }

    // ---- settings

    public void setMapType(int type) {
        mapType = type;
        onMain(this::invalidateView);
    }

    public int getMapType() {
        return mapType;
    }

    /** Only checks the style (no base map is drawn to style): false, as the real map answers, when not a JSON array. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(MapModelBridge.styleJson(style));
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        return true;
    }

    /** Changes nothing: the stand-in map has no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Changes nothing: the stand-in map has no traffic layer. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- listeners

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    // ---- shapes

    public Marker addMarker(MarkerOptions options) {
        final Marker[] ref = new Marker[1];
        Marker marker = MapModelBridge.newMarker("m" + (nextMarkerId++), options, () -> onMarkerChanged(ref[0]));
        ref[0] = marker;
        synchronized (markers) {
            markers.add(marker);
        }
        onMain(() -> {
            if (view != null) view.addMarkerView(marker);
        });
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] ref = new Polyline[1];
        Polyline polyline = MapModelBridge.newPolyline("pl" + (nextPolylineId++), options, () -> onPolylineChanged(ref[0]));
        ref[0] = polyline;
        synchronized (polylines) {
            polylines.add(polyline);
        }
        onMain(() -> {
            if (view != null) view.addPolylineView(polyline);
        });
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
        onMain(() -> {
            if (view != null) view.rebuild();
        });
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The stand-in moves at once; the callback's onFinish comes through the main looper, as after an animation. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        moveTo(update);
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    // ---- package-private: the view and its clicks

    List<Marker> markersSnapshot() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    List<Polyline> polylinesSnapshot() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    int polylineIndex(Polyline polyline) {
        synchronized (polylines) {
            return polylines.indexOf(polyline);
        }
    }

    void attach(MapSurfaceView surface) {
        view = surface;
        surface.rebuild();
    }

    void detach(MapSurfaceView surface) {
        if (view == surface) {
            view = null;
        }
    }

    void markerViewClicked(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
        moveTo(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    void polylineViewClicked(Polyline polyline) {
        if (!polyline.isClickable()) {
            // A non-clickable line lets the tap through to the map.
            mapViewClicked();
            return;
        }
        if (polylineClickListener != null) {
            polylineClickListener.onPolylineClick(polyline);
        }
    }

    void mapViewClicked() {
        for (Marker marker : markersSnapshot()) {
            marker.hideInfoWindow();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(camera.target);
        }
    }

    private void onMarkerChanged(Marker marker) {
        if (marker.isInfoWindowShown()) {
            // The map keeps one info window open at a time.
            for (Marker other : markersSnapshot()) {
                if (other != marker && other.isInfoWindowShown()) {
                    other.hideInfoWindow();
                }
            }
        }
        onMain(() -> {
            if (view != null) view.updateMarkerView(marker);
        });
    }

    private void onPolylineChanged(Polyline polyline) {
        onMain(() -> {
            if (view != null) view.updatePolylineView(polyline);
        });
    }

    private void moveTo(CameraUpdate update) {
        camera = update.applyTo(camera);
        onMain(this::cameraChanged);
    }

    private void cameraChanged() {
        if (view != null) view.cameraChanged();
    }

    private void invalidateView() {
        if (view != null) view.invalidate();
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
