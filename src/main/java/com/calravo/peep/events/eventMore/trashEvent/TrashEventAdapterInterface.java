/*
 * Receives delete and restore taps on a trashed event row.
 */
package com.calravo.peep.events.eventMore.trashEvent;

import com.calravo.peep.entity.events.EventItem;

public interface TrashEventAdapterInterface
{
    void deleteFromTrash(EventItem eventItem);
    void restoreFromTrash(EventItem eventItem);
}
