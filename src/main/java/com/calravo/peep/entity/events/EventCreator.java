/*
 * Serializable data holder for the contact details of an event's creator, filled by Gson from the
 * JSON keys firstName, lastName, phone and email and read through plain getters and setters. The
 * Java field names carry an eventCreator prefix that the JSON keys lack, so renaming a field is
 * harmless while changing a SerializedName value breaks parsing.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventCreator implements Serializable {

    /**
     * All four fields are Strings and stay null when their key is absent from the JSON.
     */
    @SerializedName("firstName")
    @Expose
    private String eventCreatorFirstName;

    @SerializedName("lastName")
    @Expose
    private String eventCreatorLastName;

    @SerializedName("phone")
    @Expose
    private String eventCreatorPhone;

    @SerializedName("email")
    @Expose
    private String eventCreatorEmail;

    public String getEventCreatorFirstName() {
        return eventCreatorFirstName;
    }

    public void setEventCreatorFirstName(String eventCreatorFirstName) {
        this.eventCreatorFirstName = eventCreatorFirstName;
    }

    public String getEventCreatorLastName() {
        return eventCreatorLastName;
    }

    public void setEventCreatorLastName(String eventCreatorLastName) {
        this.eventCreatorLastName = eventCreatorLastName;
    }

    public String getEventCreatorPhone() {
        return eventCreatorPhone;
    }

    public void setEventCreatorPhone(String eventCreatorPhone) {
        this.eventCreatorPhone = eventCreatorPhone;
    }

    public String getEventCreatorEmail() {
        return eventCreatorEmail;
    }

    public void setEventCreatorEmail(String eventCreatorEmail) {
        this.eventCreatorEmail = eventCreatorEmail;
    }
}
