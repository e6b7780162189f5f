/*
 * Runs one delete between the view and the model. deleteEventFromArc shows loading and starts the
 * request. Whichever reply the model gives first hides loading and then passes the outcome on, so
 * the view sees deleteLoadingStop before deleteSuccess or deleteFailed.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

import android.content.Context;

public class DeleteFromArcPresenter implements DeleteFromArcInterface {

    private DeleteFromArcView deleteFromArcView;
    private DeleteFromArcModel deleteFromArcModel;

    public DeleteFromArcPresenter(Context context, DeleteFromArcView deleteFromArcView) {
        this.deleteFromArcView = deleteFromArcView;
        deleteFromArcModel = new DeleteFromArcModel(this);
    }

    public void deleteEventFromArc(int eventId, String token, Boolean isForce) {
        deleteFromArcView.deleteLoadingStart();
        deleteFromArcModel.deleteFromArc(eventId, token, isForce);
    }

    @Override
    public void deleteSuccess() {
        deleteFromArcView.deleteLoadingStop();
        deleteFromArcView.deleteSuccess();
    }

    @Override
    public void deleteFailed() {
        deleteFromArcView.deleteLoadingStop();
        deleteFromArcView.deleteFailed();
    }
}
