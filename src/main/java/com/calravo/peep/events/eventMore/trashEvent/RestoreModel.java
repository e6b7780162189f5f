/*
 * Sends a restore request for one trashed event through the shared Apollo client and reports the
 * outcome to the RestoreEventInterface given at construction. restoreEvent returns at once. The
 * result arrives later through the enqueued callback, which calls either restoreSuccess or
 * resoreFailed. Null data, a null restored event, a mismatched id and a call failure all lead to
 * resoreFailed.
 */
package com.calravo.peep.events.eventMore.trashEvent;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.RestoreTrashedEventQuery;

class RestoreModel
{
    private RestoreEventInterface restoreEventInterface;

    /**
     * The context is accepted but not stored.
     */
    RestoreModel(Context context, RestoreEventInterface restoreEventInterface)
    {
        this.restoreEventInterface = restoreEventInterface;
    }

    /**
     * eventId is final so the callback can compare it with the id the server sends back; for
     * example, sending 7 and receiving 7 is a success.
     */
    void restoreEvent(final int eventId, String token)
    {
        MyApolloClient.getMyApolloClient()
                .query(RestoreTrashedEventQuery.builder().eventIds(eventId).toekn(token).build())
                .enqueue(new ApolloCall.Callback<RestoreTrashedEventQuery.Data>()
                {
                    @Override
                    public void onResponse(Response<RestoreTrashedEventQuery.Data> response)
                    {
                        // Success means the server returned the same event id that was sent. Any
                        // other id, or no restored event at all, counts as a failure.
                        if(response.data() == null || response.data().restoreArchivedEvent() == null)
                            restoreEventInterface.resoreFailed();
                        else if(response.data().restoreArchivedEvent().id().intValue() == eventId)
                            restoreEventInterface.restoreSuccess();
                        else
                            restoreEventInterface.resoreFailed();
                    }

                    @Override
                    public void onFailure(ApolloException e)
                    {
                        // Errors such as network or parse failures end here and are reported
                        // exactly like a mismatched id.
                        restoreEventInterface.resoreFailed();
                    }
                });
    }
}
