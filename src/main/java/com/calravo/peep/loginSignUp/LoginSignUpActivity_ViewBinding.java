/*
 * Binds LoginSignUpActivity's two tab TextViews and its prompt TextView from a view, by default
 * the window's decor view. unbind clears them once, and a second call throws
 * IllegalStateException.
 */
package com.calravo.peep.loginSignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class LoginSignUpActivity_ViewBinding implements Unbinder {
  private LoginSignUpActivity target;

  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target) {
    // The decor view contains the layout set by setContentView, so binding through this
    // constructor must happen after that call.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from the source view or the view is not a
   * TextView.
   */
  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target, View source) {
    this.target = target;

    target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
    target.sign_up_text = Utils.findRequiredViewAsType(source, R.id.sign_up_text, "field 'sign_up_text'", TextView.class);
    target.login_or_signup_please_text = Utils.findRequiredViewAsType(source, R.id.login_or_signup_please_text, "field 'login_or_signup_please_text'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_text = null;
    target.sign_up_text = null;
    target.login_or_signup_please_text = null;
  }
}
