/*
 * Shows cameras in a RecyclerView, each with a snapshot image, a name and a selection state. A tap
 * gives single selection, a long press enters multi-selection, and two name filters narrow the
 * list. The constructor uses the caller's list as its live rows and copies it into
 * receiptListFull, which filterData and the Filter both rebuild rows from. onBindViewHolder reads
 * each camera's cached image from shared preferences, records ids that have none in
 * cameraIdsError, and attaches click handlers that change the selected flags and countSelected and
 * then redraw every row. Each bind also reports selection and mode through IsButtonVisible.
 */
package com.calravo.peep.myplace;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;

import java.util.ArrayList;
import java.util.List;

public class MyPlaceAdapterAll extends RecyclerView.Adapter<MyPlaceAdapterAll.CustomViewHolder> implements Filterable {

    /**
     * The latest adapter's list, which SpaceFragment reads. Each adapter shows, filters and
     * selects its own rows: the caller's list, assigned, not copied, so filtering clears and
     * refills it.
     */
    public static ArrayList<CamerasMyPlace> receiptList;
    private ArrayList<CamerasMyPlace> rows;
    /**
     * Static, so it is shared by all adapters and reset whenever a new adapter is built; it holds
     * the ids of cameras bound without a cached image.
     */
    public static List<Integer> cameraIdsError;
    private ArrayList<CamerasMyPlace> receiptListFull;
    private Context mContext;
    /**
     * The tapped item's previous selected state, used by the single-selection toggle.
     */
    private Boolean bool;
    /**
     * Becomes true when a long press starts multi-selection; nothing in this class sets it back to
     * false.
     */
    public Boolean isCheckSee;
    /**
     * The number of selected items as kept by the click handlers; each bind uses it to hide or
     * show the external button.
     */
    public int countSelected;
    private IsButtonVisible buttonVisible;
    private SharedPreferenceManager preferenceManager;

