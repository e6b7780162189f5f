/*
 * Outcomes the cancel-subscription model reports to its listener; failures carry no message.
 */
package com.calravo.peep.subscription.cancelSubscription;

public interface CancelSubscriptionInterface {
    void cancelSubscriptionSuccess();
    void cancelSubscriptionFailed();
    void internetConnectionError();
}
