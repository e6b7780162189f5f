/*
 * Callback contract the payment-init model uses to report the query outcome.
 */
package com.calravo.peep.subscription.initializeRobiPayment;

public interface RobiPaymentInitInterface {

    public void robiPaymentInitSuccess(String transId);

    public void robiPaymentInitFailed();
}
