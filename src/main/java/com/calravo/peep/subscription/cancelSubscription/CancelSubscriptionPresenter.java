/*
 * Links a cancel-subscription view to its model. It starts the loading state and sends the
 * token-only request, and on each outcome it stops loading before telling the view the result.
 */
package com.calravo.peep.subscription.cancelSubscription;

public class CancelSubscriptionPresenter implements CancelSubscriptionInterface {
    private CancelSubscriptionView cancelSubscriptionView;
    private CancelSubscriptionModel cancelSubscriptionModel;

    public CancelSubscriptionPresenter(CancelSubscriptionView cancelSubscriptionView) {
        this.cancelSubscriptionView = cancelSubscriptionView;
        // Registers itself as the model's listener; the model class is package-private, so it can
        // only be built inside this package.
        this.cancelSubscriptionModel = new CancelSubscriptionModel(this);
    }

    public void cancelSubscription(String token){
        cancelSubscriptionView.startCancelSubLoading();
        cancelSubscriptionModel.cancelSubscription(token);
    }

    @Override
    public void cancelSubscriptionSuccess() {
        cancelSubscriptionView.stopCancelSubLoading();
        cancelSubscriptionView.cancelSubscriptionSuccess();
    }

    @Override
    public void cancelSubscriptionFailed() {
        cancelSubscriptionView.stopCancelSubLoading();
        cancelSubscriptionView.cancelSubscriptionFailed();
    }

    @Override
    public void internetConnectionError() {
        cancelSubscriptionView.stopCancelSubLoading();
        cancelSubscriptionView.serverError();
    }
}
