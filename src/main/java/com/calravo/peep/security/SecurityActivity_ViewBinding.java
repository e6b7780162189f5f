/*
 * Fills SecurityActivity's title field from a string resource. No views are bound, so unbind has
 * nothing to clear. Both shorter constructors end in the Context one: one takes the context from
 * the activity itself, the other from the given view.
 */
package com.calravo.peep.security;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.calravo.peep.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, (Context) target);
  }

  @Deprecated
  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target, Context context) {
    Resources res = context.getResources();
    target.security_act_title = res.getString(R.string.security_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
