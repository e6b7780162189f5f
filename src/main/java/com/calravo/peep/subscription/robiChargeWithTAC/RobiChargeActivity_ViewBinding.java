/*
 * Binds RobiChargeActivity to its layout: it fills ed_tac, sends confirm button clicks to
 * confirmBtnPressed and loads the title string, and unbind clears the references.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.calravo.peep.R;

public class RobiChargeActivity_ViewBinding implements Unbinder {
  private RobiChargeActivity target;

  private View confirmChargeButton;

  public RobiChargeActivity_ViewBinding(RobiChargeActivity target) {
    // Uses the window's decor view as the root, so the views must already exist, that is, after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RobiChargeActivity_ViewBinding(final RobiChargeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired methods throw if the id is missing from the layout, and the message names
    // the field or method.
    target.ed_tac = Utils.findRequiredViewAsType(source, R.id.ed_tac, "field 'ed_tac'", PinView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_charge, "method 'confirmBtnPressed'");
    confirmChargeButton = view;
    // The debouncing listener drops a click that comes too soon after another, which limits
    // duplicate charge requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmBtnPressed();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.robi_charge_activity_title = res.getString(R.string.robi_charge_activity_title);
  }

  @Override
  public void unbind() {
    RobiChargeActivity target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_tac = null;

    confirmChargeButton.setOnClickListener(null);
    confirmChargeButton = null;
  }
}
