/*
 * Shows cameras in a RecyclerView in which at most one row can be selected. Each row shows the
 * camera title and an image stored in shared preferences under the camera id. Tapping the card
 * updates the selection flags in the shared list, redraws every row and passes the tapped item to
 * the OnItemClickDelName listener.
 */
package com.calravo.peep.deleteViewer;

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

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;

public class DeleteViewerAdapter extends RecyclerView.Adapter<DeleteViewerAdapter.CustomViewHolder> {
    private Context mContext;
    private SharedPreferenceManager preferenceManager;
    private OnItemClickDelName onItemClickListener;
    /**
     * Static, so all adapter instances share one list, and each constructor call replaces it with
     * the list passed in.
     */
    public static ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();

    /*for store the shared preference*/
    DeleteViewerAdapter(Context context, ArrayList<AddViewerCameraData> data) {
        this.mContext = context;
        this.receiptList = data;
        preferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate layout
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_viewer_snap_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        final AddViewerCameraData data = receiptList.get(position);
        holder.textViewTitle.setText(data.getCameraTitle());
        String image = preferenceManager.getValue(data.getCameraId().toString(), "");
        Bitmap bitmap = null;
        // An empty value, which is also what comes back when the preference file has no entry for
        // this id, shows the error image instead of decoding.
        if (image.equals("")) {
            holder.snapImageItem.setImageResource(R.mipmap.error_image);
        } else {
            bitmap = Util.decodeBase64(image);
            holder.snapImageItem.setImageBitmap(bitmap);
        }
         // The background is set from the list's flag on every bind, so any redraw shows the
         // current selection.
         if (receiptList.get(position).getSelected()) {
             holder.delItemLinear.setBackgroundResource(R.drawable.splash_back_grad);
        } else {
             holder.delItemLinear.setBackgroundResource(R.color.recycler_unselcted);
        }
        holder.constraintLayout.setOnClickListener(v -> {
            // Tapping a selected row clears every flag, while tapping an unselected row clears
            // every flag and then sets its own, so at most one row stays selected. For example,
            // with row 2 selected, tapping row 0 leaves only row 0 selected, and tapping row 0
            // again leaves none.
            if (receiptList.get(position).getSelected()) {
                for (int i = 0; i < receiptList.size(); i++) {
                    receiptList.get(i).setSelected(false);
                }
            } else {
                Boolean isSelect = receiptList.get(position).getSelected();
                for (int j = 0; j < receiptList.size(); j++)
                    receiptList.get(j).setSelected(false);
                receiptList.get(position).setSelected(!isSelect);
            }
            // All rows are redrawn because one tap can change the background of two rows.
            notifyDataSetChanged();
            // This call has no null check, so setOnItemClickListener must run before any row is
            // tapped.
            onItemClickListener.onItemClick(data, holder.constraintLayout);

        });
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
    public void setOnItemClickListener(OnItemClickDelName listener) {
        onItemClickListener = listener;
    }

}
