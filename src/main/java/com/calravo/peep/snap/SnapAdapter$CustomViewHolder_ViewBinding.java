/*
 * Binds each view field of a SnapAdapter.CustomViewHolder to the matching child of the item
 * layout, and clears those fields again on unbind. The constructor looks up each view by id with a
 * type check. It fails if a view is absent or of the wrong class. unbind nulls every reference and
 * may be called only once per binding.
 */
package com.calravo.peep.snap;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;

public class SnapAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows which holder to clear; null once unbind has run.
   */
  private SnapAdapter.CustomViewHolder target;

  public SnapAdapter$CustomViewHolder_ViewBinding(SnapAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type; the quoted text names the field in that error.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.snapImageItem = Utils.findRequiredViewAsType(source, R.id.snapImageItem, "field 'snapImageItem'", ImageView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_snap_loading_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", ImageView.class);
    target.download_image = Utils.findRequiredViewAsType(source, R.id.download_image, "field 'download_image'", ImageView.class);
    target.refresh_image = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refresh_image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SnapAdapter.CustomViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.snapImageItem = null;
    target.lottieAnimationView = null;
    target.share_image = null;
    target.download_image = null;
    target.refresh_image = null;
    target.progressBar = null;
  }
}
