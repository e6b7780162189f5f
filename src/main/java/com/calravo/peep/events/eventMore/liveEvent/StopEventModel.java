/*
 * Sends the stop request for one live event and reports the outcome. stopEventModel builds a
 * StopEventQuery from the id and token, enqueues it on the shared Apollo client and returns at
 * once. The asynchronous reply ends in exactly one stopEventSuccess or stopEventFailed call on the
 * interface given to the constructor.
 */
package com.calravo.peep.events.eventMore.liveEvent;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.StopEventQuery;

import org.jetbrains.annotations.NotNull;

class StopEventModel {


    /**
     * Receives the outcome; the presenter passes itself here.
     */
    private StopEventInterface stopEventInterface;

    StopEventModel(Context context, StopEventInterface stopEventInterface) {
        this.stopEventInterface = stopEventInterface;
    }

    /**
     * Returns before the outcome is known; the id and token go into the query unchanged.
     */
    void stopEventModel(int event_id, String token) {

        MyApolloClient.getMyApolloClient()
                .query(StopEventQuery.builder().eventIds(event_id).toekn(token).build())
                .enqueue(new ApolloCall.Callback<StopEventQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<StopEventQuery.Data> response) {
                        // A response without data or stopEvent, or whose result flag is false, is
                        // reported as failure, the same as a network error.
                        if (response.data() == null || response.data().stopEvent() == null) {
                            stopEventInterface.stopEventFailed();
                            return;
                        }
                        if (response.data().stopEvent().result()) {

                            stopEventInterface.stopEventSuccess();

                        } else {
                            stopEventInterface.stopEventFailed();
                        }


                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {

                        // A transport error is reported the same way as a false result, and the
                        // exception itself is dropped.
                        stopEventInterface.stopEventFailed();


                    }
                });
    }
}
