/*
 * Butter Knife binding for RouteViewFragment that finds its views by id, assigns them to fragment
 * fields and reads one string resource. Four of the views also get click listeners that call
 * fragment methods. The clicked views are kept in fields here, so that unbind can null every view
 * field and detach the listeners; a second unbind throws.
 */
package com.calravo.peep.homePage.routeView;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class RouteViewFragment_ViewBinding implements Unbinder {
  private RouteViewFragment target;

  /**
   * The four View fields exist only so unbind can remove the click listeners it installs.
   */
  private View showRouteButtonView;

  private View maximizeOrMinimizeView;

  private View crossFromView;

  private View crossToView;

  @UiThread
  public RouteViewFragment_ViewBinding(final RouteViewFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a typed field and a click listener.
    View view;
    target.autocompletefrom = Utils.findRequiredViewAsType(source, R.id.autocompletefrom, "field 'autocompletefrom'", AutoCompleteTextView.class);
    target.autocompleteto = Utils.findRequiredViewAsType(source, R.id.autocompleteto, "field 'autocompleteto'", AutoCompleteTextView.class);
    target.route_view_description = Utils.findRequiredViewAsType(source, R.id.route_view_description, "field 'route_view_description'", TextView.class);
    // Found untyped first, then cast, because the untyped view is kept for the listener. The
    // description string names both the field and the method for the error message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_show_route, "field 'btn_show_route' and method 'showRouteButtonPressed'");
    target.btn_show_route = Utils.castView(view, R.id.btn_show_route, "field 'btn_show_route'", Button.class);
    showRouteButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run, so a quick double tap calls showRouteButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRouteButtonPressed();
      }
    });
    target.con_from_to = Utils.findRequiredViewAsType(source, R.id.con_from_to, "field 'con_from_to'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.maximize_or_minimize, "field 'maximize_or_minimize' and method 'maximizeOrMinimize'");
    target.maximize_or_minimize = Utils.castView(view, R.id.maximize_or_minimize, "field 'maximize_or_minimize'", TextView.class);
    maximizeOrMinimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maximizeOrMinimize();
      }
    });
    target.con_always_visible = Utils.findRequiredViewAsType(source, R.id.con_always_visible, "field 'con_always_visible'", ConstraintLayout.class);
    target.con_temporary_visible = Utils.findRequiredViewAsType(source, R.id.con_temporary_visible, "field 'con_temporary_visible'", ConstraintLayout.class);
    // The field mapLayout is bound to the id map2; the two names differ.
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map2, "field 'mapLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cross_from, "field 'cross_from' and method 'clearFromAutoCompletedText'");
    target.cross_from = Utils.castView(view, R.id.cross_from, "field 'cross_from'", ImageView.class);
    crossFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFromAutoCompletedText();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_to, "field 'cross_to' and method 'clearToAutoCompletedText'");
    target.cross_to = Utils.castView(view, R.id.cross_to, "field 'cross_to'", ImageView.class);
    crossToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearToAutoCompletedText();
      }
    });
    target.con_visible_when_route_showing = Utils.findRequiredViewAsType(source, R.id.visible_when_route_showing, "field 'con_visible_when_route_showing'", ConstraintLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
     // Read once at bind time from the source view's resources; being a String, not a view, it is
     // not cleared in unbind.
     target.ask_for_camera_select = res.getString(R.string.ask_for_camera_select);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than run twice.
    this.target = null;

    target.autocompletefrom = null;
    target.autocompleteto = null;
    target.route_view_description = null;
    target.btn_show_route = null;
    target.con_from_to = null;
    target.maximize_or_minimize = null;
    target.con_always_visible = null;
    target.con_temporary_visible = null;
    target.mapLayout = null;
    target.cross_from = null;
    target.cross_to = null;
    target.con_visible_when_route_showing = null;

    // Each listener refers to the fragment, so it is detached before the view reference is
    // dropped.
    showRouteButtonView.setOnClickListener(null);
    showRouteButtonView = null;
    maximizeOrMinimizeView.setOnClickListener(null);
    maximizeOrMinimizeView = null;
    crossFromView.setOnClickListener(null);
    crossFromView = null;
    crossToView.setOnClickListener(null);
    crossToView = null;
  }
}
