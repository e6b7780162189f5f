/*
 * Screen where a user enters a six-character pin to gain access to a camera. A tap sends the pin
 * and the stored token through the presenter, which calls back into the loading and result methods
 * here. The launching intent decides the call-for-code section: with no extras it is hidden;
 * otherwise the header, call prompt and prefilled pin come from the extras, or from resource
 * defaults when the sender phone extra is empty. A pin the server accepts opens the main screen
 * and closes this one.
 */
package com.calravo.peep.addCameraAccess;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;

public class AddCamAccessActivity extends AppCompatActivity implements AddCamAccView {
    /**
     * senderPhoneNumber is the number that callAdmin dials. It stays null when the screen starts
     * without extras, where the call icon is hidden.
     */
    private String enteredPin, senderPhoneNumber;

    // Views and strings below are filled in by AddCamAccessActivity_ViewBinding
    EditText camPin;
    Button btnPin;
    ConstraintLayout container_layout;
    TextView tv_or;
    TextView call_prompt_text;
    ImageView call_center_connect;
    ImageView line;
    TextView headerTextReq;

    private ProgressDialog progressDialog;
    private SharedPreferenceManager preferenceManager;
    String networkError, successAddCam, invalidPin, title_add_cam,ptp_help_number,default_sender_name_ptp;
    private String userToken;

    private AddCamAccPresenter addCamAccPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cam_access);

        // Must run before setActionBar and the extras block, because both read the bound views and
        // the title, help-number and default-name strings.
        ButterKnife.bind(this);
        setActionBar();

        if (getIntent().getExtras() == null) {
            tv_or.setVisibility(View.GONE);
            call_prompt_text.setVisibility(View.GONE);
            call_center_connect.setVisibility(View.GONE);
            line.setVisibility(View.INVISIBLE);

        } else {
            String pin="",senderName="";
            // An empty sender phone extra, for example senderPhoneNumber = "", selects the help
            // number and the default sender name and leaves the pin field blank.
            if (getIntent().getStringExtra("senderPhoneNumber").equals("")) {
                senderPhoneNumber = ptp_help_number;
                senderName = default_sender_name_ptp;
                pin="";
            } else {
                senderPhoneNumber = getIntent().getStringExtra("senderPhoneNumber");
                senderName = getIntent().getStringExtra("senderName");
                pin = getIntent().getStringExtra("pin");
            }
            headerTextReq.setText("Request from " + senderName);
            call_prompt_text.setText("Call " + senderName + " for code");
            camPin.setText(pin);
        }

        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        // The token is loaded before any click can use it; if no token is stored, an empty string
        // is sent.
        initPref();
        addCamAccPresenter = new AddCamAccPresenter(this, this);

        btnPin.setOnClickListener(v -> {
            enteredPin = camPin.getText().toString();
            // Only the length is checked: "12345" shows the Toast, while any six characters,
            // digits or not, are sent to the server.
            if (!enteredPin.equals("") && enteredPin.length() == 6) {
                addCamAccPresenter.camAccByPin(userToken, enteredPin);
            } else {
                Toast.makeText(getApplicationContext(), "Please input 6 digit pin number", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view belongs to the custom bar layout, so it is resolved by its id name after
        // setCustomView has inflated it.
        TextView textView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textView.setText(title_add_cam);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call. The bound call icon
     * invokes this.
     */
    public void callAdmin(View view) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel: " + senderPhoneNumber));
        startActivity(dialIntent);
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void startLoading() {
        // A new dialog is created for each request, and stopLoading dismisses only the most recent
        // one.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        // Shows networkError whatever msg holds.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), networkError, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showSuccess() {
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), successAddCam, Toast.LENGTH_SHORT).show();
            // The main screen is started and this one finished, so Back does not return to the pin
            // entry.
            startActivity(new Intent(AddCamAccessActivity.this, MainActivity.class));
            finish();
        });

    }

    @Override
    public void showPinFailed() {
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), invalidPin, Toast.LENGTH_SHORT).show();
        });
    }

    public void initPref() {
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setActionBar behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
