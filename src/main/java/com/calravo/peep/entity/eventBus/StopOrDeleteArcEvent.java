/*
 * Immutable message carrying one text string, fixed at construction.
 */
package com.calravo.peep.entity.eventBus;

public class StopOrDeleteArcEvent {
    public final String message;

    public StopOrDeleteArcEvent(String message) {
        this.message = message;
    }
}
