/*
 * Outcomes the cancel-Robi-subscription model reports to its listener, implemented here by the
 * presenter.
 */
package com.calravo.peep.subscription.cancelRobiSubscription;

public interface CancelRobiSubscriptionInterface {
    void cancelRobiSubscriptionSuccess();
    void cancelRobiSubscriptionFailed(String message);
    void internetConnectionError();
}
