/*
 * Lists the ways the loaders report back: camera lists in either of two forms, a failed load, an
 * issued code, or a refused user.
 */
package com.calravo.peep.AddViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

public interface AddViewerInterface {
    public void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> addViewerCameraData);

    public void onSnapLoadSuccessAdd(HashMap<String, AddViewerCameraData> addViewerCameraData);

    public void onLoadFailed(String message);

    public void onLoadOtpSuccess(String message);

    void onUserFailed();
}
