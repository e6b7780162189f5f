/*
 * Connects a ReportView to a ReportModel. reportEventPresent forwards the request. The model calls
 * back into this presenter, which passes success or failure on to the view.
 */
package com.calravo.peep.events.eventView.reportEvent;

import android.content.Context;

public class ReportPresenter implements ReportInterface {
    private ReportModel reportModel;
    private ReportView reportView;

    public ReportPresenter(Context context, ReportView reportView) {
        this.reportView = reportView;
        // Registers itself as the model's callback, so outcomes arrive in the two overridden
        // methods below.
        this.reportModel = new ReportModel(context, this);
    }

    public void reportEventPresent(String token, int eventId, int complainTypeIds, String text) {
        reportModel.reportEvent(token, eventId, complainTypeIds, text);
    }

    @Override
    public void reportSuccess() {
        reportView.reportSuccess();
    }

    @Override
    public void reportFailed() {
        reportView.reportFailed();
    }
}
