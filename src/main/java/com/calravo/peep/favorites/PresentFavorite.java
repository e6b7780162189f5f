package com.calravo.peep.favorites;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.List;

/**
 * Presenter between ViewFavorite and ModelFavorite. Each request shows loading, and every model
 * callback stops it before reporting the result.
 */
public class PresentFavorite implements InterfaceFavorite {

    private ViewFavorite view;
    private ModelFavorite model;

    PresentFavorite(ViewFavorite view){
        this.view=view;
        // The model gets this presenter so it can report back through the InterfaceFavorite
        // callbacks.
        this.model=new ModelFavorite(this);
    }

    void getFavCameraList(int userId, String mobile, Boolean force){
        view.startLoading();
        model.getFavCameraList(userId,mobile,force);
    }

    void removeFromFavoriteList(int userId,int cameraId,String mobile){
        view.startLoading();
        model.removeFavCamera(userId,cameraId,mobile);
    }

    void addToFavorite(int userId,int cameraId,String mobile){
        view.startLoading();
        // The model takes these arguments in a different order: mobile, then camera id, then user
        // id.
        model.assignCameraToFavorite(mobile,cameraId,userId);
    }

    @Override
    public void onFavListLoadSuccess(List<CamerasByUser> camList) {
        view.stopLoading();
        view.showCameraList(camList);
    }

    @Override
    public void onFavListLoadFailed(String msg) {
        view.stopLoading();
        view.showError(msg);
    }

    @Override
    public void removeFailed() {
        view.stopLoading();
        view.removeFavFailed();
    }

    @Override
    public void removeSuccess() {
        view.stopLoading();
        view.removeFavSuccess();
    }

    @Override
    public void addFailed() {
        view.stopLoading();
        view.addToFavFailed();
    }

    @Override
    public void addSuccess() {
        view.stopLoading();
        view.addToFavSuccess();
    }
}
