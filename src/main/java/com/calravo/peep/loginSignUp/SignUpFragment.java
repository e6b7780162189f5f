/*
 * Drives the sign-up screen: it gathers name, email, phone, address and a repeated password, then
 * asks for an OTP code before creating the account. signButton checks the form and calls the
 * presenter's requestOTPForSignUP; the outcome comes back through the SignUpView methods at the
 * end, and newUserShowOtpPage opens the six-box code dialog whose confirm button calls signUP
 * through callSignUPApi. A successful reply in showUserData saves the account to shared
 * preferences and opens MainActivity. Google sign-in can fill the email field and cache the
 * account photo. The activity reference set in onAttach and cleared in onDetach is shared by every
 * callback.
 */
package com.calravo.peep.loginSignUp;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.apollographql.apollo.api.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;
import com.calravo.peep.R;
import com.calravo.peep.SignUpWithOtpQuery;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.signUp.SignUpPresenter;
import com.calravo.peep.signUp.SignUpPresenterImp;
import com.calravo.peep.signUp.SignUpView;

/**
 * Acts as the SignUpView for a SignUpPresenterImp created in onCreate, so the presenter's replies
 * land in the overridden view methods below.
 */
public class SignUpFragment extends Fragment implements SignUpView {

  /**
   * onViewCreated and the handlers below read these view fields, so they must be set by the time
   * the view exists.
   */
  EditText user_email, user_name, user_phone, user_address, user_password, user_password_again;
  ImageView gmail_icon, basic_info_expand_btn, private_info_expand_btn, warning;
  LinearLayout basic_info_layout;
  TextView gmail_text, passMisMatch, textViewTerms;
  Button buttonSignUp;

  private ProgressDialog progressDialog;
  private SignUpPresenter signUpPresenter;
  private SharedPreferenceManager preferenceManager;
  ConstraintLayout private_info_layout;
  ScrollView sign_up_scroll_view;
  CountryCodePicker countryCodePicker;
  CheckBox checkBox;
  /**
   * Boxed flags, first set in onCreate: the basic section starts open and the private section
   * closed. expanseCollapse redraws both sections from them.
   */
  private Boolean isBasicInfoExpanded, isPrivateInfoExpanded;
  private Activity activity;

  /**
   * Texts shown by the toasts for an existing account, an unticked agreement box, an empty field
   * and a server error.
   */
  String alreadyRegistered, askForAgreement, askForAllField, networkError;


  private int REQUEST_CODE = 999;
  /**
   * onActivityResult still handles this code, reading the account name extra into the email field.
   */
  private static final int REQUEST_CODE_EMAIL = 1;

  private GoogleSignInClient mGoogleSignInClient;
  /**
   * Request code for the Google sign-in intent started in signIn and matched in onActivityResult.
   */
  int RC_SIGN_IN = 0;
  static final int requestcode = 4;

