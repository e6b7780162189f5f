/*
 * Runs the subscription screens under Robolectric, with the demo user signed in before each test
 * and the store from Backend.server() shared with the screens. Tests add paid payment logs to the
 * store to set up a subscription and open screens with start(). They then check toasts, countdown
 * fields, dialogs and the next started activity. Writes to the store's logs here are made inside
 * synchronized (store). The card, operator and generic payment flows are followed as far as their
 * payment or pin pages, and hasPaidLog confirms that no subscription log was added along the way.
 */
package com.calravo.peep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.apollographql.apollo.ApolloClient;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.payment.PaymentActivity;
import com.calravo.peep.server.Store;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.calravo.peep.subscription.robiChargeWithTAC.RobiChargeActivity;
import com.calravo.peep.subscription.robiSubscription.RobiSubscriptionActivity;
import com.calravo.peep.subscription.sslSubscription.SSLWebViewActivity;
import com.calravo.peep.subscription.sslSubscription.SslSubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * The shared store, taken again in signIn for each test.
     */
    private Store store;

    @Before
    public void signIn() {
        store = Backend.server().store;
        // Every test starts signed in as the demo user.
        // otherOperatorsNumbersAreNeitherPrefilledNorCharged switches to another account.
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
    }

    /** A paid log of the demo user with that much time left: a card package, or with a phone an operator one. */
    private Store.PaymentLog paidLog(long millisLeft, String phone) {
        synchronized (store) {
            // The log's end time is now plus millisLeft; for example, five days gives an end five
            // days from now. Package 2 marks a card log and package 11 an operator log that
            // carries its phone.
            Store.PaymentLog log = Backend.paidLog(1, System.currentTimeMillis() + millisLeft);
            log.packageId = phone == null ? 2 : 11;
            log.phoneNo = phone;
            return log;
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the lifecycle up to resumed, so any work started in onCreate is already
        // under way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // The method waits for an adapter and then lays out the list, because
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        Backend.waitUntil("packages", () -> list.getAdapter() != null);
        return Backend.laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean hasPaidLog() {
        synchronized (store) {
            // Returns true as soon as any log is a subscription. The payment tests use this to
            // show that nothing was charged.
            return store.paymentLogs.stream().anyMatch(log -> log.isSubscription);
        }
    }

    @Test
    public void withoutASubscriptionTheScreenSaysSo() {
        SubscriptionActivity activity = start(SubscriptionActivity.class, null);
        // With no paid log, the screen shows this toast and keeps both the subscribed block and
        // the unsubscribe button gone.
        Backend.waitForToast("You didn't have any subscription");
        assertEquals(View.GONE, activity.findViewById(R.id.con_subscribed).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.unsubscribe).getVisibility());
    }

    @Test
    public void aPaidLogCountsDown() {
        // The log has two days, three hours and thirty minutes left, so the day field shows 2 and
        // the hour field shows 3.
        paidLog(Duration.ofDays(2).plusHours(3).plusMinutes(30).toMillis(), null);
        SubscriptionActivity activity = start(SubscriptionActivity.class, null);
        Backend.waitForToast("You are already subscribed");
        // The fields fill in asynchronously, so the test waits for the day field before reading
        // it.
        Backend.waitUntil("countdown", () -> !text(activity.getWindow().getDecorView(), R.id.text_day_remaining).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_subscribed).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unsubscribe).getVisibility());
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.text_day_remaining));
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.text_hour_remaining));
        String seconds = text(activity.getWindow().getDecorView(), R.id.text_sec_remaining);
        // Advancing the main looper by one second must change the seconds field, which shows that
        // the countdown ticks on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(seconds, text(activity.getWindow().getDecorView(), R.id.text_sec_remaining));
    }

    /** Confirms the unsubscribe dialog of a screen that shows a subscription and its time left; the log given ends meanwhile. */
    private SubscriptionActivity confirmUnsubscribe(Store.PaymentLog endedMeanwhile) {
        SubscriptionActivity activity = start(SubscriptionActivity.class, null);
        Backend.waitForToast("You are already subscribed");
        Backend.waitUntil("countdown", () -> !text(activity.getWindow().getDecorView(), R.id.text_day_remaining).isEmpty());
        // The log ends only after the screen has shown it, so the screen still offers to cancel a
        // subscription that the store no longer has running.
        if (endedMeanwhile != null) {
            synchronized (store) {
                endedMeanwhile.isSubscription = false;
            }
        }
        // The unsubscribe button opens a confirmation dialog, and its btn_yes sends the request.
        activity.findViewById(R.id.unsubscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        return activity;
    }

    @Test
    public void unsubscribingEndsTheSubscriptionClearsTheFlagsAndLeadsHome() {
        Store.PaymentLog log = paidLog(Duration.ofDays(5).toMillis(), null);
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
        // The flags are set first so that the test can see the unsubscribe clear them.
        prefs.setValue(KeyString.IS_SUBSCRIBED, true);
        prefs.setValue(KeyString.EXPIRY_DATE, "Tue Dec 17 2030 10:48:00 GMT+0000 (Coordinated Universal Time)");
        SubscriptionActivity activity = confirmUnsubscribe(null);
        Backend.waitForToast("You have successfully unsubscribed PeepThePlaceService");
        assertFalse(log.isSubscription);
        assertFalse(prefs.getValue(KeyString.IS_SUBSCRIBED, true));
        // The expiry date is overwritten with an empty string; if the key had been removed, the
        // default x would come back instead.
        assertEquals("", prefs.getValue(KeyString.EXPIRY_DATE, "x"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.unSubscribed_successful), text(done.getWindow().getDecorView(), R.id.tvReqTxt));
        // Back to home on the success dialog starts MainActivity and finishes this screen.
        done.findViewById(R.id.tv_back_to_home).performClick();
        Backend.nextScreen(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHomeMenuLeadsASubscriberToUnsubscribe() {
        Store.PaymentLog log = paidLog(Duration.ofDays(3).toMillis(), null);
        MainActivity main = Backend.openHome(false);
        // The home screen's toolbar is the support action bar, and for a subscriber its menu holds
        // the subscription item that opens the subscription screen.
        Toolbar bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(bar.getMenu().findItem(R.id.action_subscription));
        bar.getMenu().performIdentifierAction(R.id.action_subscription, 0);
        Backend.nextScreen(main, SubscriptionActivity.class);
        confirmUnsubscribe(null);
        Backend.waitForToast("You have successfully unsubscribed PeepThePlaceService");
        assertFalse(log.isSubscription);
    }

    @Test
    public void anOperatorSubscriptionIsCancelledByItsPhone() {
        // With a phone the log is an operator package, and cancelling it by that phone still ends
        // it.
        Store.PaymentLog log = paidLog(Duration.ofDays(1).toMillis(), "+8801812345678");
        confirmUnsubscribe(null);
        Backend.waitForToast("You have successfully unsubscribed PeepThePlaceService");
        assertFalse(log.isSubscription);
    }

    @Test
    public void aSubscriptionEndedMeanwhileCannotBeCancelled() {
        // The card log and then the operator log end before the confirmation. The failure toasts
        // differ, and the operator's toast names the phone.
        confirmUnsubscribe(paidLog(Duration.ofDays(1).toMillis(), null));
        Backend.waitForToast("Un subscription failed.Try again");
        confirmUnsubscribe(paidLog(Duration.ofDays(1).toMillis(), "+8801812345678"));
        Backend.waitForToast("No running subscription on +8801812345678");
    }

    @Test
    public void anUnreachableBackendGivesTheOtherToast() throws Exception {
        // A client pointed at a closed URL cannot connect, which gives a different toast from an
        // answer that carries errors.
        Backend.withApolloClient(ApolloClient.builder().serverUrl(Backend.closedUrl()).build(), () -> {
            SubscriptionActivity activity = start(SubscriptionActivity.class, null);
            Backend.waitForToast("Can't connect to server. Try again");
            assertEquals(View.GONE, activity.findViewById(R.id.con_subscribed).getVisibility());
        });
    }

    /** Cancelling (a card and an operator subscription), the operator's payment start and its charge fail on answers without data. */
    @Test
    public void answersWithoutDataAreFailures() throws Exception {
        // null gives a card log and the number gives an operator log. Both cancellations fail on
        // an answer with errors and leave the log running.
        for (String phone : new String[]{null, "+8801812345678"}) {
            Store.PaymentLog log = paidLog(Duration.ofDays(1).toMillis(), phone);
            SubscriptionActivity activity = start(SubscriptionActivity.class, null);
            Backend.waitUntil("countdown", () -> !text(activity.getWindow().getDecorView(), R.id.text_day_remaining).isEmpty());
            Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
                activity.findViewById(R.id.unsubscribe).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
                Backend.waitForToast("Can't connect to server. Please try again");
            });
            synchronized (store) {
                assertTrue(log.isSubscription);
                // The log is ended here so that the next round, and the final hasPaidLog check,
                // run without it.
                log.isSubscription = false;
            }
        }
        // Next, the operator's payment start from the number dialog fails on the same kind of
        // answer.
        RobiSubscriptionActivity robi = start(RobiSubscriptionActivity.class, null);
        askNumber(robi);
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_charge_number).performClick();
            Backend.waitForToast("Robi Payment Initialization Failed.Try again later");
        });
        // The charge screen gets its extras directly. A charge with a four-digit pin also fails on
        // an answer with errors.
        RobiChargeActivity charge = start(RobiChargeActivity.class, new Intent().putExtra("transId", "AOC1")
                .putExtra("ptpPackageNo", "11").putExtra("robiNumber", "+8801812345678"));
        ((EditText) charge.findViewById(R.id.ed_tac)).setText("1234");
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            charge.findViewById(R.id.btn_confirm_charge).performClick();
            Backend.waitForToast("Failed to subscribe.please try again.Make sure pin is correct");
        });
        // None of the failures created a subscription log.
        assertFalse(hasPaidLog());
    }

    @Test
    public void cardPaymentOpensTheStandInPageAndLeavingReturnsHome() throws Exception {
        SubscriptionActivity subscription = start(SubscriptionActivity.class, null);
        // The card option starts the package list screen, which is then built from the intent it
        // started.
        subscription.findViewById(R.id.ssl_card).performClick();
        SslSubscriptionActivity activity = start(SslSubscriptionActivity.class,
                Backend.nextScreen(subscription, SslSubscriptionActivity.class));
        // Row 1 is the package that the confirmation dialog prices at 180.0 BDT.
        row(activity, R.id.recycler_ssl_package_list, 1).performClick();
        activity.findViewById(R.id.btn_submit_subscribe_ssl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.subscription_details_text).contains("pay 180.0BDT"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent page = Backend.nextScreen(activity, SSLWebViewActivity.class);
        // The payment page URL is passed as ssl_url, and fetching it returns the page for the
        // chosen package.
        String url = page.getStringExtra("ssl_url");
        assertTrue(Backend.fetch(url).contains("Monthly: 180.0 BDT"));

        SSLWebViewActivity web = start(SSLWebViewActivity.class, page);
        WebView webView = web.findViewById(R.id.ssl_webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The page redirects: a second page starts before the first finished; none of the loading stays.
        int shown = ShadowDialog.getShownDialogs().size();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Two page starts and one finish are delivered, as a redirect would give. Every loading
        // dialog opened since the count must end up closed.
        client.onPageStarted(webView, url, null);
        client.onPageStarted(webView, url + "?redirected", null);
        client.onPageFinished(webView, url + "?redirected");
        List<Dialog> loading = ShadowDialog.getShownDialogs();
        assertTrue(loading.subList(shown, loading.size()).stream().noneMatch(Dialog::isShowing));
        // Back opens a confirmation, and its positive button leaves for MainActivity and finishes
        // the page.
        web.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.nextScreen(web, MainActivity.class);
        assertTrue(web.isFinishing());
        assertFalse(hasPaidLog());
    }

    /** Opens the operator's number dialog on the package screen; gives the number field. */
    private EditText askNumber(RobiSubscriptionActivity activity) {
        // Waits until the package list is laid out before submitting.
        row(activity, R.id.recycler_package_list, 0);
        activity.findViewById(R.id.btn_submit_subscribe).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.phone_number);
    }

    @Test
    public void operatorPaymentReachesThePinScreenAndNeverCharges() {
        SubscriptionActivity subscription = start(SubscriptionActivity.class, null);
        subscription.findViewById(R.id.robi_card).performClick();
        RobiSubscriptionActivity activity = start(RobiSubscriptionActivity.class,
                Backend.nextScreen(subscription, RobiSubscriptionActivity.class));
        EditText number = askNumber(activity);
        // The demo user's number is prefilled without the +880 country code.
        assertEquals("1812345678", number.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_charge_number).performClick();
        Intent pin = Backend.nextScreen(activity, RobiChargeActivity.class);
        // The pin screen receives package 11 and the full number with its country code.
        assertEquals("11", pin.getStringExtra("ptpPackageNo"));
        assertEquals("+8801812345678", pin.getStringExtra("robiNumber"));

        RobiChargeActivity charge = start(RobiChargeActivity.class, pin);
        // Without a pin, the screen shows the four-digit request at once. Backend.idle lets that
        // settle before the pin is typed.
        charge.findViewById(R.id.btn_confirm_charge).performClick();
        assertEquals("Please provide 4 digit pin code", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        ((EditText) charge.findViewById(R.id.ed_tac)).setText("1234");
        charge.findViewById(R.id.btn_confirm_charge).performClick();
        // A four-digit pin is sent, the charge fails, and no subscription log is left behind.
        Backend.waitForToast("Failed to subscribe.please try again.Make sure pin is correct");
        assertFalse(hasPaidLog());
    }

    @Test
    public void otherOperatorsNumbersAreNeitherPrefilledNorCharged() {
        // The test switches to another account, whose number is not prefilled.
        Backend.signIn(RuntimeEnvironment.getApplication(), "rahim@peep.test");
        RobiSubscriptionActivity activity = start(RobiSubscriptionActivity.class, null);
        EditText number = askNumber(activity);
        assertEquals("", number.getText().toString());
        // Nine digits are refused as a missing phone number. Ten digits are sent, but the payment
        // start fails.
        number.setText("171234567");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_charge_number).performClick();
        assertEquals("Please provide phone number", ShadowToast.getTextOfLatestToast());
        number.setText("1712345678");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_charge_number).performClick();
        Backend.waitForToast("Robi Payment Initialization Failed.Try again later");
    }

    @Test
    public void otherPaymentMethodsOpenTheGenericPaymentPage() throws Exception {
        SubscriptionActivity subscription = start(SubscriptionActivity.class, null);
        // Other payment methods start the generic payment page, which loads a URL once it is
        // ready.
        subscription.findViewById(R.id.payment_card).performClick();
        PaymentActivity activity = start(PaymentActivity.class, Backend.nextScreen(subscription, PaymentActivity.class));
        WebView web = activity.findViewById(R.id.webPayment);
        Backend.waitUntil("payment page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded page says it takes no payment, and no subscription log appears.
        assertTrue(Backend.fetch(shadowOf(web).getLastLoadedUrl()).contains("it takes no payment"));
        assertFalse(hasPaidLog());
    }
}
