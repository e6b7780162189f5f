package com.calravo.peep.payment;

/**
 * Model for payment setup. It reports through the PaymentInterface it was given.
 */
public class PaymentModel {
    private PaymentInterface paymentInterface;

    PaymentModel(PaymentInterface paymentInterface){

        this.paymentInterface=paymentInterface;
    }

    public void paymentInitialization(String token) {
    }
}
