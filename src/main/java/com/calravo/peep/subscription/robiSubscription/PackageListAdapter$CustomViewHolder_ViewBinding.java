/*
 * Attaches a row's three views to a PackageListAdapter.CustomViewHolder by looking each one up by
 * its ID in the given source view, and clears them again in unbind. The holder's view fields are
 * only usable between construction and unbind.
 */
package com.calravo.peep.subscription.robiSubscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class PackageListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private PackageListAdapter.CustomViewHolder target;

  @UiThread
  public PackageListAdapter$CustomViewHolder_ViewBinding(PackageListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that ID or the view has another type, so
    // package_list_element must contain all three views.
    target.selection_indicator = Utils.findRequiredViewAsType(source, R.id.selection_indicator, "field 'selection_indicator'", ImageView.class);
    target.package_description = Utils.findRequiredViewAsType(source, R.id.package_description, "field 'package_description'", TextView.class);
    target.package_element_layout = Utils.findRequiredViewAsType(source, R.id.package_element_layout, "field 'package_element_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above
    // instead of working on a released holder.
    this.target = null;

    target.selection_indicator = null;
    target.package_description = null;
    target.package_element_layout = null;
  }
}
