/*
 * Binds SnapActivity's list view and refresh-all view by id from a root view, and copies two
 * strings from resources into its fields. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. unbind clears the two views and
 * throws if it is called a second time; the string fields are left unchanged.
 */
package com.calravo.peep.snap;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SnapActivity_ViewBinding implements Unbinder {
    private SnapActivity target;

    @UiThread
    public SnapActivity_ViewBinding(SnapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SnapActivity_ViewBinding(SnapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type, and
        // names the field in its message.
        target.snapListView = Utils.findRequiredViewAsType(source, R.id.snap_rv, "field 'snapListView'", RecyclerView.class);
        target.refresh_all_once = Utils.findRequiredViewAsType(source,R.id.refresh_all_once,"field 'refresh_all_once'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.networkError = res.getString(R.string.network_error);
        target.snap_act_title = res.getString(R.string.snap_activity_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.snapListView = null;
        target.refresh_all_once = null;
    }
}
