/*
 * Links the five views of a PauseViewerAdapter card (title, snapshot image, Lottie loading view,
 * card layout and the background strip) to the holder's fields, and clears them on unbind. Every
 * field uses Utils.findRequiredViewAsType, so a card layout that lacks any of these ids fails when
 * binding rather than when the view is first used.
 */
package com.calravo.peep.PauseResumeViewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;

public class PauseViewerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private PauseViewerAdapter.CustomViewHolder target;

  @UiThread
  public PauseViewerAdapter$CustomViewHolder_ViewBinding(PauseViewerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'constraintLayout'", ConstraintLayout.class);
    target.delItemLinear = Utils.findRequiredViewAsType(source, R.id.delItemLinear, "field 'delItemLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PauseViewerAdapter.CustomViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.constraintLayout = null;
    target.delItemLinear = null;
  }
}
