/*
 * Looks up OpenPlaceFragment's snap and stream buttons, its camera count text and its
 * focused-camera RecyclerView in the given view, then assigns them to the fragment's fields. Each
 * id must exist in the layout, or binding fails.
 */
package com.calravo.peep.homePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class OpenPlaceFragment_ViewBinding implements Unbinder {
  private OpenPlaceFragment target;

  public OpenPlaceFragment_ViewBinding(OpenPlaceFragment target, View source) {
    this.target = target;

    target.snap = Utils.findRequiredViewAsType(source, R.id.snap, "field 'snap'", Button.class);
    target.stream = Utils.findRequiredViewAsType(source, R.id.stream, "field 'stream'", Button.class);
    target.no_of_camera_text = Utils.findRequiredViewAsType(source, R.id.no_of_camera, "field 'no_of_camera_text'", TextView.class);
    target.recyclerFocusedCam = Utils.findRequiredViewAsType(source, R.id.rec_focused_camera, "field 'recyclerFocusedCam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenPlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw. The fields are then nulled so the
    // fragment stops holding its views.
    this.target = null;

    target.snap = null;
    target.stream = null;
    target.no_of_camera_text = null;
    target.recyclerFocusedCam = null;
  }
}
