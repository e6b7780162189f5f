package com.calravo.peep.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;

/**
 * The launcher. Without a stored session it hands over to the login screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        if (preferenceManager.getValue(KeyString.KEY_TOKEN, "").isEmpty()) {
            startActivity(new Intent(this, LoginSignUpActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
    }
}
