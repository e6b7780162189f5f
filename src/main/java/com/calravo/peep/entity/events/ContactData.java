package com.calravo.peep.entity.events;

/**
 * A contact picked from the phone book as a viewer of a private event.
 */
public class ContactData {

    private String contactName;

    private String contactNumber;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
