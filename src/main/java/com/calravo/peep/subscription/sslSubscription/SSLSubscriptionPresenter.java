/*
 * Connects the screen to the session-URL request. The presenter builds the model with itself as
 * listener and shows the loading indicator before starting a request. On either outcome it stops
 * the indicator before forwarding the result to the view, so the indicator closes whether the call
 * succeeds or fails.
 */
package com.calravo.peep.subscription.sslSubscription;

public class SSLSubscriptionPresenter implements SSLSubscriptionInterface {
    private SSLSubscriptionView subscriptionView;
    private SSLSubscriptionModel sslSubscriptionModel;

    public SSLSubscriptionPresenter(SSLSubscriptionView subscriptionView) {
        this.subscriptionView = subscriptionView;
        this.sslSubscriptionModel = new SSLSubscriptionModel(this);
    }

    public void loadSslSessionUrl(int subscriptionNo, String userToken) {
        subscriptionView.startLoading();

        sslSubscriptionModel.callSslApi(subscriptionNo, userToken);
    }

    @Override
    public void sslSessionUrlLoadSuccess(String sslSessionUrl) {
        subscriptionView.stopLoading();
        subscriptionView.sslSessionUrlLoadSuccess(sslSessionUrl);
    }

    @Override
    public void sslSessionUrlLoadFailed() {
        subscriptionView.stopLoading();
        subscriptionView.sslSessionUrlLoadFailed();
    }
}
