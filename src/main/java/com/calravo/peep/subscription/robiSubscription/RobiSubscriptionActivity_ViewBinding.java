/*
 * Connects RobiSubscriptionActivity to its layout and resources: it finds the package
 * RecyclerView, sends clicks on the submit button to subscribedButtonPressed, and loads two
 * strings into the activity's fields. The one-argument constructor uses the window's decor view as
 * the lookup root. unbind undoes the view work and may run only once.
 */
package com.calravo.peep.subscription.robiSubscription;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class RobiSubscriptionActivity_ViewBinding implements Unbinder {
  private RobiSubscriptionActivity target;

  /**
   * Kept so unbind can remove the click listener set on the submit button.
   */
  private View view2131296381;

  @UiThread
  public RobiSubscriptionActivity_ViewBinding(RobiSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobiSubscriptionActivity_ViewBinding(final RobiSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_package_list = Utils.findRequiredViewAsType(source, R.id.recycler_package_list, "field 'recycler_package_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_subscribe, "method 'subscribedButtonPressed'");
    view2131296381 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap gives one
    // subscribedButtonPressed call and one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subscribedButtonPressed(clickedView);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.unsubscribed_successful_text = res.getString(R.string.unSubscribed_successful);
    target.robi_subscription_act_title = res.getString(R.string.robi_subscription_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobiSubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.recycler_package_list = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
