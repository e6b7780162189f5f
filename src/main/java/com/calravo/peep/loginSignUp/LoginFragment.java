/*
 * Login screen fragment. submit checks that both the user ID and password fields are non-empty and
 * passes them to LoginPresenterImp, which is built with this fragment as its LoginView. The
 * outcome comes back through the LoginView callbacks, which show or hide a progress dialog or
 * toast a network or wrong-password message. On success the callbacks save the login's token, id,
 * name, email, phone and address in shared preferences, set several other keys to empty, zero or
 * false, start MainActivity and finish the host. The activity field lives from onAttach to
 * onDetach, and onCreate and the callbacks depend on it. ButterKnife.bind in onCreateView fills
 * the widgets and message strings.
 */
package com.calravo.peep.loginSignUp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.QueryLoginNewQuery;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.forgetPassword.ForgetPasswordActivity;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.login.LoginPresenterImp;
import com.calravo.peep.login.LoginView;
import com.rey.material.widget.EditText;

public class LoginFragment extends Fragment implements LoginView{

    /**
     * Non-null only between onAttach and onDetach. Callbacks that can run later copy it into a
     * local and check it before use.
     */
    private Activity activity;
    /**
     * showLoading replaces this with a new dialog on each call. stopLoading dismisses only the
     * latest one and needs showLoading to have run first, or the field is still null.
     */
    private ProgressDialog progressDialog;
    private SharedPreferenceManager preferenceManager;
    private LoginPresenterImp loginPresenterImp;

    /**
     * These widgets are set when ButterKnife.bind runs in onCreateView, so they are null before
     * the view exists.
     */
    EditText userID;

    EditText mPasswordView;

    Button mSignInButton;

    /**
     * These are read from string resources during binding. showInputError uses askCorrectPassword
     * and showError uses networkError.
     */
    String askCorrectPassword;
    String networkError;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so activity is set here. The soft keyboard stays hidden when
        // the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The presenter receives this fragment as its view, so the result of checkLogin arrives
        // through the LoginView methods below.
        loginPresenterImp = new LoginPresenterImp(this);
        preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on a sign-in click. Lengths are checked without trimming, so a field holding only
     * spaces counts as filled. With both fields empty, one combined toast appears. With one empty,
     * only the else branch runs and only that field's toast shows; for example, a filled user ID
     * with an empty password shows just "Please provide password".
     */
    public void submit(){
        if (userID.getText().toString().length() > 0 && mPasswordView.getText().toString().length() > 0)
            loginPresenterImp.checkLogin(userID.getText().toString(),mPasswordView.getText().toString() );
        else if(userID.getText().toString().length() == 0 && mPasswordView.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please provide emailOrPhone and password", Toast.LENGTH_SHORT).show();
        }
        else {
            if (userID.getText().toString().length() == 0){
                Toast.makeText(activity, "Please provide a email or phone number", Toast.LENGTH_SHORT).show();
            }
            if (mPasswordView.getText().toString().length() == 0){
                Toast.makeText(activity, "Please provide password", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on a click of the forgotten-password link and opens ForgetPasswordActivity, using the
     * host activity as the context.
     */
    public void ForgetPassword(){
        startActivity(new Intent (activity, ForgetPasswordActivity.class));
    }


    @Override
    public void showLoading() {
        // Each call makes a new dialog, so pair every call with exactly one stopLoading.
        progressDialog = Util.createProgressDialog(activity);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        // Needs a prior showLoading, since progressDialog is only assigned there.
        progressDialog.dismiss();
    }

    @Override
    public void showError(String text) {
        // Posted to the UI thread because this may be called from a worker thread; dropped once
        // the fragment is detached (activity null), when the screen is gone. The activity is read
        // once, as onDetach may clear the field before the posted toast runs.
        Activity activity = this.activity;
        if (activity != null) activity.runOnUiThread(()->
                Toast.makeText(activity, networkError, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showInputError() {
        // Uses the same detached check and UI-thread posting as showError, but shows
        // askCorrectPassword.
        Activity activity = this.activity;
        if (activity != null) activity.runOnUiThread(()->
                Toast.makeText(activity, askCorrectPassword, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showUserData(Response<QueryLoginNewQuery.Data> dataResponse) {
        // A reply that arrives once the fragment is detached (activity null) is dropped. The
        // activity is read once and starts MainActivity itself, as the fragment may be detached
        // meanwhile.
        Activity activity = this.activity;
        if (activity == null) return;
        // LoginModelImp reports success only when data() and login() are both non-null, so these
        // chained calls rely on that check.
        preferenceManager.setValue(KeyString.KEY_TOKEN, dataResponse.data().login().loginKey());
        preferenceManager.setValue(KeyString.KEY_ID, dataResponse.data().login().id());
        // Joins the first and last name with one space, so "Ana" and "Ruiz" give "Ana Ruiz". Java
        // string concatenation turns a null part into the text "null".
        preferenceManager.setValue(KeyString.USER_NAME, dataResponse.data().login().firstName()+" "+dataResponse.data().login().lastName());
        preferenceManager.setValue(KeyString.EMAIL, dataResponse.data().login().email());
        preferenceManager.setValue(KeyString.PHONE_NUMBER, dataResponse.data().login().phone());
        preferenceManager.setValue(KeyString.ADDRESS, dataResponse.data().login().address());
        // The remaining keys get fresh empty, zero or false values when a login succeeds.
        preferenceManager.setValue(KeyString.MYPLACE_IMAGE, "");
        preferenceManager.setValue(KeyString.MY_PLACE_CAMERA_NO, 0);
        preferenceManager.setValue(KeyString.OPEN_PLACE_CAMERA_NO, 0);
        preferenceManager.setValue(KeyString.FIRST_TIME_USER, false);
        preferenceManager.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 0);
        preferenceManager.setValue(KeyString.STREAM_FREE_TRIAL_NUMBER,0);

        // MainActivity starts before the host finishes, so Back from the main screen does not
        // return to this login screen.
        activity.startActivity(new Intent (activity, MainActivity.class));
        activity.finish();
    }
}
