/*
 * Callback through which the archive list reports an event the user chose to delete.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

import com.calravo.peep.entity.events.EventItem;

public interface ArchiveEventAdapterInterface {

    void deleteEvent(EventItem event);
}
