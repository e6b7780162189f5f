/*
 * Binds PaymentActivity's WebView and three string fields from its window and resources, and
 * clears the WebView reference on unbind.
 */
package com.calravo.peep.payment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the activity's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no WebView with this id.
    target.webViewPayment = Utils.findRequiredViewAsType(source, R.id.webPayment, "field 'webViewPayment'", WebView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.payment_failed = res.getString(R.string.payment_failed);
    target.networkError = res.getString(R.string.network_error);
    target.payment_act_title = res.getString(R.string.payment_activity_title);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws; the string fields are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPayment = null;
  }
}
