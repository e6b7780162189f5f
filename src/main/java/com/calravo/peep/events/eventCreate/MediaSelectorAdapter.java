/*
 * Each row shows a CameraType's text, styled by its selected flag, and a tap rewrites the flags of
 * the whole list so only the tapped entry stays selected. The chosen index is also kept in the
 * static selectedItemPosition, which the constructor seeds from the list and each tap updates
 * before updateUI runs.
 */
package com.calravo.peep.events.eventCreate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.CameraType;

import java.util.List;

/**
 * The sources an event can be created from. A tap picks one, restyles the rows and asks the
 * screen to update itself.
 */
public class MediaSelectorAdapter extends RecyclerView.Adapter<MediaSelectorAdapter.CustomViewHolder> {

    /**
     * The picked source: 0 MY CAMERA, 1 MY MOBILE, 2 SOCIAL MEDIA, 3 HD SOURCE. Static, so it is
     * set back to the picked entry of each new list.
     */
    static int selectedItemPosition = 0;

    private Context context;
    private List<CameraType> cameraTypeList;
    private UpdateUIWithMediaSelector updateUIWithMediaSelector;

    MediaSelectorAdapter(Context context, List<CameraType> cameraTypeList, UpdateUIWithMediaSelector updateUIWithMediaSelector) {
        this.context = context;
        this.cameraTypeList = cameraTypeList;
        this.updateUIWithMediaSelector = updateUIWithMediaSelector;
        // If several entries are marked selected the last one wins; if none is,
        // selectedItemPosition keeps whatever an earlier adapter left in it. With entries 1 and 3
        // marked, it ends at 3.
        for (int i = 0; i < cameraTypeList.size(); i++) {
            if (cameraTypeList.get(i).getSelected()) {
                selectedItemPosition = i;
            }
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.media_selector_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        CameraType cameraType = cameraTypeList.get(position);
        holder.textView.setText(cameraType.getText());
        if (cameraType.getSelected()) {
            holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.media_selected_back_event));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.categories_unselected_event));
            holder.textView.setTextColor(context.getResources().getColor(R.color.selected_media_text));
        }

        // The listener captures the bound position; notifyDataSetChanged rebinds every row, so
        // each listener is refreshed after a change.
        holder.textView.setOnClickListener(view -> {
            for (int i = 0; i < cameraTypeList.size(); i++) {
                // The flags are rewritten and the static index set before updateUI, so the screen
                // sees the new choice whichever of the two it reads.
                cameraTypeList.get(i).setSelected(i == position);
            }
            selectedItemPosition = position;
            notifyDataSetChanged();
            updateUIWithMediaSelector.updateUI();
        });
    }

    @Override
    public int getItemCount() {
        return cameraTypeList != null ? cameraTypeList.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.media_selector_text) TextView textView;

        public CustomViewHolder(View view) {
            super(view);
            // Binds the @BindView textView from the inflated media_selector_item row.
            ButterKnife.bind(CustomViewHolder.this, view);
        }
    }
}
