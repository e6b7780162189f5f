/*
 * ButterKnife binding for ForgetPasswordActivity. The constructor finds each required view by id
 * and casts it into the activity's fields. It also attaches debounced click listeners that call
 * the reset, login and sign-up methods, and loads the network error string. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.calravo.peep.forgetPassword;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.calravo.peep.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The three views that get click listeners are kept here so unbind can remove those listeners.
   */
  private View view7f090072;

  private View view7f09037e;

  private View view7f09037f;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no explicit source, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'ResetPasswordGetPin'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f090072 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ResetPasswordGetPin();
      }
    });
    target.incorrectInfo = Utils.findRequiredViewAsType(source, R.id.incorrectInfo, "field 'incorrectInfo'", TextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'gotoLoginPage'");
    target.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLoginPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'gotoSignUpPage'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSignUpPage();
      }
    });
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp_forget, "field 'countryCodePicker'", CountryCodePicker.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time from the current context's resources.
    target.networkError = res.getString(R.string.network_error);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.btnReset = null;
    target.incorrectInfo = null;
    target.warning = null;
    target.tvSignIn = null;
    target.tvSignUp = null;
    target.countryCodePicker = null;
    target.user_phone = null;

    // The listeners are removed too because they capture target and would otherwise keep the
    // activity reachable from its views.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
  }
}
