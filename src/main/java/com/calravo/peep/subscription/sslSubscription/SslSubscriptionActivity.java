/*
 * Lists the subscription packages, lets the user pick one, and after a confirmation dialog
 * requests a payment session URL that opens in SSLWebViewActivity. onCreate reads the saved token
 * and asks PackagePresenter for the list; its callbacks fill the RecyclerView and make the first
 * package the default choice. Item clicks update ptpPackageNumber and amount. The dialog shows the
 * amount, and the confirm button sends the package number through a new SSLSubscriptionPresenter,
 * whose loading and result callbacks come back to this same activity.
 */
package com.calravo.peep.subscription.sslSubscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.paymentData.PackageItem;
import com.calravo.peep.subscription.robiSubscription.PackageItemClicked;
import com.calravo.peep.subscription.robiSubscription.PackageListAdapter;
import com.calravo.peep.subscription.robiSubscription.PackagePresenter;
import com.calravo.peep.subscription.robiSubscription.PackageView;

import java.util.ArrayList;
import java.util.List;

public class SslSubscriptionActivity extends AppCompatActivity implements PackageView, PackageItemClicked, SSLSubscriptionView {

    @BindView(R.id.recycler_ssl_package_list)
    RecyclerView recycler_ssl_package_list;
    @BindView(R.id.btn_submit_subscribe_ssl)
    Button btn_submit_subscribe_ssl;

    private String userToken;
    private List<PackageItem> packageList = new ArrayList<>();
    private PackageListAdapter packageListAdapter;
    /**
     * Subscription ID of the chosen item in packageList. Reset to the first item's whenever a new
     * list arrives.
     */
    private int ptpPackageNumber = 0;
    /**
     * Price of the chosen package; it is shown in the confirmation dialog but is not sent with the
     * request.
     */
    private double amount;
    /**
     * A new dialog replaces this one on every startLoading, so stopLoading dismisses only the most
     * recently shown dialog.
     */
    private ProgressDialog progressDialog;

    @BindString(R.string.ssl_activity_title) String ssl_activity_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssl_subscription);

        ButterKnife.bind(this);

        setSupportActionBar();
        initPrefs();
        callPackageListApi();
    }

    private void initPrefs() {
        // An empty string is the default when no token has been saved, and that value is still
        // sent with both requests.
        userToken = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME).getValue(KeyString.KEY_TOKEN, "");
    }

    private void setSupportActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        TextView mTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        mTitle.setText(ssl_activity_title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void callPackageListApi() {
        PackagePresenter packagePresenter = new PackagePresenter(this);
        packagePresenter.callSSLPackageListApi(userToken);
    }

    private void setUpPackageRecyclerView() {
        recycler_ssl_package_list.hasFixedSize();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_ssl_package_list.setLayoutManager(layoutManager);

        // Each time a list arrives, a fresh adapter wraps the current packageList, with the
        // activity as its click listener.
        packageListAdapter = new PackageListAdapter(this, packageList, this);
        recycler_ssl_package_list.setAdapter(packageListAdapter);
    }

    @Override
    public void onPackageItemClicked(int packageNumber) {

        // packageNumber is used as a list index. Clearing every flag first leaves exactly one item
        // selected. For example, clicking index 2 whose item has subscription ID 7 and amount
        // 500.0 sets ptpPackageNumber to 7 and amount to 500.0.
        for (PackageItem packageItem: packageList) {
            packageItem.setSelected(false);
        }
        packageList.get(packageNumber).setSelected(true);

        ptpPackageNumber = packageList.get(packageNumber).getSubscriptionID();
        amount = packageList.get(packageNumber).getAmount();

        // The whole list is redrawn because the previously selected row, wherever it is, must lose
        // its highlight.
        packageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void packageListLoadSuccess(List<PackageItem> packageItemList) {
        // Presenter callbacks may arrive off the main thread, so the view changes in these
        // callbacks are posted with runOnUiThread.
        runOnUiThread(() -> {
            // An empty list changes nothing: the old list, the current choice and the button
            // visibility stay as they were.
            if (packageItemList.size() > 0) {
                this.packageList = packageItemList;
                btn_submit_subscribe_ssl.setVisibility(View.VISIBLE);
                // The first package becomes the default choice, so submitting without a tap uses
                // its ID and amount; its selected flag is not set here.
                ptpPackageNumber = packageItemList.get(0).getSubscriptionID();
                amount = packageItemList.get(0).getAmount();
                setUpPackageRecyclerView();
            }
        });
    }

    @Override
    public void packageListLoadFailed() {
        runOnUiThread(() -> {
            // The submit button is hidden, so no session request can start from this screen until
            // a list load succeeds.
            btn_submit_subscribe_ssl.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Package Load Failed. Try again Please", Toast.LENGTH_SHORT).show();
        });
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
    public void sslSessionUrlLoadSuccess(String sslSessionUrl) {
        runOnUiThread(() -> {
            Intent i= new Intent(SslSubscriptionActivity.this, SSLWebViewActivity.class);
            // This extra key must match the one SSLWebViewActivity reads in onCreate.
            i.putExtra("ssl_url", sslSessionUrl);
            startActivity(i);
        });
    }

    @Override
    public void sslSessionUrlLoadFailed() {
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(),"Can't connect to server. Please try again",Toast.LENGTH_SHORT).show();
        });
    }

    @OnClick(R.id.btn_submit_subscribe_ssl)
    public void ssl_subscribe_btn_pressed(View view) {
        showConfirmationDialog();
    }

    private void showConfirmationDialog() {
        View confirmView = getLayoutInflater().inflate(R.layout.dialog_confirm_subscription, null);
        Button btn_confirm = confirmView.findViewById(R.id.btn_confirm);
        TextView subscription_details_text = confirmView.findViewById(R.id.subscription_details_text);

         SpannableStringBuilder ssb = new SpannableStringBuilder();

        SpannableString spannableStringPre
                = new SpannableString("By clicking confirm subscription you will have to pay ");
        spannableStringPre.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_black)), 0,spannableStringPre.length(), 0);
        ssb.append(spannableStringPre);

        // String.valueOf on a double keeps a decimal part, so an amount of 500 shows as "500.0BDT
        // +service charge", with no space before BDT.
        String price = String.valueOf(amount) + "BDT +service charge";

        SpannableString spannableStringPrice
                = new SpannableString(price);
        spannableStringPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,price.length(), 0);
        ssb.append(spannableStringPrice);

        SpannableString spannableStringPost
                = new SpannableString(" to activate PeepThePlace subscription package");
        spannableStringPost.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_black)), 0,spannableStringPost.length(), 0);
        ssb.append(spannableStringPost);

        // The message is three spans joined in order: prefix and suffix in light_black, and the
        // price in colorPrimary.
        subscription_details_text.setText(ssb, TextView.BufferType.SPANNABLE);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SslSubscriptionActivity.this);
        alertDialogBuilder.setView(confirmView).setTitle(null);

        final AlertDialog alert = alertDialogBuilder.create();
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alert.show();

        // ptpPackageNumber and userToken are read at click time, and each tap builds a new
        // presenter and starts a new request.
        btn_confirm.setOnClickListener(v -> new SSLSubscriptionPresenter(SslSubscriptionActivity.this).loadSslSessionUrl(ptpPackageNumber, userToken));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow calls onBackPressed, which this class does not override, so it keeps the
        // default behaviour of finishing the activity.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
