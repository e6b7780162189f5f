/*
 * Lets the user pick one subscription package and start payment for it. On create it reads the
 * phone number and token from shared preferences, asks PackagePresenter for the packages, and
 * fills the RecyclerView when a non-empty list arrives, recording the first package's subscription
 * ID. Tapping a row moves the selection and that ID; the submit button opens a dialog that takes a
 * ten-digit number, prefixes +880 and sends it with the token and ID to RobiPaymentInitPresenter.
 * On success it opens RobiChargeActivity with the transaction ID, package number and phone number.
 */
package com.calravo.peep.subscription.robiSubscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.paymentData.PackageItem;
import com.calravo.peep.subscription.initializeRobiPayment.RobiPaymentInitPresenter;
import com.calravo.peep.subscription.initializeRobiPayment.RobiPaymentInitView;
import com.calravo.peep.subscription.robiChargeWithTAC.RobiChargeActivity;
import com.rkjony.mobileoperatorcheck.OperatorCheckBD;

import java.util.ArrayList;
import java.util.List;

public class RobiSubscriptionActivity extends AppCompatActivity implements PackageItemClicked, PackageView, RobiPaymentInitView{

    public static String TAG = "RobiSubscriptionActivity";
    @BindView(R.id.recycler_package_list) RecyclerView recycler_package_list;
    @BindString(R.string.unSubscribed_successful) String unsubscribed_successful_text;
    @BindString(R.string.robi_subscription_title) String robi_subscription_act_title;

