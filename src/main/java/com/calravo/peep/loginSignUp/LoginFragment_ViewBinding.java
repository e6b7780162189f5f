/*
 * Connects LoginFragment to its inflated layout. The constructor sets the two text fields and the
 * sign-in button, sends sign-in clicks to submit and forgotten-password clicks to ForgetPassword,
 * and loads the two message strings. unbind undoes this once by clearing the widget fields and
 * both click listeners. A second call to unbind throws IllegalStateException.
 */
package com.calravo.peep.loginSignUp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;
import com.rey.material.widget.EditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These click targets are kept so unbind can remove their listeners.
   */
  private View view2131297008;

  private View view2131296583;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.userID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'userID'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'mSignInButton' and method 'submit'");
    target.mSignInButton = Utils.castView(view, R.id.sign_in_button, "field 'mSignInButton'", Button.class);
    view2131297008 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPass, "method 'ForgetPassword'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ForgetPassword();
      }
    });
    // The strings are resolved through the layout view's context, so they follow its current
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.askCorrectPassword = res.getString(R.string.ask_correct_password);
    target.networkError = res.getString(R.string.network_error);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userID = null;
    target.mPasswordView = null;
    target.mSignInButton = null;

    // The message strings stay set after unbind; only the widgets and listeners are cleared.
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
