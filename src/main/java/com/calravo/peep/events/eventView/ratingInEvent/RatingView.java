/*
 * Screen-side hooks for rating results and for showing and hiding a loading indicator.
 */
package com.calravo.peep.events.eventView.ratingInEvent;

public interface RatingView {
    void ratingSuccess();

    void ratingFailed();

    void ratingLoadingStart();

    void ratingLoadingStop();
}
