/*
 * Sends a user's rating for an event to the server as a RateEventQuery through the shared Apollo
 * client and reports the outcome to a RatingInterface. The call is enqueued, so giveRatingModel
 * returns at once. Later the callback invokes ratingSuccess or ratingFailed, depending on whether
 * the request succeeded.
 */
package com.calravo.peep.events.eventView.ratingInEvent;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.RateEventQuery;

class RatingModel {

    /**
     * Receives the outcome; set once in the constructor and called only from the asynchronous
     * callback below.
     */
    private RatingInterface ratingInterface;

    /**
     * The context argument is accepted but not stored or used.
     */
    RatingModel(Context context, RatingInterface ratingInterface) {
        this.ratingInterface = ratingInterface;
    }

    /**
     * The token, event id and rating are passed to the query builder unchanged, with no range
     * check on the rating here.
     */
    void giveRatingModel(String token, int eventId, float rating) {


        MyApolloClient.getMyApolloClient().query(RateEventQuery.builder()
                .tokens(token)
                .eventIds(eventId)
                .ratings(rating)
                .build()).enqueue(new ApolloCall.Callback<RateEventQuery.Data>() {
            // Only a true result counts as success; a response without data or rateEvent, or
            // with a false result, counts as a failure.
            @Override
            public void onResponse(Response<RateEventQuery.Data> response) {
                if (response.data() == null || response.data().rateEvent() == null) {
                    ratingInterface.ratingFailed();
                    return;
                }
                if (response.data().rateEvent().result()) {
                    ratingInterface.ratingSuccess();
                } else {
                    ratingInterface.ratingFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport and parse errors take the same path as a false server result, so the
                // view cannot tell them apart and gets no error detail.
                ratingInterface.ratingFailed();
            }
        });

    }
}
