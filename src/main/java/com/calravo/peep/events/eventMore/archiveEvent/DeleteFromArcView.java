/*
 * Screen side of the delete flow: loading start and stop, then the outcome.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

public interface DeleteFromArcView {

    void deleteLoadingStart();

    void deleteLoadingStop();

    void deleteSuccess();

    void deleteFailed();
}
