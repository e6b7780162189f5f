/*
 * Connects a restore screen to RestoreModel. restoreEvent forwards the id and token to the model,
 * which later calls back into this presenter, and each outcome is passed unchanged to the
 * RestoreEventView.
 */
package com.calravo.peep.events.eventMore.trashEvent;

import android.content.Context;

public class RestorePresenter implements RestoreEventInterface
{
    private RestoreEventView restoreEventView;
    private RestoreModel restoreModel;

    public RestorePresenter(Context context, RestoreEventView restoreEventView)
    {
        this.restoreEventView = restoreEventView;
        // Passing this makes the presenter the model's callback receiver.
        restoreModel = new RestoreModel(context,this);
    }

    public void restoreEvent(int eventId, String token)
    {
        restoreModel.restoreEvent(eventId,token);
    }

    @Override
    public void restoreSuccess()
    {
        restoreEventView.showRestoreSuccess();
    }

    @Override
    public void resoreFailed()
    {
        restoreEventView.showRestoreFailed();
    }
}
