/*
 * Callback for a tap on a camera card, passing the camera's data and the tapped view.
 */
package com.calravo.peep.PauseResumeViewer;

import android.view.View;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

public interface OnItemClickPause {
    public void onItemClickPause(AddViewerCameraData item, View v);
}
