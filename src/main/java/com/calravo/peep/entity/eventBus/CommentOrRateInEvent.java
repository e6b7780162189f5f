/*
 * Immutable message pairing a comment-or-rate string with the numeric event id it concerns.
 */
package com.calravo.peep.entity.eventBus;

public class CommentOrRateInEvent {

    public final String commentOrRate;
    public final int eventId;

    public CommentOrRateInEvent(String commentOrRate, int eventId) {
        this.commentOrRate = commentOrRate;
        this.eventId = eventId;
    }
}
