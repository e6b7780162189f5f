/*
 * Stand-in for com.akexorcist.googledirection.GoogleDirection (akexorcist GoogleDirectionLibrary), which no registry
 * serves. The Directions server is replaced by a local route maker (request.RoutePlanner): see DirectionRequest. Any
 * server key is accepted.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public final class GoogleDirection {
    private GoogleDirection() {
    }

    public static DirectionRequest withServerKey(String apiKey) {
        return new DirectionRequest();
    }
}
