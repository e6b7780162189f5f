/*
 * Callbacks through which ModelFavorite reports on loading the camera list and on adding a camera
 * to or removing it from the Favorite group.
 */
package com.calravo.peep.favorites;

import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.List;

public interface InterfaceFavorite {
    void onFavListLoadSuccess(List<CamerasByUser> list);

    void onFavListLoadFailed(String message);

    void removeSuccess();

    void removeFailed();

    void addFailed();

    void addSuccess();
}
