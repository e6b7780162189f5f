/*
 * Stands between the screen and the two loaders. It tells the view to show loading before each
 * request, then acts as their listener and stops loading before it passes each result or error on
 * to the matching view method. Because every callback stops loading, each request started here is
 * expected to end in exactly one callback.
 */
package com.calravo.peep.AddViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;
import java.util.List;

public class PresentAddViewer implements AddViewerInterface {

    private ModelAddViewer model;
    private ModelGetOtp modelGetOtp;
    private ViewAddViewer view;

    /**
     * The loaders get this presenter as their listener, so their results come back through the
     * methods below.
     */
    PresentAddViewer(ViewAddViewer view) {
        this.view = view;
        model = new ModelAddViewer(this);
        modelGetOtp = new ModelGetOtp(this);
    }

    public void getLocationList(int userId, String token, List<Integer> cameraIds) {
        view.startLoading();
        // The flag is always true here, so loaded cameras reach the view through showSnapList and
        // never through showSnapListAdd.
        model.getLocationList(userId, token, cameraIds, true);
    }

    public void getOTP(String token, List<Integer> cameraIds, String names, String emailId) {
        view.startLoading();
        modelGetOtp.getAccessOtp(token, cameraIds, names, emailId);
    }

    @Override
    public void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> addViewerCameraData) {
        view.stopLoading();
        view.showSnapList(addViewerCameraData);

    }

    @Override
    public void onSnapLoadSuccessAdd(HashMap<String, AddViewerCameraData> addViewerCameraData) {
        view.stopLoading();
        view.showSnapListAdd(addViewerCameraData);
    }

    @Override
    public void onLoadFailed(String message) {
        view.stopLoading();
        view.showError(message);
    }

    @Override
    public void onLoadOtpSuccess(String message) {
        view.stopLoading();
        view.showOtp(message);
    }

    @Override
    public void onUserFailed() {
        view.stopLoading();
        view.showUserError();
    }
}
