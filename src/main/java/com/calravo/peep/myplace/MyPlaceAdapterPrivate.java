/*
 * Shows a list of cameras as selectable snapshot tiles in a RecyclerView, with a name filter and
 * two selection modes. onBindViewHolder fills each row from the static receiptList and loads the
 * snapshot cached as Base64 in shared preferences. It also attaches listeners that flip each
 * item's selected flag and move cameraSelectedPrivate by each change. A tap selects a single item
 * until a long press turns on multi-selection through isCheckSeePrivate, which also shows the
 * checkboxes. Every change calls notifyDataSetChanged, so visible rows are rebound and the
 * IsButtonVisible callback hides or shows its button from the count.
 */
package com.calravo.peep.myplace;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.ArrayList;
import java.util.Collection;

public class MyPlaceAdapterPrivate extends RecyclerView.Adapter<MyPlaceAdapterPrivate.CustomViewHolder> implements Filterable {
    private Context mContext;
    /**
     * Static, so every adapter of this class reads and replaces the same list. The constructor
     * stores the caller's list itself, and filtering clears and refills it in place.
     */
    public static ArrayList<CamerasMyPlace> receiptList;
    /**
     * Copy taken at construction that the filter searches. Filtering never changes it, so an empty
     * query restores every original item.
     */
    private ArrayList<CamerasMyPlace> receiptListFull;
    public Boolean isCheckSeePrivate;
    private IsButtonVisible buttonVisible;
    /**
     * Running count of selected items. A value of 0 hides the external button on the next bind,
     * and any other value shows it.
     */
    public int cameraSelectedPrivate;
    /**
     * Holds the tapped item's earlier selection state across the loop that clears every item in
     * single-selection mode.
     */
    private Boolean bool;
    private SharedPreferenceManager preferenceManager;

    MyPlaceAdapterPrivate(Context context, ArrayList<CamerasMyPlace> CamerasMyPlaceList, IsButtonVisible button) {
        receiptList = CamerasMyPlaceList;
        mContext = context;
        receiptListFull = new ArrayList<>(receiptList);
        isCheckSeePrivate = false;
        buttonVisible = button;
        cameraSelectedPrivate = 0;
        preferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.my_place_snap_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        CamerasMyPlace feedItem = receiptList.get(position);
        holder.textViewTitle.setText(feedItem.getName());

        // snapshot is cached in preferences as Base64, keyed by camera id
        String image = preferenceManager.getValue(feedItem.getId().toString(), "");
        // An empty string is the default when no snapshot is stored under this camera id, so the
        // row falls back to the error_image placeholder.
        if (!image.equals("")) {
            Bitmap bitmap = Util.decodeBase64(image);
            holder.snapImageItem.setImageBitmap(bitmap);

        } else holder.snapImageItem.setImageResource(R.mipmap.error_image);

        // The checkbox listener reads this tag back, so it acts on the position from the row's
        // latest bind.
        holder.checkBox.setTag(position);

        // Runs on every bind, so after each notifyDataSetChanged the button follows the current
        // count.
        if (cameraSelectedPrivate == 0) {
            buttonVisible.buttonHide();
        } else {
            buttonVisible.buttonVisible();
        }

        // Selected rows get the gradient here. The checkbox listener sets the recycler_selected
        // colour, and the next rebind replaces it with the gradient.
        if (receiptList.get(position).getSelected()) {
            holder.label.setBackgroundResource(R.drawable.splash_back_grad);
        } else {
            holder.label.setBackgroundResource(R.color.recycler_unselcted);
        }

        if (isCheckSeePrivate) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(receiptList.get(position).getSelected());
        // Toggles the tagged item and moves the count by one. For example, with 2 selected,
        // unchecking one leaves 1.
        holder.checkBox.setOnClickListener((View view) -> {
            Integer pos = (Integer) holder.checkBox.getTag();

            if (receiptList.get(pos).getSelected()) {
                receiptList.get(pos).setSelected(false);
                cameraSelectedPrivate--;
                holder.label.setBackgroundResource(R.color.recycler_unselcted);


            } else {
                receiptList.get(pos).setSelected(true);
                cameraSelectedPrivate++;
                holder.label.setBackgroundResource(R.color.recycler_selected);
            }
            notifyDataSetChanged();
        });

        // In multi-selection mode a tap toggles only this item and keeps its checkbox in step with
        // the flag.
        View.OnClickListener onClickListener = (View view) -> {

            if (isCheckSeePrivate) {
                if (!receiptList.get(position).getSelected()) {
                    receiptList.get(position).setSelected(true);
                    cameraSelectedPrivate++;
                    holder.checkBox.setChecked(true);

                } else {
                    receiptList.get(position).setSelected(false);
                    cameraSelectedPrivate--;
                    holder.checkBox.setChecked(false);

                }
            } else {
                // single selection: clear all, then toggle this item
                bool = receiptList.get(position).getSelected();
                // The loop leaves the count at 0, so after the toggle it is 1 if this item became
                // selected and 0 if it was already selected. Tapping B while A is selected leaves
                // only B, and tapping B again leaves nothing selected.
                for (int i = 0; i < receiptList.size(); i++) {
                    receiptList.get(i).setSelected(false);
                    cameraSelectedPrivate = 0;
                }
                receiptList.get(position).setSelected(!bool);
                if (!bool) cameraSelectedPrivate++;


            }


            notifyDataSetChanged();
        };

        // long press switches to multi-selection mode starting with this item
        View.OnLongClickListener longMedOnClickListener = (View view) -> {

            // Drops any earlier selection from either mode, so the count restarts at 1 with the
            // pressed item.
            for (int i = 0; i < receiptList.size(); i++) {
                receiptList.get(i).setSelected(false);
                cameraSelectedPrivate = 0;
            }
            holder.checkBox.setChecked(true);
            Integer pos = (Integer) holder.checkBox.getTag();
            receiptList.get(pos).setSelected(true);
            cameraSelectedPrivate++;
            isCheckSeePrivate = true;
            notifyDataSetChanged();
            // Returning true consumes the long press, so the tap listener does not also toggle the
            // item.
            return true;
        };

        holder.snapImageItem.setOnClickListener(onClickListener);
        holder.snapImageItem.setOnLongClickListener(longMedOnClickListener);
        holder.snapImageItem.requestLayout();


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null != receiptList ? receiptList.size() : 0);
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * performFiltering builds the matching list and publishResults swaps it into receiptList.
     * Filter runs the first off the main thread and the second on it.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<CamerasMyPlace> filteredList = new ArrayList<>();

            // A null or empty query returns the whole snapshot. Otherwise the trimmed, lowercased
            // query is matched as a substring of each lowercased name, so "Gate " matches "Front
            // Gate".
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(receiptListFull);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (CamerasMyPlace item : receiptListFull) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list's contents rather than its reference, so the static field and the
            // caller's list both hold the filtered items.
            receiptList.clear();
            receiptList.addAll((Collection) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holds the views of one my_place_snap_item row. ButterKnife.bind fills the annotated fields
     * through the matching ViewBinding class.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.snapImageItem)
        ImageView snapImageItem;
        @BindView(R.id.lottie_snap_loading_view)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.checkBoxAdd)
        CheckBox checkBox;

        @BindView(R.id.label)
        LinearLayout label;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
