/*
 * Sits between the screen and the model. It starts the loading state before each request, and for
 * each model outcome it stops loading and then asks the view to show the matching result.
 */
package com.calravo.peep.addCameraAccess;

import android.content.Context;

public class AddCamAccPresenter implements AddCamAccessInterface {
    private AddCamAccModel addCamAccModel;
    private AddCamAccView view;
    private Context context;

    AddCamAccPresenter(AddCamAccView view, Context context) {
        this.view = view;
        this.context = context;
        addCamAccModel = new AddCamAccModel(this);
    }

    public void camAccByPin(String token, String pin) {
        view.startLoading();
        addCamAccModel.addCamByPinModel(token, pin);
    }


    @Override
    public void onPinFailed() {
        view.stopLoading();
        view.showPinFailed();
    }

    @Override
    public void onSuccess() {
        view.stopLoading();
        view.showSuccess();
    }

    @Override
    public void onLoadFailed() {
        view.stopLoading();
        // An empty message is passed here; the view shows its own network error text whatever it
        // receives.
        view.showError("");
    }
}
