package com.calravo.peep.subscription.checkSubscription;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calravo.peep.Backend;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The check in front of Snap and Stream once no trial is left and the stored subscription does not let the user
 * through: CheckSubscriptionByUser asks the backend for the user's payment logs and answers through the callbacks
 * that the Snap/Stream screens implement (open the screen, renew dialog, subscribe dialog, retry dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSubscriptionByUserTest implements SubscriptionCheckResult {

    private static final long DAY = 24L * 3600 * 1000;
    private volatile String outcome;
    private Activity activity;
    private Store store;

    @Before
    public void signIn() {
        store = Backend.server().store;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.signIn(activity, "demo@peep.test");
    }

    @Override
    public void subscribedUser(String expiryDate) {
        outcome = expiryDate;
    }

    @Override
    public void previouslySubscribed() {
        outcome = "renew";
    }

    @Override
    public void usSubscribedUser() {
        outcome = "subscribe";
    }

    @Override
    public void subscriptionCheckError() {
        outcome = "retry";
    }

    private String check() {
        outcome = null;
        new CheckSubscriptionByUser(activity, this).checkTransactionLog();
        Backend.waitUntil("the check", () -> outcome != null);
        return outcome;
    }

    private void paid(int userId, long expiry) {
        synchronized (store) {
            Backend.paidLog(userId, expiry).packageId = 1;
        }
    }

    @Test
    public void onlyAPaidLogThatHasNotExpiredOpensTheScreen() {
        paid(2, System.currentTimeMillis() + 7 * DAY);
        assertEquals("subscribe", check());

        paid(1, System.currentTimeMillis() - DAY);
        assertEquals("renew", check());

        paid(1, System.currentTimeMillis() + 7 * DAY);
        // The screen stores the flag and this date; the stored pair then lets the user through offline.
        assertEquals(1, Util.offlineSubscriptionCheck(true, check()));
    }

    @Test
    public void anUnreachableBackendAsksToRetry() throws Exception {
        Backend.withServerUrl(Backend.closedUrl(), () -> assertEquals("retry", check()));
    }
}
