/*
 * Connects a DeleteViewerAdapter.CustomViewHolder to the views of its item layout. The constructor
 * looks up five views by id in the source view and stores each one in a holder field, and unbind
 * clears those fields again.
 */
package com.calravo.peep.deleteViewer;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;

public class DeleteViewerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private DeleteViewerAdapter.CustomViewHolder target;

  public DeleteViewerAdapter$CustomViewHolder_ViewBinding(DeleteViewerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the item layout
    // must keep these ids and view types.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'constraintLayout'", ConstraintLayout.class);
    target.delItemLinear = Utils.findRequiredViewAsType(source, R.id.delItemLinear, "field 'delItemLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeleteViewerAdapter.CustomViewHolder target = this.target;
    // unbind can run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.constraintLayout = null;
    target.delItemLinear = null;
  }
}
