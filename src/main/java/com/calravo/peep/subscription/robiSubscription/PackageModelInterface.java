/*
 * Result channel from PackageModel back to its caller: package list or failure.
 */
package com.calravo.peep.subscription.robiSubscription;

import com.calravo.peep.entity.paymentData.PackageItem;

import java.util.List;

public interface PackageModelInterface {
    void packageListLoadSuccess(List<PackageItem> packageItemList);
    void packageListLoadFailed();
}
