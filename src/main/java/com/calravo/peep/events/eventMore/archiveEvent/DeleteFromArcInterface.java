/*
 * Outcome callback from the delete request to its presenter: success or failure.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

public interface DeleteFromArcInterface {
    void deleteSuccess();

    void deleteFailed();
}
