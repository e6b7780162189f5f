/*
 * Forgot-password screen. The user picks a country and types a phone number, and tapping reset
 * sends the picker's full number, with its plus sign, through the presenter. ButterKnife fills the
 * fields and wires the click handlers in onCreate. Outcomes come back through the ForgetPassView
 * methods, and every outcome path dismisses the progress dialog. The result is either an inline
 * warning, a toast, a dialog offering to dial a support number, or the change-password screen
 * opened with the phone number.
 */
package com.calravo.peep.forgetPassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hbb20.CountryCodePicker;
import com.calravo.peep.R;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.changPassword.ChangePassActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;

public class ForgetPasswordActivity extends AppCompatActivity implements ForgetPassView {

    Button btnReset;
    TextView incorrectInfo;
    ImageView warning;
    TextView tvSignIn;
    TextView tvSignUp;
    CountryCodePicker countryCodePicker;
    EditText user_phone;

    /**
     * Created in showLoading. stopLoading, showError and showInputError use it without a null
     * check, so they rely on showLoading having run first.
     */
    private ProgressDialog progressDialog;
    private ForgetPassPresenterImp forgetPassPresenterImp;

    /**
     * Filled from the network_error resource by the binding; showError shows this text whatever
     * message it is given.
     */
    String networkError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must come before the visibility calls and the listener setup below, which use the bound
        // views.
        ButterKnife.bind(this);
        forgetPassPresenterImp = new ForgetPassPresenterImp(this);
        incorrectInfo.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);

        // Registering the EditText lets the picker join its digits with the selected country code
        // in getFullNumberWithPlus.
        countryCodePicker.registerCarrierNumberEditText(user_phone);
        // Numbers for country code 880 are limited to 10 digits, others to 20
        countryCodePicker.setOnCountryChangeListener(() -> {
            // The code is compared without its plus sign. The filter is set only when the country
            // changes, so until then no length limit from this code applies.
            if(countryCodePicker.getSelectedCountryCode().equals("880")){
                user_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }else {
                user_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        });


    }



    /**
     * Both navigation methods pass IsLogin to LoginSignUpActivity and finish this screen, so Back
     * does not return here.
     */
    public void gotoLoginPage() {
        Intent intentLogin = new Intent(ForgetPasswordActivity.this, LoginSignUpActivity.class);
        intentLogin.putExtra("IsLogin",true);
        startActivity(intentLogin);
        finish();
    }

    public void gotoSignUpPage() {
        Intent intentLogin = new Intent(ForgetPasswordActivity.this, LoginSignUpActivity.class);
        intentLogin.putExtra("IsLogin",false);
        startActivity(intentLogin);
        finish();
    }


    /**
     * Called by the reset button. The emptiness check looks at the typed digits, but the value
     * sent is the picker's full number; for example, code 880 plus the typed digits gives "+880"
     * followed by those digits.
     */
    public void ResetPasswordGetPin() {
        Log.d("dev", "signButton: "+countryCodePicker.getFullNumberWithPlus());
        String phone = countryCodePicker.getFullNumberWithPlus();
        // Hides the warning from a previous attempt before a new one starts.
        incorrectInfo.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);

        if(user_phone.getText().toString().equals("")){
            Toast.makeText(ForgetPasswordActivity.this, "Please provide a phone number", Toast.LENGTH_SHORT).show();
        }else {
            forgetPassPresenterImp.getResetPin(phone);
        }

    }


    @Override
    public void showLoading() {
        // Each call replaces the field with a new dialog.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String info) {
        // The toast and view changes are posted to the UI thread because these methods are reached
        // from the query callback.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(),networkError,Toast.LENGTH_SHORT).show();
        });
        progressDialog.dismiss();
    }

    @Override
    public void showInputError() {
        runOnUiThread(() -> {
            incorrectInfo.setVisibility(View.VISIBLE);
            warning.setVisibility(View.VISIBLE);
        });
        progressDialog.dismiss();
    }

    @Override
    public void showUserData() {
        Intent changePasswIntent = new Intent(ForgetPasswordActivity.this, ChangePassActivity.class);
        // The phone number is read from the picker again at this point, rather than taken from the
        // value sent with the request.
        changePasswIntent.putExtra("phone", countryCodePicker.getFullNumberWithPlus());
        startActivity(changePasswIntent);
        finish();
    }

    @Override
    public void otpLimitReached() {
        runOnUiThread(() -> {
            // The view is inflated with no parent because the dialog, not a layout, hosts it.
            View mView = getLayoutInflater().inflate(R.layout.dialog_otp_limit_exceeded, null);
            Button btn_yes = mView.findViewById(R.id.btn_sub);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(ForgetPasswordActivity.this);
            mBuilder.setView(mView).setTitle(null);
            AlertDialog dialog = mBuilder.create();
            // getWindow can return null; the background is then left as it is and the dialog still
            // shows.
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (NullPointerException e) {
            }
            dialog.show();
            // The button opens the dialer with a fixed number and does not close the dialog.
            btn_yes.setOnClickListener(v -> {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel: +8800000000000"));
                startActivity(callIntent);
            });

        });
    }
}
