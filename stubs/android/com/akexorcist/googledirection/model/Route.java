/*
 * Stand-in for com.akexorcist.googledirection.model.Route (akexorcist GoogleDirectionLibrary): one way from origin to
 * destination, made of legs. getTotalDistance/getTotalDuration (which the app calls) sum the legs' values in metres and
 * seconds.
 */
package com.akexorcist.googledirection.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Route {
    private final List<Leg> legList;

    public Route(List<Leg> legList) {
        this.legList = Collections.unmodifiableList(new ArrayList<>(legList));
    }

    public List<Leg> getLegList() {
        return legList;
    }

    /** Metres. */
    public long getTotalDistance() {
        long total = 0;
        for (Leg leg : legList) {
            total += Long.parseLong(leg.getDistance().getValue());
        }
        return total;
    }

    /** Seconds. */
    public long getTotalDuration() {
        long total = 0;
        for (Leg leg : legList) {
            total += Long.parseLong(leg.getDuration().getValue());
        }
        return total;
    }
}
