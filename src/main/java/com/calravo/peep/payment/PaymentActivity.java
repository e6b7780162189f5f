/*
 * Screen that opens a payment page in a WebView. onCreate reads the saved login token and hands it
 * to a PaymentPresent, which shows a progress dialog, asks the server for a payment URL and then
 * calls showSuccess or showFailed. On success the URL is loaded with JavaScript enabled; on
 * failure a network error toast appears. Leaving the screen plays a slide-out transition.
 */
package com.calravo.peep.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.paymentData.PaymentObj;

public class PaymentActivity extends AppCompatActivity implements ViewPayment {
     @BindView(R.id.webPayment)
    WebView webViewPayment;
    @BindString(R.string.payment_failed)
     String payment_failed;
    private ProgressDialog progressDialog;

    @BindString(R.string.network_error)
    String networkError;
    @BindString(R.string.payment_activity_title)
    String payment_act_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it reads the bound title string.
        setActionBar();
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
       // An empty string is used when no token is stored, and it is sent on as is.
       String  login_token = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN,"");
        PaymentPresent paymentPresent =new PaymentPresent(this);
        paymentPresent.initializePayment(login_token);
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title TextView is looked up by resource name inside the custom action bar layout.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText(payment_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showSuccess(PaymentObj paymentObj) {
        // Posted to the UI thread because the presenter calls this from the network callback.
        runOnUiThread(()->{
            webViewPayment.loadUrl(  paymentObj.getUrl());
            webViewPayment.getSettings()
                    .setJavaScriptEnabled(true);});
    }
    @Override
    public void showFailed() {
        runOnUiThread(()-> Toast.makeText(getApplicationContext(),networkError,Toast.LENGTH_SHORT).show());

    }

    @Override
    public void startLoading() {
        // Creates a new dialog on each call; stopLoading dismisses only the latest one, so it must
        // follow startLoading.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {

        progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:

                // Up acts exactly like Back whether or not a parent activity is declared.
                if (getParentActivityIntent() == null) {

                    onBackPressed();

                } else {
                    onBackPressed();

                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }


    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish so that the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }


}
