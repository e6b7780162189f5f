/*
 * Callbacks the two models use to report an action's outcome, a loaded camera map, or a load
 * error.
 */
package com.calravo.peep.PauseResumeViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

public interface InterfacePauseResume {
    void success();

    void failed();

    void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> map);

    void onLoadFailed();
}
