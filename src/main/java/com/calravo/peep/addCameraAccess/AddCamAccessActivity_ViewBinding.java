/*
 * Wires the activity's fields to its layout. Each view is looked up by id and fails at once if it
 * is missing or has the wrong type. Two views get click handlers that forward to hideKeyBoard and
 * callAdmin, and the string fields are filled from resources. The one-argument constructor binds
 * against the window's decor view, so setContentView must have run first. unbind clears the fields
 * and listeners, and calling it a second time throws.
 */
package com.calravo.peep.addCameraAccess;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class AddCamAccessActivity_ViewBinding implements Unbinder {
  private AddCamAccessActivity target;

  /**
   * view2131296495 and view2131296393 keep the two views that get click listeners, so unbind can
   * detach them.
   */
  private View view2131296495;

  private View view2131296393;

  @UiThread
  public AddCamAccessActivity_ViewBinding(AddCamAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCamAccessActivity_ViewBinding(final AddCamAccessActivity target, View source) {
    this.target = target;

    View view;
    target.camPin = Utils.findRequiredViewAsType(source, R.id.ed_pin, "field 'camPin'", EditText.class);
    target.btnPin = Utils.findRequiredViewAsType(source, R.id.btnAddPin, "field 'btnPin'", Button.class);
    // findRequiredView is followed by castView here because the untyped view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.constraint_container, "field 'container_layout' and method 'hideKeyBoard'");
    target.container_layout = Utils.castView(view, R.id.constraint_container, "field 'container_layout'", ConstraintLayout.class);
    view2131296495 = view;
    // Further clicks are ignored until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyBoard(p0);
      }
    });
    target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
    target.call_prompt_text = Utils.findRequiredViewAsType(source, R.id.call_text, "field 'call_prompt_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_center_connect, "field 'call_center_connect' and method 'callAdmin'");
    target.call_center_connect = Utils.castView(view, R.id.call_center_connect, "field 'call_center_connect'", ImageView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAdmin(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line_below_or, "field 'line'", ImageView.class);
    target.headerTextReq = Utils.findRequiredViewAsType(source, R.id.tvReq, "field 'headerTextReq'", TextView.class);

    // The strings come from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.networkError = res.getString(R.string.network_error);
    target.successAddCam = res.getString(R.string.success_add_cam);
    target.invalidPin = res.getString(R.string.ask_for_correct_pin);
    target.title_add_cam = res.getString(R.string.title_add_cam_my_place);
    target.ptp_help_number = res.getString(R.string.ptp_help_number);
    target.default_sender_name_ptp = res.getString(R.string.default_sender_name);

  }

  @Override
  @CallSuper
  public void unbind() {
    AddCamAccessActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after this check, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camPin = null;
    target.btnPin = null;
    target.container_layout = null;
    target.tv_or = null;
    target.call_prompt_text = null;
    target.call_center_connect = null;
    target.line = null;
    target.headerTextReq = null;

    // Removing the listeners drops their references to the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;


  }
}
