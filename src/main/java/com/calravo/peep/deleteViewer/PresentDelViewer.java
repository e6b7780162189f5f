/*
 * Connects a ViewDelViewer to two models. Each request first shows loading on the view and then
 * starts the model call. Each DelViewerInterface callback stops loading before showing the list,
 * the error or the delete outcome. Both models get this presenter as their callback target when it
 * is constructed.
 */
package com.calravo.peep.deleteViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;
import java.util.List;

public class PresentDelViewer implements DelViewerInterface {
    private ViewDelViewer view;
    private ModelDelViewerCam modelDelViewerCam;
    private ModelDelViewer model;

    PresentDelViewer(ViewDelViewer view) {
        this.view = view;
        modelDelViewerCam = new ModelDelViewerCam(this);
        model = new ModelDelViewer(this);
    }

    /*this method removes the camera access of the given users*/
    public void removeCamAccessPresent(String token, int cameraId, List<String> userRefs) {
        view.startLoading();
        model.removeCamAccess(token, cameraId, userRefs);
    }

    public void getLocationList(String token, List<Integer> arrayList) {
        view.startLoading();
        modelDelViewerCam.getLocationList(token, arrayList);
    }

    @Override
    public void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> dataList) {
        view.stopLoading();
        view.showSnapList(dataList);
    }

    @Override
    public void onLoadFailed(String message) {
        view.stopLoading();
        // The model's message is dropped, and showError always receives an empty string.
        view.showError("");
    }

    @Override
    public void delSuccess() {
        view.stopLoading();
        view.showDelSuccess();
    }

    @Override
    public void delFailed() {
        view.stopLoading();
        view.showDelFailed();
    }


}
