/*
 * Connects SpaceFragment's @BindView fields to views in the fragment layout and routes clicks on
 * the two buttons to Snap and showStream. It also fills askForCameraSelect from string resources.
 * The button views are kept so that unbind can remove their listeners. unbind nulls every field
 * and throws on a second call.
 */
package com.calravo.peep.space;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SpaceFragment_ViewBinding implements Unbinder {
  private SpaceFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View btnSnapView;

  private View btnStreamView;

  public SpaceFragment_ViewBinding(final SpaceFragment target, View source) {
    this.target = target;

    View view;
    target.snap_rv_space = Utils.findRequiredViewAsType(source, R.id.snap_rv_space, "field 'snap_rv_space'", RecyclerView.class);
    target.selectAllText = Utils.findRequiredViewAsType(source, R.id.selectAllText, "field 'selectAllText'", TextView.class);
    // One lookup serves both the field and the click handler; castView checks the type.
    view = Utils.findRequiredView(source, R.id.btn_snap_space, "field 'btnSnap' and method 'Snap'");
    target.btnSnap = Utils.castView(view, R.id.btn_snap_space, "field 'btnSnap'", Button.class);
    btnSnapView = view;
    // DebouncingOnClickListener drops further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap calls Snap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Snap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stream_space, "field 'btnStream' and method 'showStream'");
    target.btnStream = Utils.castView(view, R.id.btn_stream_space, "field 'btnStream'", Button.class);
    btnStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showStream();
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.conSpace, "field 'constraintLayout'", ConstraintLayout.class);
    Context context = source.getContext();
    // Resolved once, at bind time, from the source view's context.
    target.askForCameraSelect = context.getResources().getString(R.string.ask_for_camera_select);
  }

  @Override
  public void unbind() {
    SpaceFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snap_rv_space = null;
    target.selectAllText = null;
    target.btnSnap = null;
    target.btnStream = null;
    target.constraintLayout = null;

    // Removing the listeners stops the views from still calling into the fragment after unbind.
    btnSnapView.setOnClickListener(null);
    btnSnapView = null;
    btnStreamView.setOnClickListener(null);
    btnStreamView = null;
  }
}
