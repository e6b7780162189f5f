/*
 * Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK), which no registry serves.
 * Made by Places.createClient; answered by a small table of places in Dhaka.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
