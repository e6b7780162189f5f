/*
 * Connects MyPlacePrivateFragment's view fields to its inflated layout by resource id, routes the
 * stream and snap button clicks to showStream and Snap, and loads the camera-selection prompt
 * string. unbind clears the fields and click listeners, and can run only once.
 */
package com.calravo.peep.myplace;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class MyPlacePrivateFragment_ViewBinding implements Unbinder {
  private MyPlacePrivateFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btnStreamView;
  private View btnSnapView;

  public MyPlacePrivateFragment_ViewBinding(final MyPlacePrivateFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong view type;
    // the quoted text names the field in that error.
    target.snapAll = Utils.findRequiredViewAsType(source, R.id.snap_rv_private, "field 'snapAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_stream_all, "field 'btnStream' and method 'showStream'");
    target.btnStream = Utils.castView(view, R.id.btn_stream_all, "field 'btnStream'", Button.class);
    btnStreamView = view;
    // The debouncing listener ignores further clicks that arrive right after one it handled, so a
    // quick double tap starts one SnapActivity or StreamActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStream();
      }
    });
    view = Utils.findRequiredView(source, R.id.snapAgain, "field 'btnSnap' and method 'Snap'");
    target.btnSnap = Utils.castView(view, R.id.snapAgain, "field 'btnSnap'", Button.class);
    btnSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Snap();
      }
    });
    target.constraintLayoutParent = Utils.findRequiredViewAsType(source, R.id.conPrivate, "field 'constraintLayoutParent'", ConstraintLayout.class);
    target.snapAllAdmin = Utils.findRequiredViewAsType(source, R.id.snap_rv_private_admin, "field 'snapAllAdmin'", RecyclerView.class);
    target.tvReqCamera = Utils.findRequiredViewAsType(source, R.id.textReqCamera, "field 'tvReqCamera'", TextView.class);
    target.tvAdminCamera = Utils.findRequiredViewAsType(source, R.id.textYourCamera, "field 'tvAdminCamera'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.askForCameraSelect = res.getString(R.string.ask_for_camera_select);
  }

  @Override
  public void unbind() {
    MyPlacePrivateFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapAll = null;
    target.btnStream = null;
    target.btnSnap = null;
    target.constraintLayoutParent = null;
    target.snapAllAdmin = null;
    target.tvReqCamera = null;
    target.tvAdminCamera = null;

    btnStreamView.setOnClickListener(null);
    btnStreamView = null;
    btnSnapView.setOnClickListener(null);
    btnSnapView = null;
  }
}
