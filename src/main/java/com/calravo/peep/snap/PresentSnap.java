/*
 * Sits between the snapshot screen and ModelSnap, and creates the model with itself as the
 * callback. A first load shows the loading indicator and hides it when the reply comes. A refresh
 * leaves the indicator alone and passes results to the view's refresh methods.
 */
package com.calravo.peep.snap;

import com.calravo.peep.entity.screenshot.Screenshot;

import java.util.ArrayList;
import java.util.List;

public class PresentSnap implements SnapInterface {

    private ViewSnap view;
    private ModelSnap model;

    public PresentSnap(ViewSnap view) {
        this.view = view;
        this.model = new ModelSnap(this);
    }

    /**
     * The same isRefresh value goes to the model, so its reply comes back through the matching
     * pair of callbacks below.
     */
    public void getSnapList(String userToken,
                            List<Integer> cameraIds,boolean isRefresh, boolean forceUpdate) {
        if(!isRefresh){
            view.startLoading();
            model.getSnapList(userToken, cameraIds, false,forceUpdate);
        }else{
            model.getSnapList(userToken, cameraIds, true,forceUpdate);
        }

    }

    @Override
    public void onSnapLoadSuccess(ArrayList<Screenshot> screenshots) {
        view.stopLoading();
        view.showSnapList(screenshots);
    }

    @Override
    public void onLoadFailed(String msg) {
        view.stopLoading();
        view.showError(msg);
    }

    @Override
    public void onRefreshSuccess(ArrayList<Screenshot> screenshots) {

        view.showRefreshImage(screenshots);
    }

    @Override
    public void onRefreshFailed() {
        view.onRefreshFailed();
    }
}
