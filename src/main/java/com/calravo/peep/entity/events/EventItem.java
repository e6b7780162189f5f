/*
 * Central data record for one event, mapped field by field from JSON through Gson SerializedName
 * keys and kept Serializable so it can travel whole through Java object streams. It nests an
 * EventCreator and a list of EventCommentItem, both also Serializable. Outside Gson, each field is
 * reached through its getter and setter, which store and return references directly, so a list
 * handed out can be changed by the caller.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventItem implements Serializable {

    /**
     * Primitive int fields such as eventId, viewsNumber and adminUserId stay 0 when their key is
     * missing, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("eventId")
    @Expose
    private int eventId;

    @SerializedName("eventTitle")
    @Expose
    private String eventTitle;

    @SerializedName("viewsNumber")
    @Expose
    private int viewsNumber;

    /**
     * Boxed Float, so a missing rating is null rather than 0; unboxing it into a float without a
     * check throws NullPointerException.
     */
    @SerializedName("eventRating")
    @Expose
    private Float eventRating;

    @SerializedName("adminUserId")
    @Expose
    private int adminUserId;

    @SerializedName("eventThumbUrl")
    @Expose
    private String eventThumbUrl;

    /**
     * Categories are held as a single String rather than a list.
     */
    @SerializedName("eventCategories")
    @Expose
    private String eventCategories;

    @SerializedName("parentUrl")
    @Expose
    private String parentUrl;

    /**
     * The Boolean flags here are boxed and stay null when their key is absent; a caller writing if
     * (item.getPopular()) would throw on such an item.
     */
    @SerializedName("isArchiveOrLive")
    @Expose
    private Boolean isArchiveOrLive;

    @SerializedName("isPopular")
    @Expose
    private Boolean isPopular;

    @SerializedName("isTrashed")
    @Expose
    private Boolean isTrashed;

    @SerializedName("locationName")
    @Expose
    private String locationName;

    @SerializedName("eventDescription")
    @Expose
    private String eventDescription;

    @SerializedName("eventCreator")
    @Expose
    private EventCreator eventCreator;

    /**
     * The Java field name differs from its JSON key eventCommentsItem; the list is null, not
     * empty, when the key is missing.
     */
    @SerializedName("eventCommentsItem")
    @Expose
    private List<EventCommentItem> eventCommentItem;

    @SerializedName("createdSocketUrl")
    @Expose
    private String createdSocketUrl;

    @SerializedName("isCreatedNow")
    @Expose
    private Boolean isCreatedNow;

    /**
     * Both URL lists stay null when absent, so iterate them only after a null check.
     */
    @SerializedName("eventUrls")
    @Expose
    private List<String> eventUrls;

    @SerializedName("archiveUrls")
    @Expose
    private List<String> archiveUrls;

    public List<String> getEventUrls() {
        return eventUrls;
    }

    public void setEventUrls(List<String> eventUrls) {
        this.eventUrls = eventUrls;
    }

    public String getParentUrl() {
        return parentUrl;
    }

    public void setParentUrl(String parentUrl) {
        this.parentUrl = parentUrl;
    }

    /**
     * Getters for the Boolean flags drop the is prefix of their fields, as here for isTrashed; the
     * matching setter sits further down.
     */
    public Boolean getTrashed() {
        return isTrashed;
    }

    public String getCreatedSocketUrl() {
        return createdSocketUrl;
    }

    public void setCreatedSocketUrl(String createdSocketUrl) {
        this.createdSocketUrl = createdSocketUrl;
    }

    public Boolean getCreatedNow() {
        return isCreatedNow;
    }

    public void setCreatedNow(Boolean createdNow) {
        isCreatedNow = createdNow;
    }

    public List<String> getArchiveUrls() {
        return archiveUrls;
    }

    public void setArchiveUrls(List<String> archiveUrls) {
        this.archiveUrls = archiveUrls;
    }

    public void setTrashed(Boolean trashed) {
        isTrashed = trashed;
    }

    public EventCreator getEventCreator() {
        return eventCreator;
    }

    public void setEventCreator(EventCreator eventCreator) {
        this.eventCreator = eventCreator;
    }

    /**
     * Returns the stored list itself, so sorting it with EventCommentItem's compareTo reorders the
     * list held by this item.
     */
    public List<EventCommentItem> getEventCommentItem() {
        return eventCommentItem;
    }

    public void setEventCommentItem(List<EventCommentItem> eventCommentItem) {
        this.eventCommentItem = eventCommentItem;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(String eventCategories) {
        this.eventCategories = eventCategories;
    }

    public Boolean getArchiveOrLive() {
        return isArchiveOrLive;
    }

    public void setArchiveOrLive(Boolean archiveOrLive) {
        isArchiveOrLive = archiveOrLive;
    }

    public int getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(int adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getEventThumbUrl() {
        return eventThumbUrl;
    }

    public void setEventThumbUrl(String eventThumbUrl) {
        this.eventThumbUrl = eventThumbUrl;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    /**
     * Can return null when the JSON lacked eventRating.
     */
    public Float getEventRating() {
        return eventRating;
    }

    public void setEventRating(Float eventRating) {
        this.eventRating = eventRating;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public void setViewsNumber(int viewsNumber) {
        this.viewsNumber = viewsNumber;
    }

    public Boolean getPopular() {
        return isPopular;
    }

    public void setPopular(Boolean popular) {
        isPopular = popular;
    }
}
