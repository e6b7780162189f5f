/*
 * Shows the cameras of one group as rows with a checkbox and lets any number of rows be selected:
 * a tap flips only the tapped item's flag. The list is kept statically in sameGroupCameraDetails,
 * so other code can read from there which items are selected.
 */
package com.calravo.peep.favorites;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.favoritesData.FavoritesData;
import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * All instances share this field, and each construction replaces it; the selection lives in
     * each FavoritesData.
     */
    public static List<FavoritesData> sameGroupCameraDetails;

    FavoriteAdapter(Context context, List<FavoritesData> cameraDetailsList) {
        this.mContext = context;
        sameGroupCameraDetails = cameraDetailsList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.fav_list_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        // The nested CamerasByUser must be non-null for every item, or binding throws.
        CamerasByUser cameraDetails = sameGroupCameraDetails.get(position).getCamerasByUser();

        holder.camera_name.setText(cameraDetails.getName());
        holder.camera_address.setText(cameraDetails.getAddress());

        // The checkbox is set in both branches because a reused holder may still show the previous
        // row's state.
        if (sameGroupCameraDetails.get(position).getSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(view -> {

            // Example: with flags false and true, tapping the first item gives true and true,
            // since no other item is cleared.
            sameGroupCameraDetails.get(position).setSelected(!sameGroupCameraDetails.get(position).getSelected());

             // Redraws every row so that the checkbox matches the flag just flipped.
             notifyDataSetChanged();
        });


    }


    @Override
    public int getItemCount() {
        // Throws if the list was never set.
        return sameGroupCameraDetails.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView camera_name;
        TextView camera_address;
        CustomCheckBox checkBox;


        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
