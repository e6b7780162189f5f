/*
 * Result callback the payment model uses to report either a URL or a failure.
 */
package com.calravo.peep.payment;

import com.calravo.peep.entity.paymentData.PaymentObj;

public interface PaymentInterface {
    void showSuccess(PaymentObj paymentObj);

    void showFailed();
}
