/*
 * Holds the name, e-mail and phone of a comment's author. All three can be set but only the name
 * can be read, and the class is Serializable so an instance can be passed inside a Bundle.
 */
package com.calravo.peep.entity.events;

import java.io.Serializable;

/**
 * The user who wrote a comment on an event.
 */
public class Commentator implements Serializable {

    private String commentatorName;

    private String commentatorEmail;

    private String commentatorPhone;

    public String getCommentatorName() {
        return commentatorName;
    }

    public void setCommentatorName(String commentatorName) {
        this.commentatorName = commentatorName;
    }

    public void setCommentatorEmail(String commentatorEmail) {
        this.commentatorEmail = commentatorEmail;
    }

    public void setCommentatorPhone(String commentatorPhone) {
        this.commentatorPhone = commentatorPhone;
    }
}
