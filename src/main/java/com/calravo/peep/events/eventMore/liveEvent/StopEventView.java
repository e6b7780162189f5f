/*
 * Screen side of the stop flow: loading start and stop, then the outcome.
 */
package com.calravo.peep.events.eventMore.liveEvent;

public interface StopEventView {


    void stopEventLoadStart();

    void stopEventLoadStop();

    void stopEventSuccess();

    void stopEventFailed();

}
