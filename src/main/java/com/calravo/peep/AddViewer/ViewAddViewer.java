/*
 * Lists what the screen must do: show the loaded cameras in either of two forms, show an error, a
 * code or a refused user, and turn loading on or off.
 */
package com.calravo.peep.AddViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

public interface ViewAddViewer {
    void showSnapList(HashMap<String, AddViewerCameraData> addViewerCameraData);

    void showSnapListAdd(HashMap<String, AddViewerCameraData> addViewerCameraData);

    void showError(String message);

    void showOtp(String message);

    void showUserError();

    void startLoading();

    void stopLoading();
}
