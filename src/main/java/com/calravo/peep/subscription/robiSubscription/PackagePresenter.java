/*
 * Connects PackageView to PackageModel: each request turns on the view's loading state before the
 * model call, and each model result turns it off before passing the list or failure on. It builds
 * its own model with itself as the listener.
 */
package com.calravo.peep.subscription.robiSubscription;

import com.calravo.peep.entity.paymentData.PackageItem;

import java.util.List;

public class PackagePresenter implements PackageModelInterface {

    private PackageView packageView;
    private PackageModel packageModel;

    public PackagePresenter(PackageView packageView) {
        this.packageView = packageView;
        packageModel = new PackageModel(this);
    }

    public void callPackageListApi(String token){
        packageView.startLoading();
        packageModel.callPackageListApi(token);
    }

    public void callSSLPackageListApi(String token){
        packageView.startLoading();
        packageModel.callSSLPackageListApi(token);
    }


    @Override
    public void packageListLoadSuccess(List<PackageItem> packageItemList) {
        // Stopping first closes the loading dialog whether the list is shown or an error is
        // reported.
        packageView.stopLoading();
        packageView.packageListLoadSuccess(packageItemList);
    }

    @Override
    public void packageListLoadFailed() {
        packageView.stopLoading();
        packageView.packageListLoadFailed();
    }
}
