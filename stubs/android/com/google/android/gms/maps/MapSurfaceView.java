/*
 * Part of the Google Maps stand-in (not a class of the real library): the view of a SupportMapFragment. A plain
 * background with the polylines drawn on it; markers and polyline labels are child views placed by a Web Mercator
 * projection of the camera. A click on an empty area is a map click.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapModelBridge;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapSurfaceView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xEB, 0xE8, 0xE1);

    private final GoogleMap map;
    private final Map<Marker, TextView> markerViews = new LinkedHashMap<>();
    private final Map<Polyline, TextView> polylineViews = new LinkedHashMap<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    // The projection of the current pass (see project()).
    private double scale;
    private double cameraX;
    private double cameraY;

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setContentDescription("Google Map");
        setOnClickListener(v -> map.mapViewClicked());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Recreates every child view from the map's state. */
    void rebuild() {
        removeAllViews();
        markerViews.clear();
        polylineViews.clear();
        for (Polyline polyline : map.polylinesSnapshot()) {
            addPolylineView(polyline);
        }
        for (Marker marker : map.markersSnapshot()) {
            addMarkerView(marker);
        }
        invalidate();
    }

    void addMarkerView(final Marker marker) {
        if (markerViews.containsKey(marker)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setTextColor(Color.rgb(0x20, 0x21, 0x24));
        view.setOnClickListener(v -> map.markerViewClicked(marker));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        markerViews.put(marker, view);
        updateMarkerView(marker);
    }

    void updateMarkerView(Marker marker) {
        TextView view = markerViews.get(marker);
        if (view == null) {
            return;
        }
        String title = marker.getTitle();
        view.setText(title == null ? "" : title);
        view.setContentDescription(title != null ? title : "marker " + marker.getId());
        view.setCompoundDrawablesWithIntrinsicBounds(null, iconOf(marker), null, null);
        int pad = dp(2);
        if (marker.isInfoWindowShown()) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setCornerRadius(dp(4));
            bubble.setStroke(Math.max(1, dp(1)), Color.GRAY);
            view.setBackground(bubble);
            view.setTypeface(null, android.graphics.Typeface.BOLD);
            view.bringToFront();
        } else {
            view.setBackground(null);
            view.setTypeface(null, android.graphics.Typeface.NORMAL);
        }
        view.setPadding(pad, pad, pad, pad);
        requestLayout();
    }

    void addPolylineView(final Polyline polyline) {
        if (polylineViews.containsKey(polyline)) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(Color.WHITE);
        label.setPadding(dp(3), dp(1), dp(3), dp(1));
        label.setOnClickListener(v -> map.polylineViewClicked(polyline));
        // Labels sit below the markers.
        addView(label, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        polylineViews.put(polyline, label);
        updatePolylineView(polyline);
    }

    void updatePolylineView(Polyline polyline) {
        TextView label = polylineViews.get(polyline);
        if (label == null) {
            return;
        }
        String name = "polyline " + map.polylineIndex(polyline);
        label.setText(name);
        label.setContentDescription(name);
        GradientDrawable background = new GradientDrawable();
        background.setColor(polyline.getColor());
        background.setCornerRadius(dp(3));
        label.setBackground(background);
        label.setVisibility(polyline.getPoints().isEmpty() ? View.GONE : View.VISIBLE);
        requestLayout();
        invalidate();
    }

    void cameraChanged() {
        placeChildren();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    private void placeChildren() {
        project();
        for (Map.Entry<Marker, TextView> entry : markerViews.entrySet()) {
            Marker marker = entry.getKey();
            TextView view = entry.getValue();
            PointF p = toScreen(marker.getPosition());
            Drawable icon = view.getCompoundDrawables()[1];
            int iconWidth = icon != null ? icon.getBounds().width() : view.getWidth();
            int iconHeight = icon != null ? icon.getBounds().height() : view.getHeight();
            float anchorX = (view.getWidth() - iconWidth) / 2f + MapModelBridge.anchorU(marker) * iconWidth;
            float anchorY = view.getPaddingTop() + MapModelBridge.anchorV(marker) * iconHeight;
            view.setTranslationX(p.x - anchorX);
            view.setTranslationY(p.y - anchorY);
        }
        for (Map.Entry<Polyline, TextView> entry : polylineViews.entrySet()) {
            List<LatLng> points = entry.getKey().getPoints();
            if (points.isEmpty()) {
                continue;
            }
            TextView label = entry.getValue();
            // Halfway along the list of points: between its two middle points.
            PointF a = toScreen(points.get((points.size() - 1) / 2));
            PointF b = toScreen(points.get(points.size() / 2));
            PointF p = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
            label.setTranslationX(p.x - label.getWidth() / 2f);
            label.setTranslationY(p.y - label.getHeight() / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every map type other than MAP_TYPE_NONE gets the same flat colour, whereas the real map
        // shows different tiles for each type.
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_NONE ? Color.WHITE : BACKGROUND);
        project();
        // The map's polylines, in the order they were added (polylineViews follows the map on the main thread).
        for (Polyline polyline : polylineViews.keySet()) {
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            linePaint.setColor(polyline.getColor());
            linePaint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Takes the camera's projection for a drawing or placing pass. Web Mercator: the world is 256 dp wide at zoom 0 and
     * doubles with each zoom level.
     */
    private void project() {
        // Only target and zoom are used, so the camera's tilt and bearing never tilt or rotate
        // this view, unlike the real map.
        CameraPosition camera = map.getCameraPosition();
        scale = 256.0 * density * Math.pow(2, camera.zoom);
        double[] c = world(camera.target, scale);
        cameraX = c[0];
        cameraY = c[1];
    }

    /** The point on the screen, by the projection of the current pass (the camera's target at the centre). */
    private PointF toScreen(LatLng point) {
        double[] w = world(point, scale);
        return new PointF((float) (getWidth() / 2.0 + w[0] - cameraX), (float) (getHeight() / 2.0 + w[1] - cameraY));
    }

    private static double[] world(LatLng point, double scale) {
        double x = (point.longitude + 180.0) / 360.0 * scale;
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    private Drawable iconOf(Marker marker) {
        Bitmap bitmap = MapModelBridge.iconBitmap(marker);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            return drawable;
        }
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.rgb(0xEA, 0x43, 0x35));
        pin.setStroke(Math.max(1, dp(2)), Color.WHITE);
        pin.setSize(dp(16), dp(16));
        return pin;
    }

    private int dp(float value) {
        return Math.round(value * density);
    }
}
