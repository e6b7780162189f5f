/*
 * Callback through which the session-URL request reports either the fetched URL or a failure.
 */
package com.calravo.peep.subscription.sslSubscription;

public interface SSLSubscriptionInterface {
    void sslSessionUrlLoadSuccess(String sslSessionUrl);
    void sslSessionUrlLoadFailed();
}
