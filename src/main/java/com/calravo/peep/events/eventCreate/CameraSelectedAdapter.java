/*
 * Shows the chosen cameras as thumbnail rows, plus a special add entry marked by getIsAddThumb.
 * Each camera thumbnail is a string stored in shared preferences under the camera id. It is
 * decoded into a bitmap on bind, and the error image is shown when nothing is stored. Tapping the
 * add entry calls addCamSelected. Tapping a camera's cross clears its selected flag and then hands
 * the item to removeCamSelected. The adapter keeps the list reference it was given, so callers
 * that change that list must notify the adapter themselves.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.events.SelectedCameraItem;

import java.util.List;

public class CameraSelectedAdapter extends RecyclerView.Adapter<CameraSelectedAdapter.CustomViewHolder>
{
    private Context                           mContext;
    private AddOrRemoveSelectedCamInterface   addOrRemoveSelectedCamInterface;
    private SharedPreferenceManager           preferenceManager;
    private List<SelectedCameraItem> selectCameraItemList;
    CameraSelectedAdapter(Context mContext, List<SelectedCameraItem> selectCameraItemList, AddOrRemoveSelectedCamInterface addOrRemoveSelectedCamInterface)
    {
        this.mContext = mContext;
        this.selectCameraItemList = selectCameraItemList;
        this.addOrRemoveSelectedCamInterface = addOrRemoveSelectedCamInterface;
        // Opened once here and reused for every thumbnail lookup in onBindViewHolder.
        preferenceManager = new SharedPreferenceManager(mContext,KeyString.PREFERENCE_NAME);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.camera_selected_item_create_event, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position)
    {
        final SelectedCameraItem object = selectCameraItemList.get(position);
        if (object.getIsAddThumb())
        {
            holder.selected_cam_thumb_item.setImageResource(R.mipmap.event_add_cam);
            holder.cancel_selected_cam_item.setVisibility(View.GONE);

            // The add entry is shown only when it is the sole row. For example, a list holding
            // just the add entry (size 1) shows it. After one camera is added (size 2), the add
            // entry is hidden.
            if (selectCameraItemList.size() > 1)
            {
                holder.constraintLayout.setVisibility(View.GONE);
            }
            else {
                holder.constraintLayout.setVisibility(View.VISIBLE);
            }
        }
        else
            {
            // The empty default doubles as the not-found marker, so a missing key takes the
            // error-image branch below.
            String cameraThumb = preferenceManager.getValue(String.valueOf(object.getCameraId()),"");
            if (cameraThumb.equals(""))
            {
                holder.selected_cam_thumb_item.setImageResource(R.mipmap.error_image);
                holder.selected_cam_thumb_item.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else
                {
                Bitmap bitmap = Util.decodeBase64(cameraThumb);
                holder.selected_cam_thumb_item.setImageBitmap(bitmap);
                holder.selected_cam_thumb_item.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // Set on every camera row because holders are recycled. A holder last used for the add
            // entry would otherwise keep the cross, or the whole row, hidden.
            holder.cancel_selected_cam_item.setVisibility(View.VISIBLE);
            holder.constraintLayout.setVisibility(View.VISIBLE);
        }
        //Click for the item clicked
        holder.constraintLayout.setOnClickListener(view ->
        {
            // This checks the item captured at bind time, so the row's current role decides
            // whether a tap does anything.
            if (object.getIsAddThumb())
            {
                addOrRemoveSelectedCamInterface.addCamSelected();
            }
            //Do nothing if the selected item is not add thumb
        });


        //When the Cross icon clicked it will call the removeCamSelected from the interface because
        // we want to remove this camera
        holder.cancel_selected_cam_item.setOnClickListener(view ->
        {
            // The flag is cleared before the callback, so the receiver already sees the item as
            // deselected.
            object.setSelected(false);
            addOrRemoveSelectedCamInterface.removeCamSelected(object);
        });

    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows instead of throwing.
        return selectCameraItemList!=null?selectCameraItemList.size():0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.selected_cam_thumb_item)             ImageView selected_cam_thumb_item;
        @BindView(R.id.cancel_selected_cam_item)            ImageView cancel_selected_cam_item;
        @BindView(R.id.selected_cam_con)                    ConstraintLayout constraintLayout;

        public CustomViewHolder(View view)
        {
            super(view);
            // Fills the annotated fields through the generated binding class; they are null before
            // this call.
            ButterKnife.bind(CustomViewHolder.this, view);
        }
    }
}
