/*
 * Operations a screen provides to show loading state, errors, and lists of Screenshot items after
 * a first load or after a refresh.
 */
package com.calravo.peep.snap;

import com.calravo.peep.entity.screenshot.Screenshot;

import java.util.ArrayList;

public interface ViewSnap {
    void startLoading();

    void stopLoading();

    void showError(String message);

    void showSnapList(ArrayList<Screenshot> snapList);

    void showRefreshImage(ArrayList<Screenshot> snapList);

    void onRefreshFailed();
}
