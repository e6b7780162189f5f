/*
 * Stand-in for com.akexorcist.googledirection.model.Direction (akexorcist GoogleDirectionLibrary): the answer of a route
 * request: a status and the routes found.
 */
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.constant.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Direction {
    private final String status;
    private final List<Route> routeList;

    public Direction(String status, List<Route> routeList) {
        this.status = status;
        this.routeList = Collections.unmodifiableList(new ArrayList<>(routeList));
    }

    public boolean isOK() {
        return RequestResult.OK.equals(status);
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
