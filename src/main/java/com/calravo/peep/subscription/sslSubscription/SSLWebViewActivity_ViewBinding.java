/*
 * Connects SSLWebViewActivity's ssl_webView field to the view with that id under the given root,
 * which defaults to the activity's decor view. findRequiredViewAsType fails if the view is missing
 * or has another type. unbind clears the field and throws if it is called a second time.
 */
package com.calravo.peep.subscription.sslSubscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SSLWebViewActivity_ViewBinding implements Unbinder {
  private SSLWebViewActivity target;

  @UiThread
  public SSLWebViewActivity_ViewBinding(SSLWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSLWebViewActivity_ViewBinding(SSLWebViewActivity target, View source) {
    this.target = target;

    target.ssl_webView = Utils.findRequiredViewAsType(source, R.id.ssl_webView, "field 'ssl_webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSLWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssl_webView = null;
  }
}
