/*
 * Listener for the last-payment-log fetch: a copied log entry, an unreadable response, or a
 * network failure.
 */
package com.calravo.peep.subscription.checkSubscription;

import com.calravo.peep.entity.paymentData.TransactionLogData;

public interface LastPaymentLog {
    void lastPaymentLogLoadSuccess(TransactionLogData transactionLogData);
    void lastPaymentLogLoadFailed();
    void noInternet();
}
