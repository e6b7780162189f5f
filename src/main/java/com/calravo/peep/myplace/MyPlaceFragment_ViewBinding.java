/*
 * Fills MyPlaceFragment's no-camera image, error text and contact text from the layout, sends taps
 * on the contact text to setContactPTP through a debouncing listener, and loads the network error
 * and no-camera message strings from resources. unbind may run only once; it nulls the three view
 * fields and removes the listener but leaves the strings set.
 */
package com.calravo.peep.myplace;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class MyPlaceFragment_ViewBinding implements Unbinder {
  private MyPlaceFragment target;
  /**
   * Kept so unbind can remove the click listener from the contact text.
   */
  private View view2131296496;

  public MyPlaceFragment_ViewBinding(final MyPlaceFragment target, View source) {
    this.target = target;
    target.noCamImage = Utils.findRequiredViewAsType(source, R.id.imageNoCam, "field 'noCamImage'", ImageView.class);
    target.textErrorNoCam = Utils.findRequiredViewAsType(source, R.id.textErrorNoCam, "field 'textErrorNoCam'", TextView.class);
    View view;
    // Throws when the contact view is missing, so both the field and the click handler depend on
    // it.
    view = Utils.findRequiredView(source, R.id.contact, "field 'contactPTP' and method 'setContactPTP'");
    target.contactPTP = Utils.castView(view, R.id.contact, "field 'contactPTP'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setContactPTP();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.networkError = res.getString(R.string.network_error);
    target.noMyPlaceCameraMsg = res.getString(R.string.no_my_place_camera);
  }

  @Override
  public void unbind() {
    MyPlaceFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCamImage = null;
    target.textErrorNoCam = null;
    target.contactPTP = null;

    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
