/*
 * Shows a list of cameras as tappable rows, each with the camera's name and address and an icon
 * and background that follow its selected flag. Tapping a row reports that camera to the
 * MultipleMarkerSelectInterface. It then makes that camera the only selected one and redraws every
 * row so the highlight moves.
 */
package com.calravo.peep.homePage;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.locationModel.CamerasByUser;

import java.util.ArrayList;

public class MultipleMarkerAdapter extends RecyclerView.Adapter<MultipleMarkerAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * Stored as given, so the selection changes made here land on the caller's CamerasByUser
     * objects.
     */
    private ArrayList<CamerasByUser> sameGroupCameraDetails;
    private MultipleMarkerSelectInterface multipleMarkerSelectInterface;
    MultipleMarkerAdapter(Context c, ArrayList<CamerasByUser> f,MultipleMarkerSelectInterface m) {
        mContext = c;
        sameGroupCameraDetails = f;
        multipleMarkerSelectInterface=m;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.multiple_marker_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final CamerasByUser camerasByUserCamera = sameGroupCameraDetails.get(position);

        // For example, a camera named Gate at Main St shows as "Gate, Main St".
        String details = camerasByUserCamera.getName() + ", " + camerasByUserCamera.getAddress();
        holder.multi_camera_details.setText(details);

        if(camerasByUserCamera.getSelected()){
            holder.marker_icon.setImageResource(R.mipmap.cctv_selected);
            holder.camera_item.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
        }else{
            holder.marker_icon.setImageResource(R.mipmap.cctv_unselected);
            holder.camera_item.setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
        }

        // The listener keeps this bind's position and camera, and notifyDataSetChanged below
        // rebinds every row with fresh listeners.
        holder.camera_item.setOnClickListener(v -> {
            // The listener is called before the flags change, so at that moment the tapped camera
            // still has its previous selected value.
            multipleMarkerSelectInterface.cameraConfirmed(camerasByUserCamera);
            // Clearing every entry first keeps at most one camera selected; with three rows and
            // row 2 tapped, rows 0 and 1 end false and row 2 ends true.
            for (int i = 0; i < sameGroupCameraDetails.size(); i++) {
                sameGroupCameraDetails.get(i).setSelected(false);
            }
            sameGroupCameraDetails.get(position).setSelected(true);
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return (null != sameGroupCameraDetails ? sameGroupCameraDetails.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView marker_icon;
        TextView multi_camera_details;
        /**
         * Package-visible so the ButterKnife binding can assign them when bind runs in the
         * constructor.
         */
        ConstraintLayout camera_item;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
