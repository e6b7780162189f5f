/*
 * Stand-in for the request builder of akexorcist GoogleDirectionLibrary (GoogleDirection.withServerKey(...).from(...)
 * .to(...)...execute(callback)). execute computes driving routes locally (RoutePlanner) and delivers the callback
 * through the main looper: onDirectionSuccess with status "OK", or onDirectionFailure when origin or destination is
 * missing.
 */
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

public final class DirectionRequest {
    private LatLng origin;
    private LatLng destination;
    private boolean alternatives;

    public DirectionRequest() {
    }

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** Changes nothing: the local route maker knows no tolls, highways or ferries. */
    public DirectionRequest avoid(String avoidType) {
        return this;
    }

    public DirectionRequest alternativeRoute(boolean alternative) {
        this.alternatives = alternative;
        return this;
    }

    /** Changes nothing: requests here have no waypoints. */
    public DirectionRequest optimizeWaypoints(boolean optimize) {
        return this;
    }

    /** Changes nothing: the app asks for TransportMode.DRIVING, the one mode the local route maker plans. */
    public DirectionRequest transitMode(String mode) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        Runnable answer;
        if (origin == null || destination == null) {
            Throwable error = new IllegalArgumentException("Origin and destination are required");
            answer = () -> callback.onDirectionFailure(error);
        } else {
            try {
                Direction direction = RoutePlanner.plan(origin, destination, alternatives);
                answer = () -> callback.onDirectionSuccess(direction);
            } catch (RuntimeException e) {
                answer = () -> callback.onDirectionFailure(e);
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
