/*
 * Shows the user's current subscription state and lets them start or cancel one. On creation it
 * binds views, reads the stored token and asks GetActivePaymentLog for the last active payment. A
 * successful lookup reveals the unsubscribe controls and starts a day, hour, minute and second
 * countdown to the expiry; a failed lookup or lost connection hides the subscribed panel.
 * Cancelling goes through a confirmation dialog and then to the Robi or the card cancel presenter,
 * chosen by whether the loaded log carried a phone number. Presenter callbacks are posted to the
 * UI thread before they touch views or preferences.
 */
package com.calravo.peep.subscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.paymentData.TransactionLogData;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.payment.PaymentActivity;
import com.calravo.peep.subscription.cancelRobiSubscription.CancelRobiSubscriptionPresenter;
import com.calravo.peep.subscription.cancelRobiSubscription.CancelRobiSubscriptionView;
import com.calravo.peep.subscription.cancelSubscription.CancelSubscriptionPresenter;
import com.calravo.peep.subscription.cancelSubscription.CancelSubscriptionView;
import com.calravo.peep.subscription.checkSubscription.GetActivePaymentLog;
import com.calravo.peep.subscription.checkSubscription.LastPaymentLog;
import com.calravo.peep.subscription.robiSubscription.RobiSubscriptionActivity;
import com.calravo.peep.subscription.sslSubscription.SslSubscriptionActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as the view for both cancel presenters and as the listener for the payment-log lookup, so
 * all of their results arrive in this class.
 */
public class SubscriptionActivity extends AppCompatActivity implements CancelSubscriptionView, LastPaymentLog, CancelRobiSubscriptionView {

    /**
     * Filled from string resources by the view binding, so they hold values only after
     * ButterKnife.bind has run.
     */
    String subscription_act_title, unsubscribed_successful_text;

    SharedPreferenceManager preferenceManager;
    private AlertDialog mDialogUnsubscribe;

    private ProgressDialog progressDialog;

    /**
     * Read from preferences in initPrefs, defaulting to the empty string when nothing is stored,
     * and passed to whichever cancel presenter is used.
     */
    private String userToken;
    /** The phone of the active subscription when the mobile operator bills it; null for a card subscription. */
    private String subscribedPhoneNumber;
    private List<String> monthArray = new ArrayList<>();


    @BindView(R.id.tv_offer_unsubscribe)
    TextView tv_offer_unsubscribe;

    @BindView(R.id.unsubscribe)
    TextView btn_unsubscribe;

    @BindView(R.id.text_day_remaining)
    TextView text_day_remaining;

    @BindView(R.id.text_hour_remaining)
    TextView text_hour_remaining;

    @BindView(R.id.text_min_remaining)
    TextView text_min_remaining;

    @BindView(R.id.text_sec_remaining)
    TextView text_sec_remaining;

    @BindView(R.id.progress_bar_day)
    ProgressBar progress_bar_day;

    @BindView(R.id.progress_bar_hour)
    ProgressBar progress_bar_hour;

    @BindView(R.id.progress_bar_min)
    ProgressBar progress_bar_min;

    @BindView(R.id.progress_bar_sec)
    ProgressBar progress_bar_sec;

