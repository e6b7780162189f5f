/*
 * Binds ProfileActivity's text views, button, image and title string from its window, and routes
 * clicks on the save button and the photo link to Edit and EditPhoto. unbind clears every bound
 * view field and detaches both click listeners.
 */
package com.calravo.peep.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Kept so that unbind can remove the listeners set on these views.
   */
  private View buttonEditClick;
  private View editPhotoClick;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the activity's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userNamePro, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonEdit, "field 'buttonEdit' and method 'Edit'");
    target.buttonEdit = Utils.castView(view, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
    buttonEditClick = view;
    // A debouncing listener, so a rapid second tap does not run Edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Edit();
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image_pro, "field 'userImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_photo, "field 'editPhoto' and method 'EditPhoto'");
    target.editPhoto = Utils.castView(view, R.id.edit_photo, "field 'editPhoto'", TextView.class);
    editPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through as EditPhoto's argument.
        target.EditPhoto(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.profile_activity_title = res.getString(R.string.profile_activity_title);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.buttonEdit = null;
    target.userImage = null;
    target.editPhoto = null;

    // The listeners are removed so that the views no longer reference the activity.
    buttonEditClick.setOnClickListener(null);
    buttonEditClick = null;
    editPhotoClick.setOnClickListener(null);
    editPhotoClick = null;
  }
}
