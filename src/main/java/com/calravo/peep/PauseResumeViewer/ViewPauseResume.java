package com.calravo.peep.PauseResumeViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

/**
 * Screen side of pausing and resuming viewers, driven by PresentPauseResume.
 */
public interface ViewPauseResume {
    void startLoading();

    void stopLoading();

    void pauseResumeSuccess();

    void pauseResumeFailed();

    void onLoadFailed();

    void showError();

    void showSnapList(HashMap<String, AddViewerCameraData> addViewerCameraDataList);
}
