/*
 * Shows a list of cameras, each with its title and a snapshot image read back from shared
 * preferences, and lets the user pick cameras. The picks live in the selected flag of the same
 * list objects the caller passed in, so the caller reads the result straight from its own list. A
 * plain tap keeps at most one camera picked. A long press switches the adapter for good into a
 * mode where taps toggle cameras one by one. Every change redraws all rows through
 * notifyDataSetChanged, which rebinds each row's background and checkbox from the flags.
 */
package com.calravo.peep.AddViewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;

public class AddViewerAdapter extends RecyclerView.Adapter<AddViewerAdapter.CustomViewHolder> {

    private Context mContext;

    private SharedPreferenceManager preferenceManager;

    /**
     * The list this adapter shows; the activity reads the selection from the same list.
     */
    private ArrayList<AddViewerCameraData> receiptList;
    /**
     * Flag of the tapped row before single-pick mode clears every flag; only the click listener
     * uses it.
     */
    private Boolean wasSelected;

    /**
     * False until the first long press, then true for the life of the adapter, switching taps from
     * single-pick to toggle.
     */
    private Boolean isCheckSee = false;

    AddViewerAdapter(Context context, ArrayList<AddViewerCameraData> receiptList1) {
        receiptList = receiptList1;
        mContext = context;
        preferenceManager = new SharedPreferenceManager(context, KeyString.PREFERENCE_NAME);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_viewer_snap_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int i) {

        AddViewerCameraData snapCameRes = receiptList.get(i);
        holder.textViewTitle.setText(snapCameRes.getCameraTitle());

        // cached snapshot of the camera, stored as a Base64 string
        String encryptedUrl = preferenceManager.getValue(snapCameRes.getCameraId().toString(), "");

        // Without a stored snapshot the row shows the error image instead of decoding.
        if (encryptedUrl.equals("")) {
            holder.snapImageItem.setImageResource(R.mipmap.error_image);
        } else {
            Bitmap bitmap = Util.decodeBase64(encryptedUrl);
            holder.snapImageItem.setImageBitmap(bitmap);
        }

        // The checkbox carries its row position so its listeners can look up the right list item
        // when the row is reused.
        holder.checkBox.setTag(i);

        // Background and checkbox are both set from the flag on every bind, so a recycled row
        // never keeps the look of the row it showed before.
        if (receiptList.get(i).getSelected()) {
            holder.label.setBackgroundResource(R.drawable.splash_back_grad);
        } else {
            holder.label.setBackgroundResource(R.color.recycler_unselcted);
        }

        holder.checkBox.setChecked(receiptList.get(i).getSelected());

        // Flips the flag of the item at the tagged position whatever the mode, so the checkbox
        // alone can pick several cameras.
        holder.checkBox.setOnClickListener(v -> {
            Integer pos = (Integer) holder.checkBox.getTag();

            if (receiptList.get(pos).getSelected()) {
                receiptList.get(pos).setSelected(false);
                holder.label.setBackgroundResource(R.color.recycler_unselcted);
            } else {
                receiptList.get(pos).setSelected(true);
                holder.label.setBackgroundResource(R.drawable.splash_back_grad);
            }
            notifyDataSetChanged();
        });

        // In toggle mode a tap flips only this row; otherwise the tapped row ends up as the only
        // selected one, or nothing is selected. Example: B is selected and B is tapped, so
        // wasSelected is true, every flag is cleared, and B is set to false, leaving nothing
        // selected.
        View.OnClickListener clickListener = view -> {
            if (isCheckSee) {
                if (!receiptList.get(i).getSelected()) {
                    receiptList.get(i).setSelected(true);
                    holder.checkBox.setChecked(true);
                } else {
                    receiptList.get(i).setSelected(false);
                    holder.checkBox.setChecked(false);
                }
            } else {
                wasSelected = receiptList.get(i).getSelected();

                for (int in = 0; in < receiptList.size(); in++) {
                    receiptList.get(in).setSelected(false);
                }
                receiptList.get(i).setSelected(!wasSelected);
            }

            notifyDataSetChanged();

        };

        // Clears every pick, selects only the pressed row and turns on toggle mode.
        View.OnLongClickListener longClickListener = v -> {

            for (int in = 0; in < receiptList.size(); in++) {
                receiptList.get(in).setSelected(false);
            }

            holder.checkBox.setChecked(true);
            Integer pos = (Integer) holder.checkBox.getTag();
            receiptList.get(pos).setSelected(true);

            isCheckSee = true;

            notifyDataSetChanged();

            // Consumed, so the click that would follow the press does not toggle the row off again.
            return true;
        };

        // Only the snapshot image reacts to taps and long presses; the rest of the row reacts
        // through the checkbox alone.
        holder.snapImageItem.setOnClickListener(clickListener);
        holder.snapImageItem.setOnLongClickListener(longClickListener);

        holder.snapImageItem.requestLayout();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return (receiptList != null) ? receiptList.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle;
        ImageView snapImageItem;
        LottieAnimationView lottieAnimationView;
        CheckBox checkBox;
        LinearLayout label;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
