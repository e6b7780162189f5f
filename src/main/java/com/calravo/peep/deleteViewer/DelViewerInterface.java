package com.calravo.peep.deleteViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

/**
 * Results of loading the cameras with their viewers and of removing viewers, reported back to the presenter.
 */
public interface DelViewerInterface {
    void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> dataList);

    void onLoadFailed(String message);

    void delSuccess();

    void delFailed();
}
