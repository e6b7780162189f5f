/*
 * Shows cameras with one checkbox each and keeps at most one of them selected. A tap clears every
 * item's flag and then sets the tapped item to the opposite of its previous state, so tapping the
 * selected item leaves none selected. The data lives in a static list shared by all instances, so
 * the selection can be read from favoritesDataList after the user taps.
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

import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

public class AddRemoveFavCamListAdapter extends RecyclerView.Adapter<AddRemoveFavCamListAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * Each constructor replaces this field; the selection flags are written into the FavoritesData
     * objects themselves.
     */
    static List<FavoritesData> favoritesDataList;

    AddRemoveFavCamListAdapter(Context context, List<FavoritesData> favoritesData) {
        this.mContext = context;
        favoritesDataList = favoritesData;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.fav_add_remove_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        final FavoritesData favoritesData = favoritesDataList.get(position);

        // Name and address come from the nested CamerasByUser, which must be non-null for every
        // item.
        holder.camera_name.setText(favoritesData.getCamerasByUser().getName());
        holder.camera_address.setText(favoritesData.getCamerasByUser().getAddress());

        // The checkbox is set from the stored flag on every bind, since holders are reused across
        // positions.
        holder.checkBox.setChecked(favoritesData.getSelected());

        holder.checkBox.setOnClickListener(view -> {

            // The old state is read before the loop, because the loop below resets it to false.
            Boolean isSelected = favoritesDataList.get(position).getSelected();

            for (FavoritesData data : favoritesDataList) {
                data.setSelected(false);
            }

            // Example: with items X (selected) and Y, tapping Y leaves X false and Y true. Tapping
            // X instead leaves both false.
            favoritesDataList.get(position).setSelected(!isSelected);

            // Rebinds all rows, so a box that was checked before is shown unchecked.
            notifyDataSetChanged();
        });


    }


    @Override
    public int getItemCount() {
        // The list is not checked for null here, so it must be set before the RecyclerView asks
        // for the count.
        return favoritesDataList.size();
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
