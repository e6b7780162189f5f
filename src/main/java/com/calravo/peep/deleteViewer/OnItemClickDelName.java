/*
 * Receives the camera item of a tapped row together with the view that was tapped.
 */
package com.calravo.peep.deleteViewer;

import android.view.View;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

public interface OnItemClickDelName {
    void onItemClick(AddViewerCameraData item, View view);
}
