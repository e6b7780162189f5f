/*
 * Finds the user name text view and the check box of one row of the resume name list inside that
 * row's view and puts them on the holder. unbind clears both again.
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

public class ResuemViewerRecyclerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ResuemViewerRecyclerAdapter.CustomViewHolder target;

  @UiThread
  public ResuemViewerRecyclerAdapter$CustomViewHolder_ViewBinding(
      ResuemViewerRecyclerAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.userNameDel = Utils.findRequiredViewAsType(source, R.id.userNameDel, "field 'userNameDel'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.userCheckDel, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResuemViewerRecyclerAdapter.CustomViewHolder target = this.target;
    // A cleared target means unbind already ran; a second call throws rather than clearing twice,
    // so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameDel = null;
    target.checkBox = null;
  }
}
