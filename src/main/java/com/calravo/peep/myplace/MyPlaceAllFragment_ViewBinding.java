/*
 * Fills MyPlaceAllFragment's annotated fields with views from the fragment layout and routes taps
 * on the stream and snap buttons to showStream and Snap through debouncing click listeners. The
 * constructor also loads askForCameraSelect from the source view's resources. unbind nulls the
 * view fields and removes both click listeners, and it may run only once, because the target
 * reference is cleared on the first call.
 */
package com.calravo.peep.myplace;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class MyPlaceAllFragment_ViewBinding implements Unbinder {
  private MyPlaceAllFragment target;
  /**
   * Kept so unbind can remove the click listener from the stream button.
   */
  private View view2131296378;
  /**
   * Kept so unbind can remove the click listener from the snap button.
   */
  private View view2131297016;

  public MyPlaceAllFragment_ViewBinding(final MyPlaceAllFragment target, View source) {
    this.target = target;
    // The required-view lookups throw when the id is missing from the layout or the view has
    // another type, so a layout change fails here instead of leaving a null field.
    target.snapAll = Utils.findRequiredViewAsType(source, R.id.snap_rv_all, "field 'snapAll'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_stream_all, "field 'btnstream' and method 'showStream'");
    target.btnstream = Utils.castView(view, R.id.btn_stream_all, "field 'btnstream'", Button.class);
    view2131296378 = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStream();
      }
    });
    view = Utils.findRequiredView(source, R.id.snap, "field 'btnsnap' and method 'Snap'");
    target.btnsnap = Utils.castView(view, R.id.snap, "field 'btnsnap'", Button.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Snap();
      }
    });
    target.constraintLayoutParent = Utils.findRequiredViewAsType(source, R.id.conAllParent, "field 'constraintLayoutParent'", ConstraintLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAllText, "field 'selectAll'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchView'", SearchView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.askForCameraSelect = res.getString(R.string.ask_for_camera_select);
  }

  @Override
  public void unbind() {
    MyPlaceAllFragment target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapAll = null;
    target.btnstream = null;
    target.btnsnap = null;
    target.constraintLayoutParent = null;
    target.selectAll = null;
    target.searchView = null;

    // Removing the listeners stops them from keeping a reference to the fragment through the
    // views.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
  }
}
