/*
 * Callback contract through which the rating request reports whether the rating was accepted.
 */
package com.calravo.peep.events.eventView.ratingInEvent;

public interface RatingInterface {
    void ratingSuccess();

    void ratingFailed();

}
