/*
 * Part of the GoogleDirection stand-in (not a class of the real library): makes routes between two points without a
 * server. Route 0 is the straight path; with alternatives, up to two "L"-shaped paths through the corners
 * (origin latitude, destination longitude) and (destination latitude, origin longitude) follow. Each route has one leg
 * whose points are interpolated about every 50 m; its distance is the haversine length of the path and its duration
 * comes from a city speed for the travel mode (driving 20 km/h).
 */
package com.akexorcist.googledirection.request;

import com.akexorcist.googledirection.constant.RequestResult;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class RoutePlanner {
    private static final double EARTH_RADIUS_M = 6371009.0;
    private static final double STEP_M = 50.0;
    /** Corners closer than this to an end make a path no different from the straight one. */
    private static final double MIN_CORNER_OFFSET_M = 30.0;

    private RoutePlanner() {
    }

    static Direction plan(LatLng origin, LatLng destination, boolean alternatives, String mode) {
        List<Route> routes = new ArrayList<>();
        routes.add(route("Direct", Arrays.asList(origin, destination), mode));
        if (alternatives) {
            LatLng[] corners = {
                    new LatLng(origin.latitude, destination.longitude),
                    new LatLng(destination.latitude, origin.longitude)};
            for (LatLng corner : corners) {
                if (distance(corner, origin) >= MIN_CORNER_OFFSET_M && distance(corner, destination) >= MIN_CORNER_OFFSET_M) {
                    routes.add(route("Via " + coordinates(corner), Arrays.asList(origin, corner, destination), mode));
                }
            }
        }
        return new Direction(RequestResult.OK, null, routes);
    }

    private static Route route(String summary, List<LatLng> waypoints, String mode) {
        List<LatLng> points = new ArrayList<>();
        points.add(waypoints.get(0));
        for (int i = 1; i < waypoints.size(); i++) {
            LatLng a = waypoints.get(i - 1);
            LatLng b = waypoints.get(i);
            int steps = Math.max(1, (int) Math.ceil(distance(a, b) / STEP_M));
            for (int k = 1; k <= steps; k++) {
                double f = (double) k / steps;
                points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f));
            }
        }
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        long distanceM = Math.round(metres);
        long durationS = Math.round(metres / speedMetresPerSecond(mode));
        Leg leg = new Leg(coordinates(waypoints.get(0)), coordinates(waypoints.get(waypoints.size() - 1)), points,
                new Info(distanceText(distanceM), String.valueOf(distanceM)),
                new Info(durationText(durationS), String.valueOf(durationS)));
        return new Route(summary, Arrays.asList(leg));
    }

    private static double speedMetresPerSecond(String mode) {
        double kmh;
        if (TransportMode.WALKING.equals(mode)) {
            kmh = 5;
        } else if (TransportMode.BICYCLING.equals(mode)) {
            kmh = 12;
        } else if (TransportMode.TRANSIT.equals(mode)) {
            kmh = 15;
        } else {
            kmh = 20;
        }
        return kmh * 1000.0 / 3600.0;
    }

    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static String coordinates(LatLng point) {
        return String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
    }

    private static String distanceText(long metres) {
        if (metres < 1000) {
            return metres + " m";
        }
        return String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    private static String durationText(long seconds) {
        long minutes = Math.round(seconds / 60.0);
        if (seconds > 0 && minutes == 0) {
            minutes = 1;
        }
        if (minutes < 60) {
            return minutes + (minutes == 1 ? " min" : " mins");
        }
        long hours = minutes / 60;
        long rest = minutes % 60;
        return hours + (hours == 1 ? " hour " : " hours ") + rest + (rest == 1 ? " min" : " mins");
    }
}
