/*
 * Callback carrying a tapped camera's data and the view that was tapped, for resume handling.
 */
package com.calravo.peep.PauseResumeViewer;

import android.view.View;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

public interface OnItemClickResume {
    public void onItemClickResume(AddViewerCameraData item, View v);
}
