/*
 * Drives a comment post: shows loading, asks CommentModel to send it, and on either outcome stops
 * loading before reporting success or failure to the CommentView.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

import android.content.Context;

public class CommentPresenter implements CommentsInterface {
    private CommentView commentView;
    private CommentModel commentModel;

    public CommentPresenter(Context context, CommentView commentView) {
        this.commentView = commentView;
        // The presenter passes itself as the model's callback, so results arrive in commentSuccess
        // and commentFailed here.
        commentModel = new CommentModel(this);
    }

    public void postCommentPresent(String token, int event_id, String comment) {
        commentView.commentLoadingStart();
        commentModel.postComment(token, event_id, comment);
    }

    @Override
    public void commentSuccess() {
        commentView.commentLoadingStop();
        commentView.commentSuccess();
    }

    @Override
    public void commentFailed() {
        commentView.commentLoadingStop();
        commentView.commentFailed();
    }
}
