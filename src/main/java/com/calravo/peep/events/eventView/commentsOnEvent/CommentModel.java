/*
 * Sends a comment for an event as a GraphQL call through the shared Apollo client and reports the
 * outcome through CommentsInterface, which CommentPresenter implements. The call is enqueued
 * asynchronously, so postComment returns before either callback runs.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.CommentEventQuery;
import com.calravo.peep.MyApolloClient;

import javax.annotation.Nonnull;

public class CommentModel {
    private CommentsInterface commentsInterface;

    CommentModel(CommentsInterface commentsInterface) {
        this.commentsInterface = commentsInterface;
    }

    /**
     * Every path through the callbacks below reports exactly one outcome, commentSuccess or
     * commentFailed.
     */
    void postComment(String token, int event_id, String comment) {
        ApolloClient client = MyApolloClient.getMyApolloClient();
        CommentEventQuery commentEventQuery = CommentEventQuery.builder()
                .tokens(token)
                .eventIds(event_id)
                .comments(comment)
                .build();
        client.query(commentEventQuery)
                .enqueue(new ApolloCall.Callback<CommentEventQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<CommentEventQuery.Data> response) {
                        // A response without data or without the commentInEvent field, such as one
                        // carrying only GraphQL errors, counts as failure.
                        if (response.data() == null || response.data().commentInEvent() == null) {
                            commentsInterface.commentFailed();
                            return;
                        }
                        // A false result from the server is reported as failure too.
                        boolean result = response.data().commentInEvent().result();
                        if (result) {
                            commentsInterface.commentSuccess();
                        }
                        else {
                            commentsInterface.commentFailed();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        commentsInterface.commentFailed();
                    }
                });
    }
}
