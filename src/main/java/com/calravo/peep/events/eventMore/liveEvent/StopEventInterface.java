/*
 * Outcome callback from the stop request to its presenter: success or failure.
 */
package com.calravo.peep.events.eventMore.liveEvent;

public interface StopEventInterface {

    void stopEventSuccess();

    void stopEventFailed();

}