    /**
     * Created only when a non-empty list arrives, so it is null until then.
     */
    private PackageListAdapter packageListAdapter;
    /**
     * Replaced by the loaded list, which the adapter then shares; selection changes made here
     * reach the adapter only because both hold the same list object.
     */
    private List<PackageItem> packageList = new ArrayList<>();
    /**
     * numberSentToRobi holds the prefilled ten digits before confirmation and the +880-prefixed
     * number after, which is what the charge screen receives.
     */
    private String userToken,userPhoneNumber,numberSentToRobi;
    /**
     * Holds the subscription ID of the selected package: the first row's until a row is tapped.
     */
    private int ptpPackageNumber = 0;
    /**
     * Shared by both loading pairs: each start replaces the reference and each stop dismisses
     * whichever dialog it currently points to, so a stop must follow its start.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robi_subscription);
        // Binding must come before setSupportActionBar, which reads the bound title string, and
        // initPrefs before callPackageListApi, which sends userToken.
        ButterKnife.bind(this);
        setSupportActionBar();
        initPrefs();
        callPackageListApi();
    }



    private void initPrefs() {
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager
                (this,KeyString.PREFERENCE_NAME);
        // Both fall back to an empty string when the preference is missing, and the token is sent
        // on either way.
        userPhoneNumber = sharedPreferenceManager.getValue(KeyString.PHONE_NUMBER,"");
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN,"");

    }


    private void setSupportActionBar() {

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);

        // The title TextView sits inside the custom title_bar_center view, so its ID is looked up
        // by name at run time and found through the activity once that view is attached.
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView textView = findViewById(titleId);
        textView.setText(robi_subscription_act_title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void callPackageListApi() {
        // A new presenter per call; it reports back through this activity's PackageView methods.
        PackagePresenter packagePresenter = new PackagePresenter(this);
        packagePresenter.callPackageListApi(userToken);
    }




    private void setUpPackageRecyclerView() {
        recycler_package_list.hasFixedSize();
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_package_list.setLayoutManager(llm);
        // Passes the current packageList reference, so this must run after the field has been
        // replaced with the loaded list.
        packageListAdapter = new PackageListAdapter(this, packageList,this);
        recycler_package_list.setAdapter(packageListAdapter);
    }


    public void subscribedButtonPressed(View view) {

        confirmSubscription();
    }

    private void confirmSubscription() {

        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_ask_robi_number, null);
        EditText input = (EditText) viewInflated.findViewById(R.id.phone_number);
        Button confirmButton = (Button) viewInflated.findViewById(R.id.btn_confirm_charge_number);
        String operatorName = checkOperator();

        // The field is prefilled only when the stored number belongs to one of the two compared
        // operators; otherwise it starts empty.
        if(operatorName.equals("Airtel") || operatorName.equals("Robi")){
            // A 14-character stored number, +880 plus ten digits, keeps the last ten digits; any
            // other length drops just the first character, so an 11-digit number starting with 0
            // also yields ten digits.
            if(userPhoneNumber.length() == 14){
                 numberSentToRobi = userPhoneNumber.substring(4,14);
            }else{
                 numberSentToRobi = userPhoneNumber.substring(1);
            }
            input.setText(numberSentToRobi);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);

        builder.setView(viewInflated)
                .setTitle(null);
        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();

        confirmButton.setOnClickListener(confirmButtonView ->{
            String userProvidedNumber = input.getText().toString();
            // Only the length is checked: exactly ten characters are needed, and prefixing +880
            // turns them into a 14-character number.
            if(userProvidedNumber.length() != 10){
                Toast.makeText(getApplicationContext(), "Please provide phone number",
                        Toast.LENGTH_SHORT).show();
            } else {
                numberSentToRobi = "+880"+input.getText().toString();
                // This prefixed number is also what robiPaymentInitSuccess forwards to the charge
                // screen.
                initializeRobiPayment(numberSentToRobi);
            }
        });

    }


    private String checkOperator() {
        OperatorCheckBD operatorCheckBD = new OperatorCheckBD();
        // The operator comes from the number saved in preferences, not from what the user types in
        // the dialog.
        return operatorCheckBD.checkWithPhone(userPhoneNumber);
    }

    private void initializeRobiPayment(String phone) {

        RobiPaymentInitPresenter robiPaymentInitPresenter =
                new RobiPaymentInitPresenter(this);
        // Sends whichever subscription ID is selected at the moment of confirmation.
        robiPaymentInitPresenter.initializeRobiPayment(userToken,phone,ptpPackageNumber);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation acts like the back button, and the event still goes on to the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPackageItemClicked(int position) {
        // Clearing every item first keeps exactly one selected; tapping index 2 of three leaves
        // false, false, true.
        for(PackageItem packageItem : packageList){
            packageItem.setSelected(false);
        }

        packageList.get(position).setSelected(true);
        ptpPackageNumber = packageList.get(position).getSubscriptionID();
        // Rebinding all rows redraws the old and the new indicator and refreshes the positions the
        // row listeners capture.
        packageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void packageListLoadSuccess(final List<PackageItem> packageItemList) {
        // The list and views are touched inside runOnUiThread, so this works whichever thread
        // delivers the result.
        runOnUiThread(() -> {
            // An empty list leaves the screen without rows or a message, and ptpPackageNumber
            // stays at 0.
            if(packageItemList.size()>0){
                this.packageList = packageItemList;
                ptpPackageNumber = packageItemList.get(0).getSubscriptionID();
                setUpPackageRecyclerView();
            }
        });


    }

    @Override
    public void packageListLoadFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Package Load Failed. Try again Please",
                Toast.LENGTH_SHORT).show());
    }

    @Override
    public void startLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void startPaymentInitLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopPaymentInitLoading() {
        progressDialog.dismiss();

    }

    @Override
    public void robiPaymentInitSuccess(String transactionId) {
        Intent intent = new Intent(this, RobiChargeActivity.class);
        intent.putExtra("transId",transactionId);
        // The package number travels as a String, so subscription ID 5 arrives as "5" and must be
        // read as a string extra.
        intent.putExtra("ptpPackageNo",String.valueOf(ptpPackageNumber));
        intent.putExtra("robiNumber",numberSentToRobi);
        startActivity(intent);
    }

    @Override
    public void robiPaymentInitFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                "Robi Payment Initialization Failed." +
                        "Try again later",
                Toast.LENGTH_LONG).show());
    }


}
