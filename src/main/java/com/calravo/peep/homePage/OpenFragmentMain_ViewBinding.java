/*
 * Connects an OpenFragmentMain to its offline-screen views. The constructor finds the offline
 * image, error text, try-again text and offline layout by id, stores them in the fragment's
 * fields, and routes clicks on the try-again view to setTryAgain. unbind clears those fields and
 * the click listener, and it may run only once.
 */
package com.calravo.peep.homePage;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class OpenFragmentMain_ViewBinding implements Unbinder {
  private OpenFragmentMain target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View tryAgainClickable;

  public OpenFragmentMain_ViewBinding(final OpenFragmentMain target, View source) {
    this.target = target;

    View view;
    target.offline = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'offline'", ImageView.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.textErrorOffline, "field 'textError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'setTryAgain'");
    target.tryAgain = Utils.castView(view, R.id.try_again, "field 'tryAgain'", TextView.class);
    tryAgainClickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls setTryAgain
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTryAgain();
      }
    });
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offlineLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OpenFragmentMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offline = null;
    target.textError = null;
    target.tryAgain = null;
    target.offlineLayout = null;

    tryAgainClickable.setOnClickListener(null);
    tryAgainClickable = null;
  }
}
