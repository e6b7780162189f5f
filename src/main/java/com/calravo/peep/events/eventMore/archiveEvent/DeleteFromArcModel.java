/*
 * Sends the delete request for one event and reports the outcome. deleteFromArc builds a
 * DeleteEventQuery from the id, token and force flag, enqueues it on the shared Apollo client and
 * returns at once. The asynchronous reply ends in exactly one deleteSuccess or deleteFailed call
 * on the interface given to the constructor.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.DeleteEventQuery;
import com.calravo.peep.MyApolloClient;

import org.jetbrains.annotations.NotNull;

class DeleteFromArcModel {

    /**
     * Receives the outcome; the presenter passes itself here.
     */
    private DeleteFromArcInterface deleteFromArcInterface;

    DeleteFromArcModel(DeleteFromArcInterface deleteFromArcInterface) {
        this.deleteFromArcInterface = deleteFromArcInterface;
    }

    /**
     * Returns before the outcome is known; the result comes back only through the callback.
     */
    void deleteFromArc(int eventId, String token, Boolean isForce) {
        MyApolloClient.getMyApolloClient()
                .query(DeleteEventQuery.builder().eventIds(eventId).toekn(token).isForce(isForce).build())
                .enqueue(new ApolloCall.Callback<DeleteEventQuery.Data>() {
                    // Only a true result is reported as success; a response without data or
                    // deleteEvent, or with a false result, is reported as failure.
                    @Override
                    public void onResponse(@NotNull Response<DeleteEventQuery.Data> response) {
                        if (response.data() == null || response.data().deleteEvent() == null) {
                            deleteFromArcInterface.deleteFailed();
                            return;
                        }
                        if (response.data().deleteEvent().result()) {
                            deleteFromArcInterface.deleteSuccess();
                        } else {
                            deleteFromArcInterface.deleteFailed();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // A transport error is reported the same way as a false result, and the
                        // exception itself is dropped.
                        deleteFromArcInterface.deleteFailed();
                    }
                });
    }
}
