/*
 * Links NoAdminCamActivity's textView field to the R.id.text view and clears that link on unbind.
 * The one-argument constructor searches the activity's whole decor view.
 */
package com.calravo.peep.NoAdminCam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class NoAdminCamActivity_ViewBinding implements Unbinder {
  private NoAdminCamActivity target;

  @UiThread
  public NoAdminCamActivity_ViewBinding(NoAdminCamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoAdminCamActivity_ViewBinding(NoAdminCamActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoAdminCamActivity target = this.target;
    // unbind works once per binding object; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
