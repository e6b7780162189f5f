/*
 * Sits between a pause or resume screen and two models. Each request first shows the screen's
 * loading state and then hands the call to a model. Each model result hides the loading state and
 * passes one outcome on to the screen. ModelLoadSnapList loads the camera list and
 * ModelPauseResume changes a camera's user access; both receive this object so they can report
 * back.
 */
package com.calravo.peep.PauseResumeViewer;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.HashMap;
import java.util.List;

public class PresentPauseResume implements InterfacePauseResume {

    private ViewPauseResume viewPauseResume;
    private ModelPauseResume modelPauseResume;
    private ModelLoadSnapList modelLoadSnapList;


    PresentPauseResume(ViewPauseResume viewPauseResume) {
        this.viewPauseResume = viewPauseResume;
        modelPauseResume = new ModelPauseResume(this);
        modelLoadSnapList = new ModelLoadSnapList(this);
    }

    public void getLocationListPauseResume(String access_token, List<Integer> cam_id) {
        viewPauseResume.startLoading();
        modelLoadSnapList.getLocationList(access_token, cam_id);
    }

    public void pauseResumeCamera(String access_token, int cameraId, List<String> userToRemove, Boolean resumePause) {
        viewPauseResume.startLoading();
        // resumePause goes to the model unchanged; the resume screen passes true.
        modelPauseResume.pauseResumeCamAccess(access_token, cameraId, userToRemove, resumePause);
    }

    @Override
    public void success() {
        viewPauseResume.stopLoading();
        viewPauseResume.pauseResumeSuccess();
    }

    @Override
    public void failed() {
        viewPauseResume.stopLoading();
        viewPauseResume.pauseResumeFailed();

    }

    @Override
    public void onLoadFailed() {
        viewPauseResume.stopLoading();
        viewPauseResume.onLoadFailed();

    }

    @Override
    public void onSnapLoadSuccess(HashMap<String, AddViewerCameraData> markerData) {
        viewPauseResume.stopLoading();
        viewPauseResume.showSnapList(markerData);
    }
}
