/*
 * Connects NewFavoriteActivity to its layout. The constructor finds each required view in the
 * source view, stores the six annotated views in the activity's fields, attaches click listeners
 * that call the activity's nine handler methods, and loads two strings into the activity. unbind
 * reverses this: it clears the fields and removes every listener, and it may be called only once.
 * Because the activity calls ButterKnife.bind before setting up its action bar, the title string
 * is already loaded when the bar reads it.
 */
package com.calravo.peep.favorites;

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

public class NewFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second unbind call checks this and throws.
   */
  private NewFavoriteActivity target;

  /**
   * Each click view is kept so unbind can detach its listener. Views that are only click targets
   * (add, plus, minus, remove, try again, add_text) are not stored in the activity.
   */
  private View snapFavClick;

  private View streamFavClick;

  private View selectAllClick;

  private View addToFavClick;

  private View plusFavClick;

  private View minusFavClick;

  private View removeFromFavClick;

  private View tryAgainClick;

  private View addTextClick;

  public NewFavoriteActivity_ViewBinding(NewFavoriteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewFavoriteActivity_ViewBinding(final NewFavoriteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // description names the field in the message.
    target.favorite_recycler = Utils.findRequiredViewAsType(source, R.id.favorite_recycler, "field 'favorite_recycler'", RecyclerView.class);
    target.con_fav_offline = Utils.findRequiredViewAsType(source, R.id.con_fav_offline, "field 'con_fav_offline'", ConstraintLayout.class);
    target.con_fav_empty = Utils.findRequiredViewAsType(source, R.id.con_fav_empty, "field 'con_fav_empty'", ConstraintLayout.class);
    // snapFav is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.snapFav, "field 'snap_fav' and method 'snapPressed'");
    target.snap_fav = Utils.castView(view, R.id.snapFav, "field 'snap_fav'", Button.class);
    snapFavClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the previous one has
    // been handled, so a quick double tap calls snapPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.snapPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.streamFav, "field 'stream_fav' and method 'streamPressed'");
    target.stream_fav = Utils.castView(view, R.id.streamFav, "field 'stream_fav'", Button.class);
    streamFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.streamPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'selectAllPressed'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", TextView.class);
    selectAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllPressed();
      }
    });
    // text_add_fav has no matching field; it is needed only as a click target and must still exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.text_add_fav, "method 'addToFavPressed'");
    addToFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToFavPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_fav, "method 'addIconPressed'");
    plusFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIconPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_fav, "method 'removeIconPressed'");
    minusFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeIconPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_remove_fav, "method 'removeFromFavPressed'");
    removeFromFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFromFavPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again, "method 'tryAgainPressed'");
    tryAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgainPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text, "method 'add_text_pressed'");
    addTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_text_pressed();
      }
    });

    // The strings come from the source view's context, so they resolve with the same configuration
    // (locale, for example) as the inflated layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.fav_activity_title = res.getString(R.string.favorite_activity_title);
    target.ask_for_camera_select = res.getString(R.string.ask_for_camera_select);
  }

  @Override
  public void unbind() {
    NewFavoriteActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in unbind still leaves this binding marked
    // as unbound.
    this.target = null;

    target.favorite_recycler = null;
    target.con_fav_offline = null;
    target.con_fav_empty = null;
    target.snap_fav = null;
    target.stream_fav = null;
    target.select_all = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view, and nulling the field drops this binding's reference to the view.
    snapFavClick.setOnClickListener(null);
    snapFavClick = null;
    streamFavClick.setOnClickListener(null);
    streamFavClick = null;
    selectAllClick.setOnClickListener(null);
    selectAllClick = null;
    addToFavClick.setOnClickListener(null);
    addToFavClick = null;
    plusFavClick.setOnClickListener(null);
    plusFavClick = null;
    minusFavClick.setOnClickListener(null);
    minusFavClick = null;
    removeFromFavClick.setOnClickListener(null);
    removeFromFavClick = null;
    tryAgainClick.setOnClickListener(null);
    tryAgainClick = null;
    addTextClick.setOnClickListener(null);
    addTextClick = null;
  }
}
