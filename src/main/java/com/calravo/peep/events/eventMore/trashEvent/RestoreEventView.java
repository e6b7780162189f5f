/*
 * Screen hooks the presenter calls to show a restore's outcome.
 */
package com.calravo.peep.events.eventMore.trashEvent;

public interface RestoreEventView
{
    void showRestoreSuccess();
    void showRestoreFailed();
}
