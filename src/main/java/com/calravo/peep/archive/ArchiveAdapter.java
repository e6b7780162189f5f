/*
 * Fills the camera grid in ArchiveActivity's dialog; each tile shows a camera name, a stored
 * snapshot and a highlight when that camera is selected. A tap makes that camera the only selected
 * entry, redraws the grid and passes its id and name to the CameraSelectedInterface given at
 * construction.
 */
package com.calravo.peep.archive;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.ArrayList;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.CustomViewHolder> {

    private Context mContext;

    private CameraSelectedInterface cameraSelectedInterface;
    /**
     * Static, so each new adapter replaces the list that every instance reads.
     */
    public static ArrayList<CamerasMyPlace> locations;
    private SharedPreferenceManager preferenceManager;


    /**
     * Keeps the caller's list itself, so selection flags set on a tap are written into the same
     * entries the activity holds.
     */
    ArchiveAdapter(Context mContext, ArrayList<CamerasMyPlace> locations, CameraSelectedInterface cameraSelectedInterface) {
        this.mContext = mContext;
        ArchiveAdapter.locations = locations;
        this.preferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);
        this.cameraSelectedInterface = cameraSelectedInterface;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.snapImageItem)
        ImageView snapImageItem;
        @BindView(R.id.textViewTitle)
        TextView textView;
        @BindView(R.id.label)
        LinearLayout linearLayout;
        @BindView(R.id.card)
        ConstraintLayout constraintLayout;
        @BindView(R.id.arc_selected_effect)
        ImageView selected_effect;


        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    @NonNull
    @Override
    public ArchiveAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.archive_camera_item, viewGroup, false);
        return new ArchiveAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveAdapter.CustomViewHolder customViewHolder, int i) {
        CamerasMyPlace item = locations.get(i);
        customViewHolder.textView.setText(item.getName());

        // Looks up the snapshot in preferences under the camera id. An empty value shows
        // error_image; otherwise Util.decodeBase64 turns the stored string into a Bitmap.
        String image_url = preferenceManager.getValue(item.getId().toString(), "");
        if (image_url.equals("")) {
            customViewHolder.snapImageItem.setImageResource(R.mipmap.error_image);
        } else {
            Bitmap snapBitmap = Util.decodeBase64(image_url);
            customViewHolder.snapImageItem.setImageBitmap(snapBitmap);
        }

        // Both branches set the background and the overlay, because holders are reused and may
        // carry the last tile's look.
        if (item.getSelected()) {
            customViewHolder.linearLayout.setBackgroundResource(R.drawable.splash_back_grad);
            customViewHolder.selected_effect.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.linearLayout.setBackgroundResource(R.color.recycler_unselcted);
            customViewHolder.selected_effect.setVisibility(View.GONE);
        }

        // i is the position at bind time. Clearing every flag first leaves exactly one camera
        // selected, and notifyDataSetChanged rebinds all tiles before the activity closes the
        // dialog.
        customViewHolder.constraintLayout.setOnClickListener(view -> {
            for (int j=0;j<locations.size();j++){
                locations.get(j).setSelected(false);
            }
            locations.get(i).setSelected(true);
            notifyDataSetChanged();
            cameraSelectedInterface.dismissDialogArc(item.getId(), item.getName());
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return locations != null ? locations.size() : 0;
    }


}
