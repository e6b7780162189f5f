/*
 * Each public method shows its own loading indicator, enqueues one Apollo query, and on every
 * outcome first hides that indicator and then calls one success or failure method of the view.
 * Camera results are filtered to cameras the asking user administers and mapped to
 * SelectedCameraItem rows. The created event is mapped field by field to an EventItem. The two
 * methods use separate start and stop pairs, so both can be in flight without one hiding the
 * other's indicator.
 */
package com.calravo.peep.events.eventCreate;

import android.content.Context;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.CreateEventQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryCameraQuery;
import com.calravo.peep.entity.events.EventCommentItem;
import com.calravo.peep.entity.events.EventCreator;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.entity.events.SelectedCameraItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's own cameras for the camera picker and creates events, reporting both to
 * EventCreateView. The results arrive on Apollo's thread.
 */
public class EventCreatePresenter {

    private EventCreateView eventCreateView;

    public EventCreatePresenter(Context context, EventCreateView eventCreateView) {
        this.eventCreateView = eventCreateView;
    }

    /**
     * Asks for the user's place cameras as My Place does and keeps those the user owns, each with
     * the reachability the server reports.
     */
    public void getMyPlaceCameraList(int userId, String token, Boolean isPublic) {
        // Shown before the query is enqueued; each branch of the callback below hides it before
        // reporting.
        eventCreateView.startLoading();
        MyApolloClient.getMyApolloClient().query(QueryCameraQuery.builder().userIds(userId).toekn(token).ispublic(isPublic).build())
                .enqueue(new ApolloCall.Callback<QueryCameraQuery.Data>() {
                    @Override
                    public void onResponse(Response<QueryCameraQuery.Data> response) {
                        eventCreateView.stopLoading();
                        // A response without data counts as a failure, the same as a transport
                        // error in onFailure.
                        if (response.data() == null) {
                            eventCreateView.getMyPlaceCamFailed();
                            return;
                        }
                        // An empty camera list, or one where userId administers no camera, still
                        // reports success with an empty list rather than failure.
                        List<SelectedCameraItem> cameras = new ArrayList<>();
                        for (QueryCameraQuery.CamerasByUser camera : response.data().camerasByUser()) {
                            // Only the user's own cameras are kept: with userId 7, a camera whose
                            // adminUserId is 9 is skipped even though the query returned it.
                            if (camera.adminUserId() == userId) {
                                SelectedCameraItem item = new SelectedCameraItem();
                                item.setCameraId(camera.id());
                                item.setCameraTitle(camera.name());
                                item.setCameraLocation(camera.address());
                                // Boolean.TRUE.equals turns a missing reachability into false
                                // instead of failing on unboxing.
                                item.setReachable(Boolean.TRUE.equals(camera.isReachable()));
                                // Every row starts unselected and with the add-thumb flag off.
                                item.setSelected(false);
                                item.setIsAddThumb(false);
                                cameras.add(item);
                            }
                        }
                        eventCreateView.getMyPlaceCamSuccess(cameras);
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        eventCreateView.stopLoading();
                        eventCreateView.getMyPlaceCamFailed();
                    }
                });
    }

    /**
     * Creates the event; the new event, live and just created, is handed to eventCreateSuccess.
     */
    public void createEvent(String token, String name, String description, String location, Boolean isPublic,
                            String deviceTypes, String category, List<String> contacts, String thumb, Boolean isMobileEvent) {
        // This indicator pair is separate from startLoading and stopLoading, so creating an event
        // does not touch the camera list's indicator.
        eventCreateView.startLoadingCreateEvent();
        MyApolloClient.getMyApolloClient().query(CreateEventQuery.builder()
                .token(token)
                .name(name)
                .description(description)
                .location(location)
                .isPublic(isPublic)
                .deviceTypes(deviceTypes)
                .category(category)
                .contacts(contacts)
                .thumbnail(thumb)
                .isMobileEvent(isMobileEvent)
                .build())
                .enqueue(new ApolloCall.Callback<CreateEventQuery.Data>() {
                    @Override
                    public void onResponse(Response<CreateEventQuery.Data> response) {
                        eventCreateView.stopLoadingCreateEvent();
                        // A missing data block and a null createEvent field both report a failed
                        // creation, so the mapping below can read event without a null check.
                        if (response.data() == null || response.data().createEvent() == null) {
                            eventCreateView.eventCreateFailed();
                            return;
                        }
                        CreateEventQuery.CreateEvent event = response.data().createEvent();
                        EventItem eventItem = new EventItem();
                        eventItem.setEventId(event.id());
                        eventItem.setEventTitle(event.name());
                        eventItem.setEventDescription(event.description());
                        eventItem.setEventCategories(event.category());
                        eventItem.setLocationName(event.locationName());
                        eventItem.setParentUrl(event.parentUrl());
                        eventItem.setEventThumbUrl(event.thumbnailUrl());
                        // The flag stores the negation of isHappening: an event the server reports
                        // as happening gets false here.
                        eventItem.setArchiveOrLive(!event.isHappening());
                        eventItem.setPopular(event.isPopular());
                        eventItem.setTrashed(event.isTrashed());
                        eventItem.setAdminUserId(event.adminUserId());
                        eventItem.setEventRating(event.rating().floatValue());
                        eventItem.setViewsNumber(event.viewCount());
                        // The creator's name, email and phone are copied into a separate
                        // EventCreator attached to the item.
                        EventCreator eventCreator = new EventCreator();
                        eventCreator.setEventCreatorFirstName(event.creator().firstName());
                        eventCreator.setEventCreatorLastName(event.creator().lastName());
                        eventCreator.setEventCreatorEmail(event.creator().email());
                        eventCreator.setEventCreatorPhone(event.creator().phone());
                        eventItem.setEventCreator(eventCreator);
                        // Both URL lists are copied into new ArrayLists, so the item does not
                        // share the response's lists.
                        eventItem.setArchiveUrls(new ArrayList<>(event.archiveUrls()));
                        eventItem.setEventUrls(new ArrayList<>(event.urls()));
                        // A new event has no comments yet, so it starts with an empty comment list
                        // rather than null.
                        eventItem.setEventCommentItem(new ArrayList<EventCommentItem>());
                        eventItem.setCreatedNow(true);
                        eventCreateView.eventCreateSuccess(eventItem);
                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network or parsing errors end the same way as an empty response:
                        // indicator off, then eventCreateFailed.
                        eventCreateView.stopLoadingCreateEvent();
                        eventCreateView.eventCreateFailed();
                    }
                });
    }
}
