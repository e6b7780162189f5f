/*
 * Hosts a screen that switches between login and sign-up. onCreate reads the IsLogin extra,
 * highlights the matching tab text, sets the prompt, and puts LoginFragment or SignUpFragment into
 * container_login_page. Tapping either tab text repeats this highlighting and fragment swap with a
 * slide animation in the matching direction. Both fragments are added under the tag
 * "LoginFragment", so that tag does not tell which one is showing.
 */
package com.calravo.peep.loginSignUp;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;

public class LoginSignUpActivity extends AppCompatActivity {

    TextView login_text;
    TextView sign_up_text;
    TextView login_or_signup_please_text;

    /**
     * Boxed Boolean set by onCreate and by each tab listener. The if below unboxes it, so it must
     * be non-null by then.
     */
    private Boolean isLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sign_up);
        // This must follow setContentView, because the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        try{
            // getExtras() returns null when the intent has no extras, and the catch then falls
            // back to login. If extras exist but lack "IsLogin", getBoolean returns false, which
            // opens sign-up.
            isLogin = this.getIntent().getExtras().getBoolean("IsLogin");
            Log.d("login", "onCreate: "+isLogin);
        }catch (Exception e){
            isLogin = true;
        }
        if (isLogin){
            login_or_signup_please_text.setText("login please");

            // set login text and sign up text
            login_text.setBackgroundResource(R.drawable.login_text_selected);
            login_text.setTextColor(getResources().getColor(R.color.white));
            sign_up_text.setBackgroundResource(R.drawable.sign_up_text_unselected);
            sign_up_text.setTextColor(getResources().getColor(R.color.dark_black));

            //add login fragment in activity
            getSupportFragmentManager().beginTransaction().replace(R.id.container_login_page,
                    LoginFragment.newInstance(),"LoginFragment").commit();
        }else {
            login_or_signup_please_text.setText("sign up please");

            // set login text and sign up text
            login_text.setBackgroundResource(R.drawable.login_text_unselected);
            login_text.setTextColor(getResources().getColor(R.color.dark_black));
            sign_up_text.setBackgroundResource(R.drawable.sign_up_text_selected);
            sign_up_text.setTextColor(getResources().getColor(R.color.white));

            //add sign up fragment in activity
            getSupportFragmentManager().beginTransaction().replace(R.id.container_login_page,
                    SignUpFragment.newInstance(),"LoginFragment").commit();
        }

        // Repeats the login branch of onCreate. replace puts a new LoginFragment in the container
        // even when login is already shown.
        login_text.setOnClickListener(view -> {
            isLogin = true;
            login_or_signup_please_text.setText("login please");

            // set login text and sign up text
            login_text.setBackgroundResource(R.drawable.login_text_selected);
            login_text.setTextColor(getResources().getColor(R.color.white));
            sign_up_text.setBackgroundResource(R.drawable.sign_up_text_unselected);
            sign_up_text.setTextColor(getResources().getColor(R.color.dark_black));

            //add login fragment in activity
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The login fragment enters from the left while the outgoing one leaves to the right.
            // The sign-up listener uses the mirrored pair.
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            ft.replace(R.id.container_login_page,
                    LoginFragment.newInstance(),"LoginFragment").commit();
        });

        sign_up_text.setOnClickListener(view -> {
            isLogin = false;
            login_or_signup_please_text.setText("sign up please");

            // set login text and sign up text
            login_text.setBackgroundResource(R.drawable.login_text_unselected);
            login_text.setTextColor(getResources().getColor(R.color.dark_black));
            sign_up_text.setBackgroundResource(R.drawable.sign_up_text_selected);
            sign_up_text.setTextColor(getResources().getColor(R.color.white));

            //add sign up fragment in activity
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Mirrors the login animation so sign-up enters from the right.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            ft.replace(R.id.container_login_page,
                    SignUpFragment.newInstance(),"LoginFragment").commit();
        });
    }

}
