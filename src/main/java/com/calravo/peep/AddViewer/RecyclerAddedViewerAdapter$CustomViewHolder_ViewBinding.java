/*
 * Binds the single name text view of a viewer row to its holder by layout id, and clears it again
 * on unbind.
 */
package com.calravo.peep.AddViewer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class RecyclerAddedViewerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private RecyclerAddedViewerAdapter.CustomViewHolder target;

  public RecyclerAddedViewerAdapter$CustomViewHolder_ViewBinding(
      RecyclerAddedViewerAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.viewerNameAdded = Utils.findRequiredViewAsType(source, R.id.viewerNameAdded, "field 'viewerNameAdded'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerAddedViewerAdapter.CustomViewHolder target = this.target;
    // Unbinding twice throws, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewerNameAdded = null;
  }
}
