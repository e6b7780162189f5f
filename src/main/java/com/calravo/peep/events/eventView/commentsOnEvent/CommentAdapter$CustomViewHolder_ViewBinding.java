/*
 * Fills the view fields of a comment CustomViewHolder from its item view and clears them again on
 * unbind; it follows the naming ButterKnife.bind looks up for that holder.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class CommentAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CustomViewHolder target;

  @UiThread
  public CommentAdapter$CustomViewHolder_ViewBinding(CommentAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the item layout or the view
    // has another type.
    target.commentator_image = Utils.findRequiredViewAsType(source, R.id.commentator_image, "field 'commentator_image'", ImageView.class);
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.commentator_name = Utils.findRequiredViewAsType(source, R.id.commentator_name, "field 'commentator_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CustomViewHolder target = this.target;
    // unbind may run only once: clearing target makes a second call throw, and nulling the fields
    // drops the holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentator_image = null;
    target.comment_text = null;
    target.commentator_name = null;
  }
}
