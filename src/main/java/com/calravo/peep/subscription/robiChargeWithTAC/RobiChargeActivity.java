/*
 * Collects the TAC pin for a Robi charge and submits it with the transaction id, number and
 * package from the launching intent and the token from shared preferences. Each confirm press
 * creates a RobiChargePresenter, which shows a progress dialog, runs the charge query and calls
 * back here. Success shows a dialog that leads to MainActivity, and failure shows a toast.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;

public class RobiChargeActivity extends AppCompatActivity implements RobiChargeView {

    String robi_charge_activity_title;

    PinView ed_tac;

    private ProgressDialog progressDialog;

    private String userToken;
    private String aocTransId;
    private String userPhoneNumber;
    private int ptpPackageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_robi_charge);

        // Must run before setSupportActionBar, because binding is what sets
        // robi_charge_activity_title and ed_tac.
        ButterKnife.bind(this);
        setSupportActionBar();

        // Without extras the three fields keep their defaults: null strings and package number
        // zero.
        if (getIntent().getExtras() != null){

            aocTransId = getIntent().getStringExtra("transId");
            // The package number arrives as a string extra and must be a decimal integer, or
            // parseInt throws and onCreate fails.
            ptpPackageNo = Integer.parseInt(getIntent().getStringExtra("ptpPackageNo"));
            userPhoneNumber = getIntent().getStringExtra("robiNumber");
        }

        initPrefs();
    }

    private void setSupportActionBar() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.title_bar_center);
        // The title view lives in the custom layout set just above, so it can only be looked up by
        // name after setCustomView has inflated it.
        TextView textView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textView.setText(robi_charge_activity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initPrefs(){

        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(this,KeyString.PREFERENCE_NAME);
        // Falls back to an empty string when no token is stored.
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN,"");
    }

    public void confirmBtnPressed(){

        RobiChargePresenter presenter = new RobiChargePresenter(this);

        // Only an empty entry is stopped here; any other text, whatever its length, goes to the
        // server.
        if (!ed_tac.getText().toString().equals("")){

            presenter.chargeWithTac(aocTransId,userPhoneNumber,ed_tac.getText().toString(),userToken,ptpPackageNo);
        }
        else {

            Toast.makeText(getApplicationContext(),"Please provide 4 digit pin code",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void startLoading() {

        // A new dialog is created on each start, and stopLoading dismisses the last one created,
        // so start must come first.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {

        progressDialog.dismiss();
    }

    @Override
    public void chargingSuccess() {

        // runOnUiThread runs the toast and dialog on the main thread even when the callback
        // arrives on another thread.
        runOnUiThread(() -> {

            Toast.makeText(getApplicationContext(),"Successfully subscribed",Toast.LENGTH_LONG).show();
            successfulCharged();
        });
    }


    //create alert dialog after subscription
    private void successfulCharged(){

        View dialogView = getLayoutInflater ().inflate(R.layout.dialog_robi_charge_success, null);

        TextView tv_back_to_main = dialogView.findViewById(R.id.tv_back_to_home);


        AlertDialog.Builder alertBuilder = new  AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertBuilder.setView(dialogView).setTitle(null);


        //showing the alert dialog
        AlertDialog alertDialog = alertBuilder.create ();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Touching outside does not close the dialog; this link opens MainActivity and finishes
        // this screen so Back does not return to pin entry.
        tv_back_to_main.setOnClickListener(view1 -> {

            Intent intent =  new Intent(RobiChargeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void chargingFailed() {

        runOnUiThread(() -> Toast.makeText(getApplicationContext(),"Failed to subscribe.please try again.Make sure pin is correct",Toast.LENGTH_LONG).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home arrow enabled in setSupportActionBar acts as Back.
        if (menuItem.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
