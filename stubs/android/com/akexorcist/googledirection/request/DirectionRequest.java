/*
 * Stand-in for the request builder of akexorcist GoogleDirectionLibrary (GoogleDirection.withServerKey(...).from(...)
 * .to(...)...execute(callback)). execute computes the routes locally (RoutePlanner) and delivers the callback through
 * the main looper: onDirectionSuccess with status "OK", or onDirectionFailure when origin or destination is missing.
 */
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class DirectionRequest {
    private final String apiKey;
    private final List<String> avoid = new ArrayList<>();
    private LatLng origin;
    private LatLng destination;
    private boolean alternatives;
    private boolean optimizeWaypoints;
    private String transportMode = TransportMode.DRIVING;

    public DirectionRequest(String apiKey) {
        this.apiKey = apiKey;
    }

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** Kept only: the local route maker knows no tolls, highways or ferries. */
    public DirectionRequest avoid(String avoidType) {
        avoid.add(avoidType);
        return this;
    }

    public DirectionRequest alternativeRoute(boolean alternative) {
        this.alternatives = alternative;
        return this;
    }

    /** Kept only: requests here have no waypoints. */
    public DirectionRequest optimizeWaypoints(boolean optimize) {
        this.optimizeWaypoints = optimize;
        return this;
    }

    /** The travel mode (a TransportMode value); it sets the speed used for durations. */
    public DirectionRequest transitMode(String mode) {
        return transportMode(mode);
    }

    public DirectionRequest transportMode(String mode) {
        this.transportMode = mode == null ? TransportMode.DRIVING : mode;
        return this;
    }

    public void execute(final DirectionCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (origin == null || destination == null) {
            final Throwable error = new IllegalArgumentException("Origin and destination are required");
            main.post(() -> {
                if (callback != null) callback.onDirectionFailure(error);
            });
            return;
        }
        final Direction direction;
        try {
            direction = RoutePlanner.plan(origin, destination, alternatives, transportMode);
        } catch (RuntimeException e) {
            main.post(() -> {
                if (callback != null) callback.onDirectionFailure(e);
            });
            return;
        }
        main.post(() -> {
            if (callback != null) callback.onDirectionSuccess(direction);
        });
    }
}
