/*
 * Receives the outcome of a restore request from the model.
 */
package com.calravo.peep.events.eventMore.trashEvent;

public interface RestoreEventInterface
{
    void restoreSuccess();
    void resoreFailed();
}
