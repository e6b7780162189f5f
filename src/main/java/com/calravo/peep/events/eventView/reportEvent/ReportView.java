/*
 * Screen-side hooks for the report outcome and for starting and stopping a loading indicator.
 */
package com.calravo.peep.events.eventView.reportEvent;

public interface ReportView {

    void reportSuccess();

    void reportFailed();

    void startLoadingReport();

    void stopLoadingReport();

}
