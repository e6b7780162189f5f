/*
 * Loads every event with the GraphQL GetAllEventQuery on the shared Apollo client and turns each
 * one into an EventItem with its creator, archive URLs, comments and URLs. Results go back through
 * EventModelInterface. A foreground load reports EmptyEvent for an empty list and EventLoadSuccess
 * otherwise, while a background load always gets EventLoadSuccessInBackground, even when the list
 * is empty. Failures are reported only for foreground loads, and callFromWhere is passed unchanged
 * to each callback.
 */
package com.calravo.peep.events.eventActivity;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetAllEventQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.events.Commentator;
import com.calravo.peep.entity.events.EventCommentItem;
import com.calravo.peep.entity.events.EventCreator;
import com.calravo.peep.entity.events.EventItem;

import java.util.ArrayList;
import java.util.List;

class EventModel {

    /**
     * Receives every result; EventPresenter passes itself in here.
     */
    private EventModelInterface eventModelInterface;


    EventModel(EventModelInterface eventModelInterface) {
        this.eventModelInterface = eventModelInterface;

    }


    /**
     * Returns at once, because enqueue runs the query asynchronously; the outcome arrives later in
     * onResponse or onFailure.
     */
    void getAllEvent(String auth_token_value, Boolean isCalledInBack,String callFromWhere) {
        // The auth token goes into the query's toekn variable as given.
        MyApolloClient.getMyApolloClient().query(GetAllEventQuery.builder()
                .toekn(auth_token_value)
                .build())
                .enqueue(new ApolloCall.Callback<GetAllEventQuery.Data>() {

                    @Override
                    public void onResponse(Response<GetAllEventQuery.Data> response) {
                        Log.d("event", "onResponse: " + String.valueOf(response.data()));
                        // An answer with errors and no events takes the failure path.
                        if (response.data() == null || response.data().allEvents() == null) {
                            // Going through onFailure gives this case the same foreground-only
                            // report, and the return keeps the loop below from reading the missing
                            // data.
                            onFailure(new ApolloException("no events in the answer"));
                            return;
                        }

                        List<EventItem> eventItemsList = new ArrayList<>();
                        for (int i = 0; i < response.data().allEvents().size(); i++) {
                            EventItem eventItem = new EventItem();
                            eventItem.setEventTitle(response.data().allEvents().get(i).name());
                            eventItem.setEventId(response.data().allEvents().get(i).id());
                            // archiveOrLive is the negation of isHappening: an ongoing event maps
                            // to false and any other event to true.
                            eventItem.setArchiveOrLive(!response.data().allEvents().get(i).isHappening());
                            eventItem.setEventCategories(response.data().allEvents().get(i).category());
                            eventItem.setLocationName(response.data().allEvents().get(i).locationName());
                            eventItem.setParentUrl(response.data().allEvents().get(i).parentUrl());
                            eventItem.setPopular(response.data().allEvents().get(i).isPopular());
                            eventItem.setAdminUserId(response.data().allEvents().get(i).adminUserId());
                            // The query's numeric rating is narrowed to a float.
                            eventItem.setEventRating(response.data().allEvents().get(i).rating().floatValue());
                            eventItem.setEventThumbUrl(response.data().allEvents().get(i).thumbnailUrl());
                            eventItem.setViewsNumber(response.data().allEvents().get(i).viewCount());
                            eventItem.setEventDescription(response.data().allEvents().get(i).description());
                            // Only the creator's first name, last name, email and phone are
                            // copied.
                            EventCreator eventCreator = new EventCreator();
                            eventCreator.setEventCreatorFirstName(response.data().allEvents().get(i).creator().firstName());
                            eventCreator.setEventCreatorLastName(response.data().allEvents().get(i).creator().lastName());
                            eventCreator.setEventCreatorEmail(response.data().allEvents().get(i).creator().email());
                            eventCreator.setEventCreatorPhone(response.data().allEvents().get(i).creator().phone());
                            eventItem.setEventCreator(eventCreator);
                            eventItem.setTrashed(response.data().allEvents().get(i).isTrashed());

                            // Copied one element at a time into a new list, so the EventItem does
                            // not hold the response's list object.
                            List<String> archiveUrls = new ArrayList<>();
                            for (int j = 0; j < response.data().allEvents().get(i).archiveUrls().size(); j++) {
                                archiveUrls.add(response.data().allEvents().get(i).archiveUrls().get(j));
                            }
                            eventItem.setArchiveUrls(archiveUrls);
                            List<EventCommentItem> eventCommentItemList = new ArrayList<>();
                            for (int k = 0; k < response.data().allEvents().get(i).comments().size(); k++) {
                                EventCommentItem eventCommentItem = new EventCommentItem();
                                eventCommentItem.setCommentId(response.data().allEvents().get(i).comments().get(k).id());
                                eventCommentItem.setCommentEventId(response.data().allEvents().get(i).comments().get(k).eventId());
                                eventCommentItem.setCommentUserId(response.data().allEvents().get(i).comments().get(k).userId());
                                eventCommentItem.setCommentString(response.data().allEvents().get(i).comments().get(k).comment());
                                Commentator commentator = new Commentator();
                                commentator.setCommentatorEmail(response.data().allEvents().get(i).comments().get(k).user().email());
                                // Only the commentator's firstName becomes the name; no last name
                                // is copied.
                                commentator.setCommentatorName(response.data().allEvents().get(i).comments().get(k).user().firstName());
                                commentator.setCommentatorPhone(response.data().allEvents().get(i).comments().get(k).user().phone());
                                eventCommentItem.setCommentatorUser(commentator);
                                eventCommentItemList.add(eventCommentItem);
                            }
                            eventItem.setEventCommentItem(eventCommentItemList);

                            // Copied into a new ArrayList, the same as archiveUrls above.
                            eventItem.setEventUrls(new ArrayList<>(response.data().allEvents().get(i).urls()));
                            // Every event loaded from the server is marked as not created now.
                            eventItem.setCreatedNow(false);
                            eventItemsList.add(eventItem);
                        }
                        // Only foreground loads split empty from non-empty results; a background
                        // caller gets an empty list instead of EmptyEvent.
                        if (!isCalledInBack) {
                            if (eventItemsList.size() == 0) {
                                eventModelInterface.EmptyEvent(callFromWhere);
                            } else {
                                eventModelInterface.EventLoadSuccess(eventItemsList,callFromWhere);
                            }
                        } else {
                            eventModelInterface.EventLoadSuccessInBackground(eventItemsList,callFromWhere);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {

                        Log.d("eventExceptionApollo", e.getMessage());
                        // A failed background load does not reach the presenter, so nothing needs
                        // undoing: background requests never call startLoading.
                        if (!isCalledInBack) {
                            eventModelInterface.EventLoadFailed("failed",callFromWhere);
                        }
                    }
                });
    }
}
