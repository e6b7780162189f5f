/*
 * Connects a RatingView to a RatingModel. giveRating shows loading and starts the request. The
 * model then calls back into this presenter, which stops loading before it passes success or
 * failure on to the view.
 */
package com.calravo.peep.events.eventView.ratingInEvent;

import android.content.Context;

public class RatingPresenter implements RatingInterface {
    private RatingModel ratingModel;
    private RatingView ratingView;

    public RatingPresenter(Context context, RatingView ratingView) {
        this.ratingView = ratingView;
        // Passes itself as the model's callback, so the model's results arrive in ratingSuccess
        // and ratingFailed below.
        this.ratingModel = new RatingModel(context, this);
    }

    public void giveRating(String token, int eventId, float rating) {
        // Loading is shown before the request is enqueued, so it is visible for the whole time the
        // request is open.
        ratingView.ratingLoadingStart();
        ratingModel.giveRatingModel(token, eventId, rating);
    }

    @Override
    public void ratingSuccess() {
        ratingView.ratingLoadingStop();
        ratingView.ratingSuccess();
    }

    @Override
    public void ratingFailed() {
        ratingView.ratingLoadingStop();
        ratingView.ratingFailed();
    }
}
