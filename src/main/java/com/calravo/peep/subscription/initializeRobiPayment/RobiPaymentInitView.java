/*
 * Screen-side contract: loading starts and stops around the request, followed by one success or
 * failure result.
 */
package com.calravo.peep.subscription.initializeRobiPayment;

public interface RobiPaymentInitView {

    public void startPaymentInitLoading();

    public void stopPaymentInitLoading();

    public void robiPaymentInitSuccess(String transId);

    public void robiPaymentInitFailed();
}
