/*
 * Shows camera cards in a RecyclerView with a title and cached snapshot, and keeps at most one
 * card selected. The camera list is held in a static field, which each new adapter replaces with
 * the list it is given, so every instance shares it. Tapping a card updates the selection flags,
 * redraws the whole list and forwards the camera to the OnItemClickPause listener.
 */
package com.calravo.peep.PauseResumeViewer;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;

public class PauseViewerAdapter extends RecyclerView.Adapter<PauseViewerAdapter.CustomViewHolder> {
    private Context mContext;
    /**
     * Because the field is static, every instance reads the list of the adapter constructed last.
     * It holds the caller's own list object, so selection flags set here are visible to the
     * caller.
     */
    public static ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();
    private OnItemClickPause onItemClickListener;
    private SharedPreferenceManager  preferenceManager;
    PauseViewerAdapter(Context context, ArrayList<AddViewerCameraData> receiptList, OnItemClickPause onItemClickListener) {
        PauseViewerAdapter.receiptList = receiptList;
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        // Used in onBindViewHolder to read each camera's cached Base64 snapshot by camera id.
        preferenceManager = new SharedPreferenceManager(mContext,KeyString.PREFERENCE_NAME);

    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_viewer_snap_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        AddViewerCameraData item = receiptList.get(position);
        holder.textViewTitle.setText(item.getCameraTitle());
        // An empty stored value means no snapshot; anything else is decoded with
        // Util.decodeBase64.
        String preBitmap = preferenceManager.getValue(item.getCameraId().toString(), "");
        if(preBitmap.equals("")){
            holder.snapImageItem.setImageResource(R.mipmap.error_image);
        }else {
            Bitmap compressedBitmap = Util.decodeBase64(preBitmap);
            holder.snapImageItem.setImageBitmap(compressedBitmap);
        }
        if(receiptList.get(position).getSelected()){
            holder.delItemLinear.setBackgroundResource(R.drawable.splash_back_grad);
        }else{
            holder.delItemLinear.setBackgroundResource(R.color.recycler_unselcted);
        }
        // position is captured at bind time; notifyDataSetChanged below rebinds every card, so all
        // listeners are refreshed after each tap.
        View.OnClickListener listener = v -> {
            // Tapping the selected card clears every flag, leaving nothing selected. Tapping
            // another card clears all flags and then sets this one; for example, with card 2
            // selected, tapping card 0 leaves only card 0 selected.
            if(receiptList.get(position).getSelected()){
                for (int i = 0; i <receiptList.size() ; i++) {
                    receiptList.get(i).setSelected(false);
                }
            }else {
                // selectedItem is always false in this branch, so the tapped card becomes
                // selected.
                Boolean selectedItem = receiptList.get(position).getSelected();
                for (int i = 0; i <receiptList.size() ; i++) {
                    receiptList.get(i).setSelected(false);
                }
                receiptList.get(position).setSelected(!selectedItem);
            }
            notifyDataSetChanged();
            // The listener runs even when the tap deselected the card, so PauseViewer treats every
            // tap as choosing this camera.
            onItemClickListener.onItemClickPause(item, holder.constraintLayout);
        };
        holder.constraintLayout.setOnClickListener(listener);
        holder.snapImageItem.requestLayout();
    }

    @Override
    public int getItemCount() {
        return receiptList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.snapImageItem)
        ImageView snapImageItem;
        @BindView(R.id.lottie_snap_loading_view)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.card)
        ConstraintLayout constraintLayout;
        @BindView(R.id.delItemLinear)
        LinearLayout delItemLinear;
        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
