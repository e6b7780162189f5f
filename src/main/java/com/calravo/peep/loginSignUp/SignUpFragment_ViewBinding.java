/*
 * Connects a SignUpFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It then wires five debounced click
 * listeners to fragment methods and copies four string resources into the fragment. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding. Construction must come before the fragment uses any bound field, and unbind after it
 * stops using them.
 */
package com.calravo.peep.loginSignUp;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.calravo.peep.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private SignUpFragment target;

  /**
   * The five clickable views are kept apart from the fragment's fields, so unbind can still reach
   * them to detach their listeners after those fields are nulled.
   */
  private View view2131296335;

  private View view2131296870;

  private View view2131296593;

  private View view2131296594;

  private View view2131296390;

  /**
   * source is the root view searched for every id. If a view is missing or has the wrong type,
   * Utils throws with the quoted description naming the field and method, so the layout and these
   * fields must stay in step.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same found view is both cast into the field and given
    // the listener.
    View view;
    target.textViewTerms = Utils.findRequiredViewAsType(source, R.id.textTerms, "field 'textViewTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basic_info_expand_btn, "field 'basic_info_expand_btn' and method 'expandOrCollapseBasic'");
    target.basic_info_expand_btn = Utils.castView(view, R.id.basic_info_expand_btn, "field 'basic_info_expand_btn'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the fragment method receives the button itself.
        target.expandOrCollapseBasic(clicked);
      }
    });
    target.basic_info_layout = Utils.findRequiredViewAsType(source, R.id.basic_info_layout, "field 'basic_info_layout'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.private_info_expand_btn, "field 'private_info_expand_btn' and method 'expandOrCollapsePrivate'");
    target.private_info_expand_btn = Utils.castView(view, R.id.private_info_expand_btn, "field 'private_info_expand_btn'", ImageView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.expandOrCollapsePrivate(clicked);
      }
    });
    target.private_info_layout = Utils.findRequiredViewAsType(source, R.id.private_info_layout, "field 'private_info_layout'", ConstraintLayout.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gmail_icon, "field 'gmail_icon' and method 'gmailIconClicked'");
    target.gmail_icon = Utils.castView(view, R.id.gmail_icon, "field 'gmail_icon'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gmailIconClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gmail_text, "field 'gmail_text' and method 'gmailTextClicked'");
    target.gmail_text = Utils.castView(view, R.id.gmail_text, "field 'gmail_text'", TextView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gmailTextClicked(clicked);
      }
    });
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.user_password_again = Utils.findRequiredViewAsType(source, R.id.user_password_again, "field 'user_password_again'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkboxTerms, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "field 'buttonSignUp' and method 'signButton'");
    target.buttonSignUp = Utils.castView(view, R.id.buttonSignUp, "field 'buttonSignUp'", Button.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // signButton takes no argument, so the clicked view is dropped here.
        target.signButton();
      }
    });
    target.passMisMatch = Utils.findRequiredViewAsType(source, R.id.incorrectInfo, "field 'passMisMatch'", TextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", ImageView.class);
    target.sign_up_scroll_view = Utils.findRequiredViewAsType(source, R.id.sign_up_scroll_view, "field 'sign_up_scroll_view'", ScrollView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    // Strings are read once from the source view's context, so they reflect that context's
    // configuration at bind time and not later changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.networkError = res.getString(R.string.network_error);
    target.alreadyRegistered = res.getString(R.string.already_registered);
    target.askForAllField = res.getString(R.string.ask_for_all_field);
    target.askForAgreement = res.getString(R.string.ask_for_agreement);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.textViewTerms = null;
    target.basic_info_expand_btn = null;
    target.basic_info_layout = null;
    target.user_name = null;
    target.user_address = null;
    target.private_info_expand_btn = null;
    target.private_info_layout = null;
    target.user_email = null;
    target.gmail_icon = null;
    target.gmail_text = null;
    target.user_phone = null;
    target.user_password = null;
    target.user_password_again = null;
    target.checkBox = null;
    target.buttonSignUp = null;
    target.passMisMatch = null;
    target.warning = null;
    target.sign_up_scroll_view = null;
    target.countryCodePicker = null;

    // Each listener captures the fragment through target, so removing the listeners stops these
    // views from keeping the fragment reachable after unbind.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
