/*
 * What the payment screen must do: show the URL or a failure, and toggle loading.
 */
package com.calravo.peep.payment;

import com.calravo.peep.entity.paymentData.PaymentObj;

public interface ViewPayment {
    void showSuccess(PaymentObj paymentObj);

    void showFailed();

    void startLoading();

    void stopLoading();
}
