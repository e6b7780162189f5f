/*
 * Part of the Google Places stand-in (not a class of the real SDK): the PlacesClient that replaces the search server.
 * Autocomplete matches the query case-insensitively against the name and the area of the places in DhakaPlaces (names
 * starting with the query first, at most 5 answers, none for a country other than "BD"); fetchPlace answers the place by
 * id with the requested fields, and an unknown id gives a failed Task (ApiException). Tasks are already complete, so
 * Tasks.await returns at once and listeners run through the main looper.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StandInPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        String country = request.getCountry();
        if (!query.isEmpty() && (country == null || country.equalsIgnoreCase("BD"))) {
            List<DhakaPlaces.Entry> first = new ArrayList<>();
            List<DhakaPlaces.Entry> then = new ArrayList<>();
            for (DhakaPlaces.Entry entry : DhakaPlaces.ALL) {
                String name = entry.name.toLowerCase(Locale.ROOT);
                if (name.startsWith(query)) {
                    first.add(entry);
                } else if (name.contains(query) || entry.area.toLowerCase(Locale.ROOT).contains(query)) {
                    then.add(entry);
                }
            }
            first.addAll(then);
            for (DhakaPlaces.Entry entry : first) {
                if (predictions.size() == MAX_PREDICTIONS) {
                    break;
                }
                predictions.add(AutocompletePrediction.builder(entry.id)
                        .setPrimaryText(entry.name)
                        .setSecondaryText(entry.secondaryAddress())
                        .setFullText(entry.address())
                        .build());
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        DhakaPlaces.Entry entry = DhakaPlaces.byId(request.getPlaceId());
        if (entry == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
        List<Place.Field> fields = request.getPlaceFields();
        Place.Builder place = Place.builder();
        if (fields.contains(Place.Field.ID)) place.setId(entry.id);
        if (fields.contains(Place.Field.NAME)) place.setName(entry.name);
        if (fields.contains(Place.Field.ADDRESS)) place.setAddress(entry.address());
        if (fields.contains(Place.Field.LAT_LNG)) place.setLatLng(new LatLng(entry.lat, entry.lng));
        return Tasks.forResult(FetchPlaceResponse.newInstance(place.build()));
    }
}
