/*
 * Fetches a live stream URL for a token and a list of camera ids through a GraphQL query and
 * reports the outcome to a StreamInterface listener. getStream enqueues the query, so it returns
 * at once and the listener is called later from the callback. A successful answer reaches
 * onStreamListLoadSuccess as a StreamData holding the URL; a failed request or a response without
 * data reaches onLoadFailed.
 */
package com.calravo.peep.stream;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryStreamUrlQuery;
import com.calravo.peep.entity.livestream.StreamData;

import java.util.List;

public class ModelStream {
    private StreamInterface modelInterface;

    ModelStream(StreamInterface modelInterface) {
        this.modelInterface = modelInterface;
    }

    public void getStream(String token, List<Integer> cameraIds) {
        try {
             // Only exceptions raised while building or enqueuing the query reach this catch;
             // errors after that arrive through onFailure.
             MyApolloClient.getMyApolloClient()
                    .query(QueryStreamUrlQuery.builder().toekn(token).cameraIdss(cameraIds).build())
                    .enqueue(new ApolloCall.Callback<QueryStreamUrlQuery.Data>() {
                        @Override
                        public void onResponse(Response<QueryStreamUrlQuery.Data> response) {

                            // Missing data or a missing liveStreamUrl field counts as a failure,
                            // and the return keeps the URL lookup below from running.
                            if (response.data() == null || response.data().getLiveStreamUrl() == null) {
                                modelInterface.onLoadFailed("");
                                return;
                            }
                            StreamData streamData = new StreamData();

                            String url = response.data().getLiveStreamUrl().liveStreams().url();
                            streamData.setUrl(url);

                            modelInterface.onStreamListLoadSuccess(streamData);
                        }

                        @Override
                        public void onFailure(ApolloException e) {
                            modelInterface.onLoadFailed("");
                        }
                    });
                    } catch (Exception e) {
            Log.d("stream", "getLocationList: ");
        }


    }
}
