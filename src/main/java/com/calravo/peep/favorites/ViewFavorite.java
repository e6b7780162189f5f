/*
 * Screen side of the favourites presenter: a loading toggle, the list display, add and remove
 * outcomes, and an error message.
 */
package com.calravo.peep.favorites;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.List;

public interface ViewFavorite {
    void startLoading();
    void stopLoading();

    void showCameraList(List<CamerasByUser> camList);
    void removeFavSuccess();
    void removeFavFailed();
    void addToFavSuccess();
    void addToFavFailed();
    void showError(String msg);


}
