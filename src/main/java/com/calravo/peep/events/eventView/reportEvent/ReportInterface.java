/*
 * Callback contract for the outcome of submitting a report about an event.
 */
package com.calravo.peep.events.eventView.reportEvent;

public interface ReportInterface {

    void reportSuccess();

    void reportFailed();
}