    @BindView(R.id.con_subscribed)
    ConstraintLayout con_subscribed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Binding must come before setActionBar, which reads the title that binding loads. The
        // payment lookup comes last, so its callbacks find the views already bound.
        ButterKnife.bind(this);
        setActionBar();
        initPrefs();
        setMonthArray();
        getUserLastActivePayment();
    }

    private void setMonthArray() {
        monthArray.add("Jan");
        monthArray.add("Feb");
        monthArray.add("Mar");
        monthArray.add("Apr");
        monthArray.add("May");
        monthArray.add("Jun");
        monthArray.add("Jul");
        monthArray.add("Aug");
        monthArray.add("Sep");
        monthArray.add("Oct");
        monthArray.add("Nov");
        monthArray.add("Dec");

    }

    /**
     * Replaces the default title with a custom centered layout and sets that layout's text view,
     * found by resource name, to the bound title. Up navigation is handled in
     * onOptionsItemSelected.
     */
    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        ((TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()))).setText(subscription_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    private void initPrefs() {
        preferenceManager = new SharedPreferenceManager(SubscriptionActivity.this, KeyString.PREFERENCE_NAME);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    @OnClick(R.id.ssl_card)
    public void sslOptionClicked() {
        Intent intent = new Intent(SubscriptionActivity.this, SslSubscriptionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.robi_card)
    public void robiOptionClicked() {
        startActivity(new Intent(SubscriptionActivity.this, RobiSubscriptionActivity.class));
    }

    @OnClick(R.id.payment_card)
    public void paymentOptionClicked() {
        startActivity(new Intent(SubscriptionActivity.this, PaymentActivity.class));
    }

    @OnClick(R.id.unsubscribe)
    public void unsubscribeClicked() {
        showUnsubscribePopUp();
    }

    /**
     * Builds a fresh confirmation dialog on each tap, with a transparent window background so the
     * inflated layout sets its look. Cancel only dismisses the dialog; yes dismisses it and then
     * starts the cancellation.
     */
    private void showUnsubscribePopUp() {

        View alertDialogView = this.getLayoutInflater().inflate(R.layout.dialog_unsubscribe, null);

        Button btn_yes = alertDialogView.findViewById(R.id.btn_yes);
        Button btn_cancel = alertDialogView.findViewById(R.id.btn_cancel);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(alertDialogView)
                .setTitle(null);

        mDialogUnsubscribe = dialogBuilder.create();
        mDialogUnsubscribe.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mDialogUnsubscribe.show();
        btn_cancel.setOnClickListener(v -> {
            mDialogUnsubscribe.dismiss();
        });

        btn_yes.setOnClickListener(v -> {
            mDialogUnsubscribe.dismiss();
            unsubscribeUser();
        });

    }

    private void getUserLastActivePayment() {
        new GetActivePaymentLog(this, this).getLastPaymentLog();
    }


    /**
     * A phone number from the loaded payment log selects the Robi route with that number;
     * otherwise the card route runs with only the token. Before the log has loaded the field is
     * null, so the card route is taken.
     */
    private void unsubscribeUser() {
        if (subscribedPhoneNumber != null) {
            new CancelRobiSubscriptionPresenter(this).cancelRobiSubscription(subscribedPhoneNumber, userToken);
        } else {
            new CancelSubscriptionPresenter(this).cancelSubscription(userToken);
        }
    }

    /**
     * The Robi callbacks reuse the card ones, so both routes share the same progress dialog,
     * toasts and success handling.
     */
    @Override
    public void cancelRobiSubscriptionSuccess() {
        cancelSubscriptionSuccess();
    }

    @Override
    public void cancelRobiSubscriptionFailed(String error) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show());
    }

    @Override
    public void startCancelSubRobiLoading() {
        startCancelSubLoading();
    }

    @Override
    public void stopCancelSubRobiLoading() {
        stopCancelSubLoading();
    }

    /**
     * Each start creates a new dialog and overwrites the field, so stopCancelSubLoading dismisses
     * only the latest one and needs a start to have run first.
     */
    @Override
    public void startCancelSubLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopCancelSubLoading() {
        progressDialog.dismiss();
    }

    /**
     * Posted to the UI thread because it shows a toast and a dialog. It clears the stored
     * subscribed flag and expiry date before showing the success dialog.
     */
    @Override
    public void cancelSubscriptionSuccess() {

        runOnUiThread(() -> {

            Toast.makeText(getApplicationContext(), "You have successfully unsubscribed PeepThePlaceService", Toast.LENGTH_LONG).show();

            preferenceManager.setValue(KeyString.IS_SUBSCRIBED, false);
            preferenceManager.setValue(KeyString.EXPIRY_DATE, "");

            unsubscribedSuccessful();
        });

    }

    @Override
    public void cancelSubscriptionFailed() {
        runOnUiThread(() -> {

            Toast.makeText(getApplicationContext(), "Un subscription failed.Try again", Toast.LENGTH_LONG).show();

        });
    }

    @Override
    public void serverError() {
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), "Can't connect to server. Please try again", Toast.LENGTH_SHORT).show();
        });

    }


    /**
     * Reuses the charge-success layout with the unsubscribe text. Touches outside do not close it;
     * its back-to-home view opens MainActivity and finishes this screen.
     */
    private void unsubscribedSuccessful() {

        final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_robi_charge_success, null);
        TextView tv_back_to_home = dialogView.findViewById(R.id.tv_back_to_home);
        TextView tv_back_to_homeText = dialogView.findViewById(R.id.tvReqTxt);

        tv_back_to_homeText.setText(unsubscribed_successful_text);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialog.setView(dialogView).setTitle(null);
        final AlertDialog alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();

        tv_back_to_home.setOnClickListener(v -> {
            Intent intent = new Intent(SubscriptionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
    }


    /**
     * Stores the phone number for unsubscribeUser and reveals the unsubscribe offer and button. It
     * then starts the countdown, which also shows the subscribed panel once the expiry parses.
     */
    @Override
    public void lastPaymentLogLoadSuccess(TransactionLogData transactionLogData) {
        runOnUiThread(() -> {
            subscribedPhoneNumber = transactionLogData.getPhoneNumber();

            tv_offer_unsubscribe.setVisibility(View.VISIBLE);
            btn_unsubscribe.setVisibility(View.VISIBLE);

            Toast.makeText(getApplicationContext(), "You are already subscribed", Toast.LENGTH_SHORT).show();


            setupCountDownTimer(transactionLogData.getExpiryDate());
        });
    }

    /**
     * Parses the expiry as UTC and counts down from now to it in one-second ticks. If parsing
     * fails, the stack trace is printed, no timer starts and the subscribed panel keeps its prior
     * visibility.
     */
    private void setupCountDownTimer(String expiryDateStr1) {

        SimpleDateFormat utcFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        // The pattern spans exactly 28 characters: a three-letter day and month, a two-digit day,
        // a four-digit year, the eight-character time and the literal GMT, separated by single
        // spaces. Only that prefix is parsed, and any trailing text is dropped.
        String expiryDateString = expiryDateStr1.substring(0, 28);

        try {
            Date expDate = utcFormat.parse(expiryDateString);
            Log.d("subscription_timer", "setupCountDownTimer: " + expDate);

            Date currentDate = Calendar.getInstance().getTime();

            // Milliseconds left, measured against the device clock; this value becomes the timer's
            // length.
            long difference = expDate.getTime() - currentDate.getTime();
            Log.d("subscription_timer", "setupCountDownTimer: ");

            CountDownTimer _timer = new CountDownTimer(difference, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Breaks the remaining time into units. For example, 93,784,000 ms is 93,784
                    // s, which gives 4 s; 1,563 min mod 60 gives 3 min; 26 h mod 24 gives 2 h; and
                    // the quotient gives 1 day.
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    // Days wrap at 365. The day bar's maximum is 30, so any count above 30 shows a
                    // full bar.
                    int days = (int) ((millisUntilFinished / (1000 * 60 * 60 * 24)) % 365);


                    text_sec_remaining.setText(String.valueOf(seconds));
                    text_min_remaining.setText(String.valueOf(minutes));
                    text_hour_remaining.setText(String.valueOf(hours));
                    text_day_remaining.setText(String.valueOf(days));


                    // The maxima are reapplied on every tick, and each matches its unit's range:
                    // 24 hours, and 60 minutes or seconds.
                    progress_bar_day.setMax(30);
                    progress_bar_day.setProgress(days);
                    progress_bar_hour.setMax(24);
                    progress_bar_hour.setProgress(hours);
                    progress_bar_min.setMax(60);
                    progress_bar_min.setProgress(minutes);
                    progress_bar_sec.setProgress(seconds);
                    progress_bar_sec.setMax(60);

                }

                // Nothing happens when the countdown reaches zero, so the labels keep the last
                // tick's values.
                public void onFinish() {

                }
            };

            _timer.start();

            con_subscribed.setVisibility(View.VISIBLE);


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Hides the subscribed panel when no active subscription is found.
     */
    @Override
    public void lastPaymentLogLoadFailed() {
        runOnUiThread(() -> {

            con_subscribed.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "You didn't have any subscription", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Hides the panel the same way as a failed lookup, but shows a connection message instead.
     */
    @Override
    public void noInternet() {
        runOnUiThread(() -> {

            con_subscribed.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "Can't connect to server. Try again", Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * The up arrow acts like back; super is still called afterwards and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
