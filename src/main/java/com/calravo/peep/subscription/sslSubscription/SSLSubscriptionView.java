/*
 * Screen hooks for the loading indicator and the session-URL outcome.
 */
package com.calravo.peep.subscription.sslSubscription;

public interface SSLSubscriptionView {
    void startLoading();
    void stopLoading();

    void sslSessionUrlLoadSuccess(String sslUrl);
    void sslSessionUrlLoadFailed();
}
