/*
 * Connects OpenGroupFragment's list and two buttons to views in its layout and routes button taps
 * to the fragment's snap and stream methods. Each lookup is required, so a layout lacking one of
 * these ids fails when binding. unbind reverses everything, once.
 */
package com.calravo.peep.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class OpenGroupFragment_ViewBinding implements Unbinder {
  private OpenGroupFragment target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view2131297020;

  private View view2131297053;

  public OpenGroupFragment_ViewBinding(final OpenGroupFragment target, View source) {
    this.target = target;

    View view;
    target.expListView = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.snapGroupDown, "field 'snapGroupDown' and method 'setSnapGroupDown'");
    target.snapGroupDown = Utils.castView(view, R.id.snapGroupDown, "field 'snapGroupDown'", Button.class);
    view2131297020 = view;
    // DebouncingOnClickListener drops a tap that closely follows another, so a quick double tap
    // starts one flow instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSnapGroupDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.streamGroupDown, "field 'streamGroupDown' and method 'setStreamGroupDown'");
    target.streamGroupDown = Utils.castView(view, R.id.streamGroupDown, "field 'streamGroupDown'", Button.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStreamGroupDown();
      }
    });
  }

  @Override
  public void unbind() {
    OpenGroupFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expListView = null;
    target.snapGroupDown = null;
    target.streamGroupDown = null;

    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
