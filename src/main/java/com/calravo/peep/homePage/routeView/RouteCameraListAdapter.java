/*
 * Shows route cameras in a RecyclerView, each as a name, an address and a checkbox. The camera
 * list sits in a static field, so each new adapter replaces the list every instance reads. Ticking
 * a box writes the choice into that list's items, so the selection can be read from the list
 * afterwards. The holder's fields are filled by ButterKnife.bind through the matching generated
 * binding class.
 */
package com.calravo.peep.homePage.routeView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.route_view.RouteCameraData;

import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

public class RouteCameraListAdapter extends RecyclerView.Adapter<RouteCameraListAdapter.CustomViewHolder> {

    /**
     * Static and package-visible: shared by all instances, set by the last constructor call, and
     * readable by code in this package without an adapter reference.
     */
    static List<RouteCameraData> routeCameraDataList;
    private Context mContext;

    RouteCameraListAdapter(Context mContext, List<RouteCameraData> routeCameraDataList) {
        this.mContext = mContext;
        RouteCameraListAdapter.routeCameraDataList = routeCameraDataList;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        CustomCheckBox checkBox;

        TextView camera_name;

        TextView camera_address;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Binding fills checkBox, camera_name and camera_address, so these fields must stay
            // non-private.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RouteCameraListAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fav_add_remove_item, viewGroup, false);
        RouteCameraListAdapter.CustomViewHolder customViewHolder = new RouteCameraListAdapter.CustomViewHolder(view);
        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {

        RouteCameraData itemCamera = routeCameraDataList.get(i);

        // getCamerasByUser must be non-null for every item, or binding throws.
        customViewHolder.camera_name.setText(itemCamera.getCamerasByUser().getName());
        customViewHolder.camera_address.setText(itemCamera.getCamerasByUser().getAddress());

        // Selection is kept on the item, so a recycled holder shows the correct state for its new
        // position; the listener of its old position is dropped first, so that it does not take it.
        customViewHolder.checkBox.setOnCheckedChangeListener(null);
        customViewHolder.checkBox.setChecked(itemCamera.getSelected());

        customViewHolder.checkBox.setOnCheckedChangeListener(new CustomCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked) {
                // Uses the position i captured when this holder was bound, writing to the item at
                // that index in the static list.
                routeCameraDataList.get(i).setSelected(isChecked);
            }
        });

    }

    @Override
    public int getItemCount() {
        return routeCameraDataList.size();
    }

}
