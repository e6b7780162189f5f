/*
 * Data holder for one comment, filled from and written to JSON by Gson through the SerializedName
 * keys, with getters and setters as the only other access. It is Serializable for Java object
 * streams and Comparable, so a list of comments sorts in ascending commentId order.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventCommentItem implements Serializable, Comparable<EventCommentItem> {

    @SerializedName("commentId")
    @Expose
    private int commentId;

    /**
     * Held as commentEventId but read from and written to the JSON key eventId; likewise
     * commentUserId maps to userId and commentatorUser to commentUser.
     */
    @SerializedName("eventId")
    @Expose
    private int commentEventId;

    @SerializedName("userId")
    @Expose
    private int commentUserId;

    @SerializedName("commentString")
    @Expose
    private String commentString;

    @SerializedName("commentUser")
    @Expose
    private Commentator commentatorUser;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentEventId() {
        return commentEventId;
    }

    public void setCommentEventId(int commentEventId) {
        this.commentEventId = commentEventId;
    }

    public String getCommentString() {
        return commentString;
    }

    public void setCommentString(String commentString) {
        this.commentString = commentString;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public Commentator getCommentatorUser() {
        return commentatorUser;
    }

    public void setCommentatorUser(Commentator commentatorUser) {
        this.commentatorUser = commentatorUser;
    }

    /**
     * Orders by commentId alone; Integer.compare avoids the overflow a subtraction could hit, and
     * two comments with equal ids compare as 0 even when their text differs.
     */
    @Override
    public int compareTo(EventCommentItem item) {
        return Integer.compare(this.getCommentId(), item.getCommentId());
    }
}
