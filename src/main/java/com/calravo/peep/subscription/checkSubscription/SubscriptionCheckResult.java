/*
 * Listener for the payment-log check: one method per user state, plus an error.
 */
package com.calravo.peep.subscription.checkSubscription;

public interface SubscriptionCheckResult {
    void subscribedUser(String expiryDate);
    void previouslySubscribed();
    void usSubscribedUser();
    void subscriptionCheckError();
}
