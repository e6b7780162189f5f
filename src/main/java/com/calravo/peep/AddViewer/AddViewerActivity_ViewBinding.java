/*
 * Connects AddViewerActivity's package-visible fields to views in its layout and attaches click
 * listeners that call SendViewCode, AddViewerDetailsVisible and hideKeyBoard.
 * ButterKnife.bind(this) in onCreate constructs it with the window's decor view, and it also loads
 * the title string. unbind clears the fields and listeners and may run only once.
 */
package com.calravo.peep.AddViewer;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class AddViewerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private AddViewerActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View conParentView;

  private View btnSendViewCodeView;

  private View addViewerView;

  @UiThread
  public AddViewerActivity_ViewBinding(AddViewerActivity target) {
    // The decor view is used as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddViewerActivity_ViewBinding(final AddViewerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.snapListViewAdd = Utils.findRequiredViewAsType(source, R.id.recyclerAddViewer, "field 'snapListViewAdd'", RecyclerView.class);
    target.viewerName = Utils.findRequiredViewAsType(source, R.id.viewerName, "field 'viewerName'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendViewCode, "field 'btnSendViewCode' and method 'SendViewCode'");
    target.btnSendViewCode = Utils.castView(view, R.id.btnSendViewCode, "field 'btnSendViewCode'", Button.class);
    btnSendViewCodeView = view;
    // The debouncing listener ignores a repeated click that arrives before the first is handled,
    // so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendViewCode();
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addViewer, "field 'addViewer' and method 'AddViewerDetailsVisible'");
    target.addViewer = Utils.castView(view, R.id.addViewer, "field 'addViewer'", TextView.class);
    addViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddViewerDetailsVisible();
      }
    });
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewerDetails, "field 'tvViewer'", TextView.class);
    target.recylerAddedViewerList = Utils.findRequiredViewAsType(source, R.id.recylerAddedViewer, "field 'recylerAddedViewerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.con_parent, "field 'constraintLayoutParent' and method 'hideKeyBoard'");
    target.constraintLayoutParent = Utils.castView(view, R.id.con_parent, "field 'constraintLayoutParent'", ConstraintLayout.class);
    conParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and its window token is what hideKeyBoard uses to close
        // the keyboard.
        target.hideKeyBoard(p0);
      }
    });

    Context context = source.getContext();
    target.add_viewer_tile = context.getResources().getString(R.string.add_viewer_activity_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddViewerActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapListViewAdd = null;
    target.viewerName = null;
    target.editTextPhone = null;
    target.btnSendViewCode = null;
    target.selectAll = null;
    target.code = null;
    target.addViewer = null;
    target.tvViewer = null;
    target.recylerAddedViewerList = null;
    target.constraintLayoutParent = null;

    // Detaching the listeners removes the views' references back to the activity.
    btnSendViewCodeView.setOnClickListener(null);
    btnSendViewCodeView = null;
    addViewerView.setOnClickListener(null);
    addViewerView = null;
    conParentView.setOnClickListener(null);
    conParentView = null;
  }
}
