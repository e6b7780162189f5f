/*
 * Finds the user name text view and the check box of one pause list row inside the row's view and
 * stores them on the given holder. unbind nulls both fields again, and the constructor must run
 * before it.
 */
package com.calravo.peep.PauseResumeViewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class PauseViewerRecyclerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private PauseViewerRecyclerAdapter.CustomViewHolder target;

  @UiThread
  public PauseViewerRecyclerAdapter$CustomViewHolder_ViewBinding(PauseViewerRecyclerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.userNameDel = Utils.findRequiredViewAsType(source, R.id.userNameDel, "field 'userNameDel'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.userCheckDel, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PauseViewerRecyclerAdapter.CustomViewHolder target = this.target;
    // After the first unbind, target is null, so a second unbind throws here instead of silently
    // doing nothing; each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameDel = null;
    target.checkBox = null;
  }
}
