/*
 * Binds SslSubscriptionActivity's RecyclerView, submit button and title string, and routes button
 * taps to ssl_subscribe_btn_pressed. The button view is kept in view2131296382 so that unbind can
 * detach its listener. Apart from that, unbind clears the view fields and throws if it is called
 * twice.
 */
package com.calravo.peep.subscription.sslSubscription;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SslSubscriptionActivity_ViewBinding implements Unbinder {
  private SslSubscriptionActivity target;

  private View view2131296382;

  @UiThread
  public SslSubscriptionActivity_ViewBinding(SslSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SslSubscriptionActivity_ViewBinding(final SslSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_ssl_package_list = Utils.findRequiredViewAsType(source, R.id.recycler_ssl_package_list, "field 'recycler_ssl_package_list'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so a missing button fails here with
    // a message that names both.
    view = Utils.findRequiredView(source, R.id.btn_submit_subscribe_ssl, "field 'btn_submit_subscribe_ssl' and method 'ssl_subscribe_btn_pressed'");
    target.btn_submit_subscribe_ssl = Utils.castView(view, R.id.btn_submit_subscribe_ssl, "field 'btn_submit_subscribe_ssl'", Button.class);
    view2131296382 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // handled the first, so a quick double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ssl_subscribe_btn_pressed(clickedView);
      }
    });
    Context context = source.getContext();
    // The string is read once here from the source view's resources, and unbind leaves it set.
    target.ssl_activity_title = context.getResources().getString(R.string.ssl_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    SslSubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_ssl_package_list = null;
    target.btn_submit_subscribe_ssl = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
