/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps), whose real map cannot draw without
 * Google Play services. A support Fragment whose view (MapSurfaceView) shows the stand-in GoogleMap. getMapAsync answers
 * through the main looper once the fragment's view exists. The GoogleMap (markers, polylines, camera) lives as long as
 * the fragment, so a recreated view shows the same map.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private MapSurfaceView surface;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null");
        }
        pending.add(callback);
        if (surface != null) {
            deliverPending();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurfaceView(inflater.getContext(), map());
        map().attach(surface);
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverPending();
    }

    @Override
    public void onDestroyView() {
        if (surface != null) {
            map().detach(surface);
            surface = null;
        }
        super.onDestroyView();
    }

    private GoogleMap map() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }

    private void deliverPending() {
        if (pending.isEmpty()) {
            return;
        }
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        final GoogleMap readyMap = map();
        mainHandler.post(() -> {
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(readyMap);
            }
        });
    }
}
