/*
 * Callbacks through which EventModel reports a load, each carrying back the callFromWhere string
 * given with the request; EventPresenter implements them.
 */
package com.calravo.peep.events.eventActivity;

import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public interface EventModelInterface {

    void EventLoadSuccess(List<EventItem> eventItemsList,String callFromWhere);
    void EventLoadFailed(String e,String callFromWhere);
    void EmptyEvent(String callFromWhere);
    void EventLoadSuccessInBackground(List<EventItem> eventItemsList,String callFromWhere);
}
