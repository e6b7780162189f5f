/*
 * Screen callbacks: show a loaded package list or failure, toggle loading.
 */
package com.calravo.peep.subscription.robiSubscription;

import com.calravo.peep.entity.paymentData.PackageItem;

import java.util.List;

public interface PackageView {

    void packageListLoadSuccess(List<PackageItem> packageList);
    void packageListLoadFailed();
    void startLoading();
    void stopLoading();
}
