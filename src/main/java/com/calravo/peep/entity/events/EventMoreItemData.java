/*
 * Smaller Gson-mapped record with a title, rating, view count and two flags, exposed through
 * getters and setters. Unlike EventItem it is not Serializable, keeps the rating as a primitive
 * float that defaults to 0 when absent, and reads its view count from number_of_views and its flag
 * from isLiveOrArchive, keys that differ from EventItem's.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventMoreItemData {

    @SerializedName("eventTitle")
    @Expose
    private String eventTitle;

    @SerializedName("eventRating")
    @Expose
    private float eventRating;

    @SerializedName("number_of_views")
    @Expose
    private int number_of_views;

    @SerializedName("isPopular")
    @Expose
    private Boolean isPopular;

    /**
     * The getter and setter drop the is prefix; the value is a boxed Boolean that can be null.
     */
    @SerializedName("isLiveOrArchive")
    @Expose
    private Boolean isLiveOrArchive;

    public Boolean getLiveOrArchive() {
        return isLiveOrArchive;
    }

    public void setLiveOrArchive(Boolean liveOrArchive) {
        isLiveOrArchive = liveOrArchive;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public float getEventRating() {
        return eventRating;
    }

    public void setEventRating(float eventRating) {
        this.eventRating = eventRating;
    }

    public int getNumber_of_views() {
        return number_of_views;
    }

    public void setNumber_of_views(int number_of_views) {
        this.number_of_views = number_of_views;
    }

    public Boolean getPopular() {
        return isPopular;
    }

    public void setPopular(Boolean popular) {
        isPopular = popular;
    }
}
