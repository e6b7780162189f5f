/*
 * Runs one stop request between the view and the model. stopEvent shows loading and starts the
 * request, and either reply first hides loading and then reports the outcome. The view therefore
 * sees stopEventLoadStop before stopEventSuccess or stopEventFailed.
 */
package com.calravo.peep.events.eventMore.liveEvent;

import android.content.Context;

public class StopEventPresenter implements StopEventInterface {


    private StopEventView stopEventView;
    private StopEventModel stopEventModel;

    public StopEventPresenter(StopEventView stopEventView, Context context) {
        this.stopEventView = stopEventView;
        stopEventModel = new StopEventModel(context, this);
    }

    public void stopEvent(int eventIds, String token) {
        stopEventView.stopEventLoadStart();
        stopEventModel.stopEventModel(eventIds, token);
    }


    @Override
    public void stopEventSuccess() {
        stopEventView.stopEventLoadStop();
        stopEventView.stopEventSuccess();

    }

    @Override
    public void stopEventFailed() {
        stopEventView.stopEventLoadStop();
        stopEventView.stopEventFailed();


    }
}
