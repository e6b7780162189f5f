/*
 * Screen callbacks the presenter uses for loading state and comment outcomes.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

public interface CommentView {
    void commentLoadingStart();
    void commentLoadingStop();
    void commentSuccess();
    void commentFailed();
}
