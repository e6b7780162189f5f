/*
 * Screen callbacks for subscription cancellation: result display and a loading indicator driven by
 * the presenter.
 */
package com.calravo.peep.subscription.cancelSubscription;

public interface CancelSubscriptionView {
    void cancelSubscriptionSuccess();
    void cancelSubscriptionFailed();
    void serverError();
    void startCancelSubLoading();
    void stopCancelSubLoading();
}
