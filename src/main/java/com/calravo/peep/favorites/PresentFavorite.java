/*
 * Presenter for the favourite-camera screen. Each request method puts the view into its loading
 * state and passes the call to a ModelFavorite that it built with itself as the callback target.
 * Each InterfaceFavorite callback stops loading and then hands the outcome to the view.
 * stopLoading is called only from these callbacks, so a request whose callback never comes leaves
 * the view loading.
 */
package com.calravo.peep.favorites;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.List;

public class PresentFavorite implements InterfaceFavorite {

    private ViewFavorite view;
    private ModelFavorite model;

    PresentFavorite(ViewFavorite view){
        this.view=view;
        // Passing this presenter to the model is how results reach the callback methods below.
        this.model=new ModelFavorite(this);
    }

    void getFavCameraList(int userId, String token, Boolean isPublic){
        view.startLoading();
        model.getFavCameraList(userId,token,isPublic);
    }

    void removeFromFavoriteList(int cameraId,int userId,String token){
        view.startLoading();
        model.removeFavCamera(cameraId,userId,token);
    }

    void addToFavorite(int cameraId,int userId,String token){
        view.startLoading();
        // The model takes these arguments in a different order: token, then user id, then camera
        // id.
        model.assignCameraToFavorite(token,userId,cameraId);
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