    public MyPlaceAdapterAll(Context context, ArrayList<CamerasMyPlace> receiptArrayList, IsButtonVisible buttonVisible) {
        receiptList = rows = receiptArrayList;
        this.mContext = context;
        // Initial snapshot of the items. Both filters rebuild rows from it.
        receiptListFull = new ArrayList<>(receiptList);
        this.isCheckSee = false;
        countSelected = 0;
        this.buttonVisible = buttonVisible;
        preferenceManager = new SharedPreferenceManager(context, KeyString.PREFERENCE_NAME);
        cameraIdsError = new ArrayList<>();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = layoutInflater.inflate(R.layout.my_place_snap_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // This adapter's rows, not the static list that a later adapter replaces.
        ArrayList<CamerasMyPlace> receiptList = rows;
        CamerasMyPlace model = receiptList.get(position);

        holder.textViewTitle.setText(model.getName());
        // the latest snapshot is stored as Base64 under the camera id
        String snapedImg = preferenceManager.getValue(model.getId().toString(), "");
        // Any non-empty value is decoded and shown, and the id is taken out of the error list;
        // otherwise a placeholder image is shown and the id is recorded.
        if (!snapedImg.equals("")) {
            Bitmap bitmap = Util.decodeBase64(snapedImg);
            holder.snapImageItem.setImageBitmap(bitmap);
            try {
                // getId returns a boxed value, so this is remove(Object): it drops one occurrence
                // of the id, not the element at that index.
                cameraIdsError.remove(model.getId());
            } catch (Exception e) {
                Log.d("SnapActivity", "onBindViewHolder: ");
            }

        } else {
            cameraIdsError.add(model.getId());
            holder.snapImageItem.setImageResource(R.mipmap.error_image);
        }
        // The tag stores the position at bind time, and the checkbox listener reads it back from
        // the tag.
        holder.checkBox.setTag(position);
        // Each bind reports the current count, so the button follows the latest redraw.
        if (countSelected == 0) {
            buttonVisible.buttonHide();
        } else {
            buttonVisible.buttonVisible();
        }

        if (receiptList.get(position).getSelected()) {
            // A checkbox click first sets recycler_selected, but its notifyDataSetChanged rebinds
            // the row, so this drawable is the one that stays.
            holder.label.setBackgroundResource(R.drawable.splash_back_grad);

        } else {
            holder.label.setBackgroundResource(R.color.recycler_unselcted);

        }
        if (isCheckSee) {
            buttonVisible.selectAllVisible();
            holder.checkBox.setVisibility(View.VISIBLE);


        } else {
            buttonVisible.selectAllHide();
            holder.checkBox.setVisibility(View.GONE);


        }
        // Set on every bind so a recycled holder shows this item's state and not the previous
        // item's.
        holder.checkBox.setChecked(receiptList.get(position).getSelected());

        // The checkbox toggles only its own item and leaves other selections alone.
        holder.checkBox.setOnClickListener(view -> {

            Integer pos1 = (Integer) holder.checkBox.getTag();

            if (receiptList.get(pos1).getSelected()) {
                receiptList.get(pos1).setSelected(false);
                countSelected--;
                holder.label.setBackgroundResource(R.color.recycler_unselcted);

            } else {
                receiptList.get(pos1).setSelected(true);
                countSelected++;
                holder.label.setBackgroundResource(R.color.recycler_selected);
            }
            // Redraws every row so each bind runs again and the IsButtonVisible calls see the new
            // count.
            notifyDataSetChanged();

        });


        // In multi-selection mode a tap toggles only this item; otherwise it acts as a
        // single-selection toggle.
        View.OnClickListener listener = view -> {
            if (isCheckSee) {
                if (!receiptList.get(position).getSelected()) {
                    receiptList.get(position).setSelected(true);
                    countSelected++;
                    holder.checkBox.setChecked(true);
                } else {
                    receiptList.get(position).setSelected(false);
                    countSelected--;
                    holder.checkBox.setChecked(false);
                }

            } else {
                // single-selection mode: toggle this item and clear all others
                bool = receiptList.get(position).getSelected();

                for (int j = 0; j < receiptList.size(); j++) {
                    receiptList.get(j).setSelected(false);
                    countSelected = 0;
                }

                // Example: A is selected and B is not. Tapping B reads bool as false, clears both,
                // selects B and sets the count to 1. Tapping B again reads true, clears all and
                // leaves the count at 0.
                receiptList.get(position).setSelected(!bool);

                if (!bool) {

                    countSelected++;
                }


            }

            notifyDataSetChanged();

        };

        // a long press switches to multi-selection mode starting with this item
        View.OnLongClickListener longClickListener = view -> {
            // Every earlier selection is cleared first, so multi-selection starts with just the
            // pressed item and a count of 1.
            for (int j = 0; j < receiptList.size(); j++) {
                receiptList.get(j).setSelected(false);
                countSelected = 0;
            }
            holder.checkBox.setChecked(true);
            Integer pos1 = (Integer) holder.checkBox.getTag();
            receiptList.get(pos1).setSelected(true);
            countSelected++;


            isCheckSee = true;

            notifyDataSetChanged();

            // Returning true consumes the long press, so the tap listener does not also fire on
            // release.
            return true;
        };
        // Only the image reacts to taps and long presses; the checkbox has its own listener.
        holder.snapImageItem.setOnClickListener(listener);
        holder.snapImageItem.setOnLongClickListener(longClickListener);
        holder.snapImageItem.requestLayout();

    }

    @Override
    public int getItemCount() {
        return (rows != null) ? rows.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * Case-insensitive substring match, untrimmed, on this adapter's rows. An empty search restores
     * every item. No match leaves the list empty.
     */
    public void filterData(String search) {
        // Both the search and the names are lowercased with the default locale.
        search = search.toLowerCase();
        rows.clear();
        if (search.isEmpty()) {
            rows.addAll(receiptListFull);
        } else {
            List<CamerasMyPlace> filter = new ArrayList<>();

            for (CamerasMyPlace model : receiptListFull) {
                if (model.getName().toLowerCase().contains(search)) {
                    filter.add(model);
                }
            }
            if (filter.size() > 0) {
                rows.addAll(filter);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * performFiltering runs off the main thread and reads only receiptListFull. publishResults
     * refills rows on the main thread.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CamerasMyPlace> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(receiptListFull);
            } else {
                // Unlike filterData, this trims the pattern: "  cam " matches like "cam", and a
                // constraint of only spaces becomes empty and matches every name.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (CamerasMyPlace item : receiptListFull) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults resultBack) {
            rows.clear();
            // values is the List built in performFiltering, hence the raw cast.
            rows.addAll((List) resultBack.values);
            notifyDataSetChanged();
        }
    };

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. The
     * package-private fields let the binding class in this package assign them.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView snapImageItem;
        LottieAnimationView lottieAnimationView;
        CheckBox checkBox;
        LinearLayout label;

        public CustomViewHolder(View view) {
            super(view);
            // Fills the fields through MyPlaceAdapterAll$CustomViewHolder_ViewBinding; a missing
            // view throws here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

}
