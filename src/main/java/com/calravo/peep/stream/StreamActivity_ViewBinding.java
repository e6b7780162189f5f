/*
 * Copies two string resources into StreamActivity's networkError and stream_act_title fields; the
 * single-argument constructor reads them through the activity's own context, and unbind has
 * nothing to release because only strings are held.
 */
package com.calravo.peep.stream;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.calravo.peep.R;

public class StreamActivity_ViewBinding implements Unbinder {
  public StreamActivity_ViewBinding(StreamActivity target) {
    this(target, target);
  }

  @Deprecated
  public StreamActivity_ViewBinding(StreamActivity target, View source) {
    this(target, source.getContext());
  }

  public StreamActivity_ViewBinding(StreamActivity target, Context context) {
    Resources res = context.getResources();
    target.networkError = res.getString(R.string.network_error);
    target.stream_act_title = res.getString(R.string.stream_activity_title);
  }

  @Override
  public void unbind() {
  }
}
