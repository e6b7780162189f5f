/*
 * Binds a report row's views to the fields of ReportAdapter.CustomViewHolder. The constructor
 * looks up the cause text and the check image in the row view by id and assigns them. unbind
 * clears both fields, and it can run only once.
 */
package com.calravo.peep.events.eventView.reportEvent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ReportAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.CustomViewHolder target;

  public ReportAdapter$CustomViewHolder_ViewBinding(ReportAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of a
    // different type.
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.imageCheckBox = Utils.findRequiredViewAsType(source, R.id.userCheckReport, "field 'imageCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.CustomViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently, because target was already set
    // to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cause = null;
    target.imageCheckBox = null;
  }
}
