/*
 * Shows cameras as selectable cards, each with a title, a stored snapshot image and a highlighted
 * look when selected. onCreateViewHolder inflates archive_camera_item, and the holder's
 * constructor binds its views with ButterKnife. onBindViewHolder then fills the views from the
 * SelectedCameraItem at that position. Clicking a reachable camera flags it selected, redraws the
 * list and hands the item to the CameraSelectedPopUpInterface callback; clicking an unreachable
 * one only shows a toast.
 */
package com.calravo.peep.events.eventCreate;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.events.SelectedCameraItem;

import java.util.List;

public class SelectCamInterfaceAdapter extends RecyclerView.Adapter<SelectCamInterfaceAdapter.CustomViewHolder>{

    private Context mContext;

    /**
     * This is the caller's list itself, not a copy, so a click changes the selected flag of the
     * caller's items in place.
     */
    private List<SelectedCameraItem> selectedCameraItemList;

    private SharedPreferenceManager preferenceManager;

    private CameraSelectedPopUpInterface cameraSelectedPopUpInterface;

    SelectCamInterfaceAdapter(Context mContext, List<SelectedCameraItem> selectedCameraItemList,CameraSelectedPopUpInterface cameraSelectedPopUpInterface) {
        this.mContext = mContext;
        this.selectedCameraItemList = selectedCameraItemList;

        preferenceManager = new SharedPreferenceManager(this.mContext,KeyString.PREFERENCE_NAME);

        this.cameraSelectedPopUpInterface = cameraSelectedPopUpInterface;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.archive_camera_item,parent,false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final SelectedCameraItem selectedCameraItemitem = selectedCameraItemList.get(position);
        holder.textView.setText(selectedCameraItemitem.getCameraTitle());
        Bitmap bitmap;
        // The key is the camera id as text, so id 12 reads key "12". The empty default marks a
        // camera with no stored snapshot, which shows error_image instead of being decoded.
        String imageDecoded = preferenceManager.getValue(String.valueOf(selectedCameraItemitem.getCameraId()), "");
        if (imageDecoded.equals("")){
            holder.snapImageItem.setImageResource(R.mipmap.error_image);
        }else {
            bitmap = Util.decodeBase64(imageDecoded);
            holder.snapImageItem.setImageBitmap(bitmap);
        }

        // Rows are recycled, so both branches set the background and the overlay visibility;
        // otherwise a reused row could keep the selected look of an earlier item.
        if (selectedCameraItemitem.getSelected()){
            holder.linearLayout.setBackgroundResource(R.drawable.splash_back_grad);
            holder.selected_effect.setVisibility(View.VISIBLE);
        }else {
            holder.linearLayout.setBackgroundResource(R.color.recycler_unselcted);
            holder.selected_effect.setVisibility(View.GONE);
        }

        // The listener keeps this bind's item and position. A click sets the flag on this item
        // only, then notifyDataSetChanged rebinds every row so the highlight shows before the
        // callback receives the item.
        holder.constraintLayout.setOnClickListener(v->{
            if (selectedCameraItemitem.getReachable()){
                selectedCameraItemList.get(position).setSelected(true);
                notifyDataSetChanged();
                cameraSelectedPopUpInterface.cameraSelectedFromInterface(selectedCameraItemitem);
            }else {
                Toast.makeText(mContext,"You can't create event with this camera as it is not live or reachable",Toast.LENGTH_SHORT).show();
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return (selectedCameraItemList != null ?selectedCameraItemList.size():0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{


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

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
