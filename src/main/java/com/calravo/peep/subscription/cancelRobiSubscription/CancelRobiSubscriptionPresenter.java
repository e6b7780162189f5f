/*
 * Sits between a cancel-Robi-subscription view and its model. It starts the view's loading state
 * and hands the request to the model, and for each model outcome it stops loading before showing
 * the result.
 */
package com.calravo.peep.subscription.cancelRobiSubscription;

public class CancelRobiSubscriptionPresenter implements CancelRobiSubscriptionInterface {
    private CancelRobiSubscriptionView cancelRobiSubscriptionView;
    private CancelRobiSubscriptionModel cancelRobiSubscriptionModel;

    public CancelRobiSubscriptionPresenter(CancelRobiSubscriptionView cancelRobiSubscriptionView) {
        this.cancelRobiSubscriptionView = cancelRobiSubscriptionView;
        // Passes itself as the model's listener, so the model's outcomes come back into the three
        // override methods below.
        this.cancelRobiSubscriptionModel = new CancelRobiSubscriptionModel(this);
    }

    /**
     * Loading starts before the request, so the stop call made in each of the three outcomes has a
     * matching start.
     */
    public void cancelRobiSubscription(String phone, String token){
        cancelRobiSubscriptionView.startCancelSubRobiLoading();
        cancelRobiSubscriptionModel.cancelRobiSubscription(phone,token);
    }

    @Override
    public void cancelRobiSubscriptionSuccess() {
        cancelRobiSubscriptionView.stopCancelSubRobiLoading();
        cancelRobiSubscriptionView.cancelRobiSubscriptionSuccess();
    }

    @Override
    public void cancelRobiSubscriptionFailed(String message) {
        cancelRobiSubscriptionView.stopCancelSubRobiLoading();
        cancelRobiSubscriptionView.cancelRobiSubscriptionFailed(message);
    }

    /**
     * A connection error is shown to the view as serverError, with no message.
     */
    @Override
    public void internetConnectionError() {
        cancelRobiSubscriptionView.stopCancelSubRobiLoading();
        cancelRobiSubscriptionView.serverError();
    }
}
