/*
 * Outcome callbacks from CommentModel; each request triggers one of them.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

public interface CommentsInterface {
    void commentSuccess();
    void commentFailed();
}
