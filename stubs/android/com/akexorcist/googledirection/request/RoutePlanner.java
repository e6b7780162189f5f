/*
 * Part of the GoogleDirection stand-in (not a class of the real library): makes routes between two points without a
 * server. Route 0 is the straight path; with alternatives, up to two "L"-shaped paths through the corners
 * (origin latitude, destination longitude) and (destination latitude, origin longitude) follow. Each route has one leg
 * whose points are interpolated about every 50 m; its distance is the great-circle length of the path (SphericalUtil)
 * and its duration comes from a city driving speed (20 km/h).
 */
package com.akexorcist.googledirection.request;

import com.akexorcist.googledirection.constant.RequestResult;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class RoutePlanner {
    private static final double STEP_M = 50.0;
    /** Corners closer than this to an end make a path no different from the straight one. */
    private static final double MIN_CORNER_OFFSET_M = 30.0;
    private static final double DRIVING_METRES_PER_SECOND = 20 * 1000.0 / 3600.0;

    private RoutePlanner() {
    }

    static Direction plan(LatLng origin, LatLng destination, boolean alternatives) {
        List<Route> routes = new ArrayList<>();
        routes.add(route(Arrays.asList(origin, destination)));
        if (alternatives) {
            LatLng[] corners = {
                    new LatLng(origin.latitude, destination.longitude),
                    new LatLng(destination.latitude, origin.longitude)};
            for (LatLng corner : corners) {
                if (SphericalUtil.computeDistanceBetween(corner, origin) >= MIN_CORNER_OFFSET_M
                        && SphericalUtil.computeDistanceBetween(corner, destination) >= MIN_CORNER_OFFSET_M) {
                    routes.add(route(Arrays.asList(origin, corner, destination)));
                }
            }
        }
        return new Direction(RequestResult.OK, routes);
    }

    private static Route route(List<LatLng> waypoints) {
        List<LatLng> points = new ArrayList<>();
        points.add(waypoints.get(0));
        for (int i = 1; i < waypoints.size(); i++) {
            LatLng a = waypoints.get(i - 1);
            LatLng b = waypoints.get(i);
            int steps = Math.max(1, (int) Math.ceil(SphericalUtil.computeDistanceBetween(a, b) / STEP_M));
            for (int k = 1; k <= steps; k++) {
                double f = (double) k / steps;
                points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f));
            }
        }
        double metres = SphericalUtil.computeLength(points);
        long distanceM = Math.round(metres);
        long durationS = Math.round(metres / DRIVING_METRES_PER_SECOND);
        Leg leg = new Leg(coordinates(waypoints.get(0)), coordinates(waypoints.get(waypoints.size() - 1)), points,
                new Info(String.valueOf(distanceM)), new Info(String.valueOf(durationS)));
        return new Route(Arrays.asList(leg));
    }

    private static String coordinates(LatLng point) {
        return String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
    }
}
