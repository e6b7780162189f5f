/*
 * Sits between an EventView and EventModel. getAllEvent shows the loading state only for
 * foreground requests, and the foreground callbacks stop loading before showing events, the empty
 * state or the failure. Background results skip both loading calls and go straight to
 * eventLoadSuccessInBack.
 */
package com.calravo.peep.events.eventActivity;

import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class EventPresenter implements EventModelInterface {

    private EventView eventView;
    private EventModel eventModel;

    EventPresenter(EventView eventView) {
        this.eventView = eventView;
        // The presenter passes itself so that the model's results come back here.
        eventModel = new EventModel(this);
    }

    //get all events (live and archived)
    void getAllEvent(String auth_token_value, Boolean isCalledInBack,String callFromWhere) {
        if (!isCalledInBack) {
            eventView.startLoading();
            eventModel.getAllEvent(auth_token_value, false,callFromWhere);
        } else {
            eventModel.getAllEvent(auth_token_value, true,callFromWhere);
        }
    }

    @Override
    public void EventLoadSuccess(List<EventItem> eventItemsList,String callFromWhere) {
        eventView.stopLoading();
        eventView.showEvents(eventItemsList);
    }

    @Override
    public void EventLoadFailed(String e,String callFromWhere) {
        eventView.stopLoading();
        // The view always gets the fixed text failed, whatever e holds.
        eventView.eventsLoadFailed("failed");
    }

    @Override
    public void EmptyEvent(String callFromWhere) {
        eventView.stopLoading();
        eventView.emptyEvent();
    }

    @Override
    public void EventLoadSuccessInBackground(List<EventItem> eventItemsList,String callFromWhere) {
        // No stopLoading here, because getAllEvent skips startLoading for background requests.
        eventView.eventLoadSuccessInBack(eventItemsList,callFromWhere);
    }
}
