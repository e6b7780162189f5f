/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK), which no registry serves. The search
 * server is replaced by StandInPlacesClient, which answers from a small table of named places in Dhaka (DhakaPlaces).
 * Any API key is accepted.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (context == null || key == null) {
            throw new NullPointerException("context and API key must not be null");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new StandInPlacesClient();
    }
}
