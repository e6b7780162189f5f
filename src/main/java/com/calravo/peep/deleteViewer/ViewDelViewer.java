/*
 * Methods the presenter calls on the screen: a pair that shows and hides loading, and one for each
 * result it reports.
 */
package com.calravo.peep.deleteViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;

public interface ViewDelViewer {

    void startLoading();

    void stopLoading();

    void showError(String message);

    void showSnapList(HashMap<String, AddViewerCameraData> dataList);

    void showDelSuccess();

    void showDelFailed();
}
