/*
 * Screen actions the presenter drives around one pin request.
 */
package com.calravo.peep.addCameraAccess;

public interface AddCamAccView {
    void startLoading();

    void stopLoading();

    void showError(String msg);

    void showSuccess();

    void showPinFailed();
}
