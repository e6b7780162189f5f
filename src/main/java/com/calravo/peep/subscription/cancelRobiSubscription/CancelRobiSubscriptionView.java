/*
 * Screen-side callbacks for cancelling a Robi subscription: outcome display plus a loading
 * indicator that the presenter toggles.
 */
package com.calravo.peep.subscription.cancelRobiSubscription;

public interface CancelRobiSubscriptionView {
    void cancelRobiSubscriptionSuccess();
    void cancelRobiSubscriptionFailed(String error);
    void serverError();
    void startCancelSubRobiLoading();
    void stopCancelSubRobiLoading();
}
