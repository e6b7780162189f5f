/*
 * Submits a complaint about an event as a ReportEventQuery through the shared Apollo client and
 * reports the result to a ReportInterface. The request is enqueued, so reportEvent returns at
 * once. Later the callback invokes either reportSuccess or reportFailed.
 */
package com.calravo.peep.events.eventView.reportEvent;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.ReportEventQuery;

public class ReportModel {

    /**
     * Receives the outcomes; fixed at construction and called only from the callback.
     */
    private ReportInterface reportInterface;

    /**
     * The context parameter is not stored.
     */
    ReportModel(Context context, ReportInterface reportInterface) {
        this.reportInterface = reportInterface;
    }

    /**
     * complainTypeIds and text are passed to the query builder unchanged; no check on empty or
     * null text is made here.
     */
    public void reportEvent(String token, int eventId, int complainTypeIds, String text) {
        MyApolloClient.getMyApolloClient().query(ReportEventQuery.builder()
                .tokens(token)
                .eventIds(eventId)
                .complainTypeIds(complainTypeIds)
                .texts(text)
                .build()).enqueue(new ApolloCall.Callback<ReportEventQuery.Data>() {
            @Override
            public void onResponse(Response<ReportEventQuery.Data> response) {
                // The server's result flag decides success; a response whose result is false, or
                // that has no data or reportEvent, is reported as a failure.
                if (response.data() == null || response.data().reportEvent() == null) {
                    reportInterface.reportFailed();
                    return;
                }
                if (response.data().reportEvent().result()) {
                    reportInterface.reportSuccess();
                } else {
                    reportInterface.reportFailed();
                }

            }

            @Override
            public void onFailure(ApolloException e) {
                // Network and parsing errors are reported the same way as a rejected report, and
                // the exception detail is dropped.
                reportInterface.reportFailed();

            }
        });

    }
}
