/*
 * Callback for a tap on a screenshot; it passes the item and the tapped view.
 */
package com.calravo.peep.snap;

import android.view.View;

import com.calravo.peep.entity.screenshot.Screenshot;

public interface OnItemClickAllCamera {
    void onItemClick(Screenshot screenshot, View view);
}
