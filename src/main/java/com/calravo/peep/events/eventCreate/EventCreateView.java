package com.calravo.peep.events.eventCreate;

import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.entity.events.SelectedCameraItem;

import java.util.List;

/**
 * Screen callbacks of event creation: the user's camera list, and the created event. The results
 * may arrive off the main thread.
 */
public interface EventCreateView {

    void getMyPlaceCamSuccess(List<SelectedCameraItem> selectedCameraItemList);

    void getMyPlaceCamFailed();

    void startLoading();

    void stopLoading();

    void eventCreateSuccess(EventItem eventItem);

    void eventCreateFailed();

    void startLoadingCreateEvent();

    void stopLoadingCreateEvent();
}
