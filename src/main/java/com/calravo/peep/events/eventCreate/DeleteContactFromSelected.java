/*
 * Callback contract through which a listener is handed one ContactData to delete.
 */
package com.calravo.peep.events.eventCreate;

import com.calravo.peep.entity.events.ContactData;

public interface DeleteContactFromSelected {

    void deleteFromContact(ContactData contactDataSetSelected);
}