  public SignUpFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Held so the preferences, Google client, dialogs and presenter callbacks have a context; the
    // callbacks treat null as detached.
    this.activity = activity;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so late presenter replies see null and are dropped rather than using a finished
    // activity.
    activity = null;
  }

  public static SignUpFragment newInstance() {
    SignUpFragment fragment = new SignUpFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isBasicInfoExpanded = true;
    isPrivateInfoExpanded = false;
    signUpPresenter=new SignUpPresenterImp(this);
    // Uses the activity stored in onAttach, which the fragment lifecycle runs before onCreate.
    preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
    // The Google client only asks for the email, which handleSignInResult copies into the email
    // field.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail().build();
    mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    View view = inflater.inflate(R.layout.fragment_sign_up, container, false);

    // Binding happens here, before onViewCreated reads the view fields.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Lets links inside the terms text respond to taps.
    textViewTerms.setMovementMethod(LinkMovementMethod.getInstance());
    // Applies the starting flags: basic section open, private section closed.
    expanseCollapse();

    user_address.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // count is the number of characters inserted by this one edit, so only an edit that adds
        // five or more at once, such as a paste, opens the private section. Typing one letter at a
        // time gives count 1 and never does.
        if (count > 4) {
          try {
            Log.d("text", "onTextChanged: " + count);
            // Opens the section only; this watcher never collapses it.
            if (!isPrivateInfoExpanded) {
              isPrivateInfoExpanded = true;
              expanseCollapse();
            }
          } catch (Exception e) {

          }

        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    this.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {


      if (isChecked) {

        // Ticking the agreement box reveals the sign-up button with a slide-up animation and
        // scrolls toward the bottom so the button comes into view.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.button_slide_up);
        buttonSignUp.setVisibility(View.VISIBLE);
        buttonSignUp.startAnimation(animation);
        sign_up_scroll_view.scrollTo(0, sign_up_scroll_view.getBottom());

      }

      if (!isChecked) {

        // Unticking hides the button again; signButton also checks the box, so the form cannot be
        // sent unticked.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.button_slide_down);
        buttonSignUp.setVisibility(View.GONE);
        buttonSignUp.startAnimation(animation);

      }


    });

    // Tying the phone field to the picker lets getFullNumberWithPlus combine the selected country
    // code with the typed number.
    countryCodePicker.registerCarrierNumberEditText(user_phone);
    countryCodePicker.setOnCountryChangeListener(() -> {
      // The filter is replaced on every country change: the 880 code limits the phone field to 10
      // characters, any other code to 20.
      if (countryCodePicker.getSelectedCountryCode().equals("880")) {

        user_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
      } else {
        user_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
      }
    });
  }

  public void expandOrCollapsePrivate(View view) {
    // Toggles just this section's flag; expanseCollapse then redraws both sections, leaving the
    // other unchanged.
    isPrivateInfoExpanded = !isPrivateInfoExpanded;
    expanseCollapse();
  }

  public void expandOrCollapseBasic(View view) {
    isBasicInfoExpanded = !isBasicInfoExpanded;
    expanseCollapse();
  }

  public void gmailTextClicked(View view) {
    // Signing out first clears the account chosen last time, so the sign-in intent offers the
    // account choice again instead of reusing it.
    signOut();
    getGmailOfDevice();
  }

  public void gmailIconClicked(View view) {
    signOut();
    getGmailOfDevice();
  }

  public void signButton() {
    Log.d("signUp", "signButton: " + countryCodePicker.getFullNumberWithPlus());
    passMisMatch.setVisibility(View.GONE);
    warning.setVisibility(View.GONE);
    // Checks run in order: agreement box, then that none of the six fields is empty, then that
    // both passwords match; only the first failing check shows a message.
    if (checkBox.isChecked()) {
      // Fields are compared as typed, so a field holding only spaces counts as filled.
      if ((!(user_email.getText().toString().equals(""))) &&
          (!(user_password.getText().toString().equals(""))) &&
          (!(user_name.getText().toString().equals(""))) &&
          (!(user_phone.getText().toString().equals(""))) &&
          (!(user_address.getText().toString().equals(""))) &&
          (!(user_password_again.getText().toString().equals("")))) {
        // Exact, case-sensitive match: "abc" and "abC" fail, show the mismatch text and send
        // nothing.
        if (user_password.getText().toString().equals(user_password_again.getText().toString())) {

          // Only the phone number and email go out at this step; the remaining fields are read
          // again from the form by callSignUPApi once the code is typed.
          signUpPresenter.requestOTPForSignUP(countryCodePicker.getFullNumberWithPlus(),user_email.getText().toString());

        } else {
          Toast.makeText(activity, "Password not matched",Toast.LENGTH_SHORT).show();
          passMisMatch.setVisibility(View.VISIBLE);
          warning.setVisibility(View.GONE);
        }
      } else {
        Toast.makeText(activity, askForAllField,Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity, askForAgreement ,Toast.LENGTH_LONG).show();
    }
  }

  private void showNumberConfirmationPopUp() {
    // Built fresh on each call, so every OTP request shows a new dialog with empty boxes.
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_number_verification_sign_up, null);
    AlertDialog.Builder myPopUpBuilder = new AlertDialog.Builder(activity);
    myPopUpBuilder.setView(dialogView).setTitle(null);
    final AlertDialog myPopUpDialog = myPopUpBuilder.create();
    myPopUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Outside taps do not close the dialog; the cancel button does.
    myPopUpDialog.setCanceledOnTouchOutside(false);
    myPopUpDialog.show();


    EditText num1 = dialogView.findViewById(R.id.number1);
    num1.requestFocus();
    EditText num2 = dialogView.findViewById(R.id.number2);
    EditText num3 = dialogView.findViewById(R.id.number3);
    EditText num4 = dialogView.findViewById(R.id.number4);
    EditText num5 = dialogView.findViewById(R.id.number5);
    EditText num6 = dialogView.findViewById(R.id.number6);

    // Each box's watcher moves focus to the next box once it holds text and back to the previous
    // one once emptied. The first box keeps focus when emptied and the last keeps focus when
    // filled.
    num1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        if (s.length() > 0) {
          num1.clearFocus();
          num2.requestFocus();
        }
        else {
          num1.requestFocus();
        }
      }
    });

    num2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          num2.clearFocus();
          num3.requestFocus();
        }
        else {
          num2.clearFocus();
          num1.requestFocus();
        }
      }
    });

    num3.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          num3.clearFocus();
          num4.requestFocus();
        }
        else {
          num3.clearFocus();
          num2.requestFocus();
        }
      }
    });

    num4.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          num4.clearFocus();
          num5.requestFocus();
        }

        else {
          num3.requestFocus();
        }
      }
    });

    num5.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          num5.clearFocus();
          num6.requestFocus();
        }

        else {
          num5.clearFocus();
          num4.requestFocus();
        }
      }
    });

    num6.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          num6.requestFocus();
        }

        else {
          num6.clearFocus();
          num5.requestFocus();
        }
      }
    });

    Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
    // Cancel only closes the dialog; the form keeps its values, so pressing sign up again asks for
    // a new code.
    btnCancel.setOnClickListener(v -> myPopUpDialog.dismiss());

    TextView ask_for_code = dialogView.findViewById(R.id.ask_for_code);
    // The prompt ends with the full number from the picker, showing where the code was sent.
    ask_for_code.setText(activity.getString(R.string.ask_for_code_sign_up)
        + countryCodePicker.getFullNumberWithPlus());

    View btnConfirm = dialogView.findViewById(R.id.btn_confirm);
    btnConfirm.setOnClickListener(v -> {

      // Joins the six boxes in order, so digits 1 to 6 give "123456". An empty box shortens the
      // string, so five filled boxes give length 5 and the toast.
      String otp = num1.getText().toString() + num2.getText().toString() + num3.getText().toString()
          + num4.getText().toString() + num5.getText().toString() + num6.getText().toString();
      // The dialog stays open after confirm, so after an OTP error the user can change the digits
      // and confirm again.
      if (otp.length() != 6) {
        Toast.makeText(activity, "Please type 6 digit otp correctly",Toast.LENGTH_SHORT).show();
      }
      else {
        callSignUPApi(otp);
      }
    });
  }

  private void callSignUPApi(String otp) {

    // Reads the form at confirm time, so edits made while the dialog is open are sent. A single
    // space goes as the second argument, and the phone number comes from the picker again.
    signUpPresenter.signUP(user_name.getText().toString(), " ", user_email.getText().toString(),
        user_password.getText().toString(), user_address.getText().toString(),
        countryCodePicker.getFullNumberWithPlus(), otp);
  }


  private void getGmailOfDevice() {

    signIn();

  }

  private void signIn() {
    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
    // The reply arrives in onActivityResult under RC_SIGN_IN.
    startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result fills the email from the account name extra.
    if (requestCode == REQUEST_CODE_EMAIL && resultCode == Activity.RESULT_OK) {
      String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
      user_email.setText(email);
    }
    // The result code is not checked here; handleSignInResult decides success or failure from the
    // task.
    if (requestCode == RC_SIGN_IN) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      handleSignInResult(task);
    }
  }

  private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
    try {
      // Throws ApiException when sign-in failed, which skips both the email fill and the photo
      // load.
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      // Signed in successfully, fill in the account's e-mail.
      user_email.setText(account.getEmail());

      // Without a photo URL only the email is filled and any stored image stays as it was.
      if (account.getPhotoUrl() != null) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter()
            .error(R.mipmap.error_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);

        Glide.with(getContext())
            .asBitmap()
            .load(account.getPhotoUrl())
            .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The loaded bitmap is stored under KeyString.IMAGE as the string from
                // Util.encodeTobase64; a failed load stores nothing.
                String image = Util.encodeTobase64(resource);
                preferenceManager.setValue(KeyString.IMAGE, image);
              }

              @Override
              public void onLoadFailed(Drawable errorDrawable) {

              }
            });
      }

    } catch (ApiException e) {
      // The ApiException status code indicates the detailed failure reason.
      Log.w("signin", "signInResult:failed code=" + e.getStatusCode());
      // The email field keeps whatever it held before.
      Toast.makeText(activity, "could not google sign in. Try again later",Toast.LENGTH_SHORT).show();
    }
  }

  private void signOut() {
    // The returned task is not awaited, so the sign-in intent may start before sign-out finishes.
    mGoogleSignInClient.signOut();
  }

  /**
   * Sets each section's visibility and arrow icon from its flag; both sections are redrawn on
   * every call.
   */
  private void expanseCollapse() {
    if (isBasicInfoExpanded) {
      basic_info_expand_btn.setImageResource(R.mipmap.group_expanded);

      basic_info_layout.setVisibility(View.VISIBLE);

    } else {

      basic_info_layout.setVisibility(View.GONE);
      basic_info_expand_btn.setImageResource(R.mipmap.group_unexpanded);

    }

    if (isPrivateInfoExpanded) {
      private_info_expand_btn.setImageResource(R.mipmap.group_expanded);

      private_info_layout.setVisibility(View.VISIBLE);


    } else {

      private_info_expand_btn.setImageResource(R.mipmap.group_unexpanded);

      private_info_layout.setVisibility(View.GONE);

    }
  }

  @Override
  public void startLoading() {
    // A new dialog replaces the field on each call, so stopLoading closes only the most recent
    // one.
    progressDialog= Util.createProgressDialog(activity);
    progressDialog.show();
  }

  @Override
  public void stopLoading() {
    // Expects startLoading to have run first, since the field starts unset.
    progressDialog.dismiss();
  }

  /**
   * Toasts go through runOnUiThread so these callbacks may be invoked from any thread. A reply
   * that arrives once the fragment is detached (activity null) is dropped, here and below. The
   * activity is read once, as onDetach may clear the field before the posted toast runs.
   */
  @Override
  public void showOtpError() {
    Activity activity = this.activity;
    if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, R.string.ask_for_correct_otp, Toast.LENGTH_LONG).show());
  }

  @Override
  public void showServerError() {
    Activity activity = this.activity;
    if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, networkError,Toast.LENGTH_SHORT).show());
  }

  @Override
  public void showUserData(Response<SignUpWithOtpQuery.Data> data) {
    Activity activity = this.activity;
    if (activity == null) return;
    // Every value comes from the signUpApi part of the reply, and the stored user name joins first
    // and last name with one space.
    preferenceManager.setValue(KeyString.KEY_TOKEN, data.data().signUpApi().loginKey());
    preferenceManager.setValue(KeyString.KEY_ID, data.data().signUpApi().id());
    preferenceManager.setValue(KeyString.USER_NAME, data.data().signUpApi().firstName() + " " + data.data().signUpApi().lastName());
    preferenceManager.setValue(KeyString.EMAIL, data.data().signUpApi().email());
    preferenceManager.setValue(KeyString.PHONE_NUMBER, data.data().signUpApi().phone());
    preferenceManager.setValue(KeyString.ADDRESS, data.data().signUpApi().address());

    // Starts the new account with an empty place image, zero cameras, the first-time flag and
    // trial counts of 3 and 2.
    preferenceManager.setValue(KeyString.MYPLACE_IMAGE, "");
    preferenceManager.setValue(KeyString.MY_PLACE_CAMERA_NO,0);
    preferenceManager.setValue(KeyString.OPEN_PLACE_CAMERA_NO,0);
    preferenceManager.setValue(KeyString.FIRST_TIME_USER, true);
    preferenceManager.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER,3);
    preferenceManager.setValue(KeyString.STREAM_FREE_TRIAL_NUMBER,2);

    // The held activity starts MainActivity, as the fragment may be detached meanwhile.
    activity.startActivity(new Intent(activity, MainActivity.class));
    // Finishing the host activity keeps the back button from returning to the sign-up screen.
    activity.finish();
  }

  @Override
  public void alreadySignedUp() {
    Activity activity = this.activity;
    if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, alreadyRegistered, Toast.LENGTH_LONG).show());
  }

  @Override
  public void otpLimitReached() {
    Activity activity = this.activity;
    if (activity != null) activity.runOnUiThread(() -> {
      // Skipped if the fragment was detached between the reply and this run.
      if (this.activity == null) return;
      // The inflater comes from the fragment, so the check above must still pass when this runs.
      View view = getLayoutInflater().inflate(R.layout.dialog_otp_limit_exceeded, null);

      Button btnSub = view.findViewById(R.id.btn_sub);
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
      alertDialogBuilder.setView(view).setTitle(null);

      final AlertDialog otpLimitExceededDialog = alertDialogBuilder.create();
      // When the window is null the transparent background is skipped and the dialog still shows.
      try {
        otpLimitExceededDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      } catch (java.lang.NullPointerException e) {
      }
      otpLimitExceededDialog.show();
      // The dial intent only opens the dialer with the number filled in; the user still places the
      // call.
      btnSub.setOnClickListener(v -> {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: +15555550100"));
        startActivity(intent);

      });

    });
  }

  @Override
  public void newUserShowOtpPage() {
    Activity activity = this.activity;
    // Posted to the UI thread because the dialog must be built there, whatever thread delivered
    // the reply.
    if (activity != null) activity.runOnUiThread(() -> {
      // Skipped if the fragment was detached between the reply and this run.
      if (this.activity != null) showNumberConfirmationPopUp();
    });
  }

}
