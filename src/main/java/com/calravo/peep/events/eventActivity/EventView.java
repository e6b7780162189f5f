/*
 * Screen side driven by EventPresenter: loading start and stop, then events, an empty state or a
 * failure, plus background results.
 */
package com.calravo.peep.events.eventActivity;

import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public interface EventView {
    void startLoading();
    void stopLoading();
    void showEvents(List<EventItem> eventItemsList);
    void eventsLoadFailed(String e);
    void emptyEvent();
    void eventLoadSuccessInBack(List<EventItem> eventItemsList,String callFromWhere);
}
