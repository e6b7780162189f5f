/*
 * Resets the user's password with a PIN. onCreate reads the phone from the launching intent and
 * checks that both fields are filled before changePassword sends phone, PIN and new password in
 * one asynchronous Apollo query. The callback dismisses the progress dialog. A true result sends
 * the user to the log-in screen and closes this one. A false or null result shows a wrong-PIN
 * toast, and a failed call shows a network error.
 */
package com.calravo.peep.changPassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.R;
import com.calravo.peep.ResetPasswordWithPinQuery;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;

import javax.annotation.Nonnull;

/**
 * Sets a new password with the reset PIN that was sent to the phone in the extra "phone".
 */
public class ChangePassActivity extends AppCompatActivity {

    /**
     * A new dialog is created for each request and dismissed by whichever callback runs for it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        // The phone is passed on as it is; this screen never edits it.
        String phone = getIntent().getStringExtra("phone");
        EditText pin = findViewById(R.id.reset_pin);
        EditText password = findViewById(R.id.new_password);
        findViewById(R.id.btn_change_password).setOnClickListener(v -> {
            // Only empty text is refused, so a field of spaces still reaches the server.
            if (pin.getText().toString().equals("") || password.getText().toString().equals("")) {
                Toast.makeText(this, R.string.ask_for_all_field, Toast.LENGTH_SHORT).show();
            } else {
                changePassword(phone, pin.getText().toString(), password.getText().toString());
            }
        });
    }

    private void changePassword(String phone, String pin, String password) {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
        // enqueue returns at once, and the callbacks may run off the main thread, which is why the
        // toasts and navigation go through runOnUiThread.
        MyApolloClient.getMyApolloClient().query(ResetPasswordWithPinQuery.builder()
                .phone(phone).pin(pin).password(password).build())
                .enqueue(new ApolloCall.Callback<ResetPasswordWithPinQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ResetPasswordWithPinQuery.Data> response) {
                        progressDialog.dismiss();
                        // Boolean.TRUE.equals counts a null result as a failure, the same as
                        // false.
                        if (Boolean.TRUE.equals(response.data().resetPasswordWithPin().result())) {
                            runOnUiThread(() -> {
                                Toast.makeText(getApplicationContext(), "Your password is changed. Please log in.", Toast.LENGTH_LONG).show();
                                // Opens the log-in/sign-up screen with IsLogin set to true; finish
                                // then drops this screen so Back does not return to it.
                                startActivity(new Intent(ChangePassActivity.this, LoginSignUpActivity.class).putExtra("IsLogin", true));
                                finish();
                            });
                        } else {
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.ask_for_correct_pin, Toast.LENGTH_LONG).show());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // The entered PIN and password stay in the fields, so the user can press
                        // the button again.
                        progressDialog.dismiss();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show());
                    }
                });
    }
}
