/*
 * Supplies Places autocomplete predictions to an autocomplete text field through a custom Filter.
 * The filter's performFiltering runs getAutocomplete on the filter's worker thread, which blocks
 * on a Places prediction request limited to country "BD". publishResults then swaps the whole
 * result list into mResultList only when results are non-empty. getCount, getItem and getView read
 * only from mResultList, and picking a suggestion puts that prediction's full text into the field.
 */
package com.calravo.peep.homePage.routeView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.calravo.peep.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    /**
     * Replaced as a whole by publishResults and never appended to; it starts empty, so getCount is
     * 0 until the first non-empty result.
     */
    private ArrayList<AutocompletePrediction> mResultList = new ArrayList<>();
    private PlacesClient placesClient;
    private Boolean isFrom;

    public AutoCompleteAdapter(Context context, PlacesClient placesClient, Boolean isFrom) {
        // ArrayAdapter inflates rows from this layout and writes each item's toString into text1,
        // which getView then overwrites.
        super(context, R.layout.autocomplete_place_item, android.R.id.text1);
        this.placesClient = placesClient;
        this.isFrom = isFrom;
    }

    /**
     * Count and items come only from mResultList, so the list shown is whatever the last non-empty
     * filter result published (none before the first).
     */
    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call inflates or reuses the row; the layout must also contain text2, or
        // textView2 is null and setText throws.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        TextView textView1 = row.findViewById(android.R.id.text1);
        TextView textView2 = row.findViewById(android.R.id.text2);
        if (item != null) {
            // A null CharacterStyle gets plain text with no highlighting of the matched part.
            textView1.setText(item.getPrimaryText(null));
            textView2.setText(item.getSecondaryText(null));
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();

                // A null constraint skips the request and publishes an empty list with count 0.
                if(charSequence!=null){
                    filterData = getAutocomplete(charSequence);
                }

                filterResults.values = filterData;
                // getAutocomplete returns null on failure, which becomes count 0 here.
                if(filterData != null) filterResults.count = filterData.size();
                else filterResults.count = 0;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On an empty or failed result the old list stays in mResultList;
                // notifyDataSetInvalidated only tells the view that data is no longer valid.
                if(filterResults!=null && filterResults.count >0){
                    // The cast holds because performFiltering stores either an ArrayList or null
                    // here, and null always comes with count 0.
                    mResultList = (ArrayList<AutocompletePrediction>) filterResults.values;
                    notifyDataSetChanged();
                }
                else{
                    notifyDataSetInvalidated();
                }

            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // This is the text inserted into the field when a suggestion is chosen, as
                    // opposed to the split primary and secondary lines shown in the row.
                    return   ((AutocompletePrediction) resultValue).getFullText(null);
                }else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
        return filter;
    }

    /**
     * Blocks the calling thread while waiting for the Places request, so it is only called from
     * performFiltering, off the main thread. It returns a fresh list of predictions, or null when
     * the call fails.
     */
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {

        // Bounds are built but not applied to the request
        RectangularBounds.newInstance(new LatLng(20.670883287, 88.0844222351),
                new LatLng(26.4465255803, 92.6727209818));
        // setCountry restricts predictions to the country with code "BD".
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint.toString())
                .setCountry("BD");

        FindAutocompletePredictionsRequest request = builder.build();


        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

        try {
            // Waits up to 60 seconds; a failure or timeout is only printed here, and the task is
            // then read below regardless.
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        try {
            // For a task that ended in failure, getResult throws RuntimeExecutionException, which
            // is caught below.
            FindAutocompletePredictionsResponse response = task.getResult();
            Log.i("TAG", "Query completed. Received " + response.getAutocompletePredictions().size() + " predictions.");
                // Copied into an ArrayList so the cast in publishResults holds.
                return  new ArrayList<>(response.getAutocompletePredictions());

        } catch (RuntimeExecutionException exception) {
            Toast.makeText(getContext(), "Error contacting API: " + exception.toString(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "Error getting autocomplete prediction API call", exception);
        }

        return null;
    }
}
