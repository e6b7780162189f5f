/*
 * Three outcomes of a pin request, reported by the model.
 */
package com.calravo.peep.addCameraAccess;

public interface AddCamAccessInterface {

    void onPinFailed();

    void onSuccess();

    void onLoadFailed();
}
