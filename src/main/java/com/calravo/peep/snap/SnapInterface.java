/*
 * Callbacks that report the outcome of loading or refreshing a list of Screenshot items: the list
 * on success, or a failure.
 */
package com.calravo.peep.snap;

import com.calravo.peep.entity.screenshot.Screenshot;

import java.util.ArrayList;

public interface SnapInterface {
    void onRefreshFailed();

    void onRefreshSuccess(ArrayList<Screenshot> receiptList);

    void onSnapLoadSuccess(ArrayList<Screenshot> items);

    void onLoadFailed(String message);
}
