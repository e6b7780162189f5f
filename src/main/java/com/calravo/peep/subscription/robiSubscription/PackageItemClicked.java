/*
 * Callback the package list adapter fires with a tapped row's position.
 */
package com.calravo.peep.subscription.robiSubscription;

public interface PackageItemClicked {
    void onPackageItemClicked(int position);
}
