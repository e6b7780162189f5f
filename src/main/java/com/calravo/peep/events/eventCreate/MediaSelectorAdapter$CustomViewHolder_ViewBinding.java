/*
 * Connects a CustomViewHolder's textView to its row view and clears it again on unbind.
 */
package com.calravo.peep.events.eventCreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class MediaSelectorAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private MediaSelectorAdapter.CustomViewHolder target;

  @UiThread
  public MediaSelectorAdapter$CustomViewHolder_ViewBinding(
      MediaSelectorAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if media_selector_text is missing or not a TextView; the
    // quoted text names the field in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.media_selector_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaSelectorAdapter.CustomViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
