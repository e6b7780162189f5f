/*
 * Lists report causes in a RecyclerView and keeps at most one of them selected. Each row shows a
 * cause's text and a selected or unselected circle. Tapping either the text or the circle clears
 * every cause's flag and selects the tapped cause if it was not selected before; then the whole
 * list is redrawn. The list is kept in the public static field cause, so the chosen cause can be
 * read from there once the user has picked one.
 */
package com.calravo.peep.events.eventView.reportEvent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.ReportCause;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.CustomViewHolder> {
    /**
     * All instances share this field, and each constructor replaces it. Selection is written into
     * the ReportCause objects themselves, so the list passed in reflects the user's choice.
     */
    public static List<ReportCause> cause;
    private Context mContext;


    public ReportAdapter(Context context, List<ReportCause> reportCauses) {
        this.mContext = context;
        cause = reportCauses;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.report_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        // The item is captured here for the click listeners; at click time they also read the list
        // again by position.
        final ReportCause reportCause = cause.get(position);

        holder.tv_cause.setText(reportCause.getCause());

        // The image is set in both branches because a reused holder may still show the previous
        // row's state.
        if (reportCause.getIsSelected()) {
            holder.imageCheckBox.setImageResource(R.drawable.selected_report_circle);
        } else {
            holder.imageCheckBox.setImageResource(R.drawable.unselected_report_circle);
        }

        // Example: with causes A, B and C where B is selected, tapping A clears all three and then
        // selects A. Tapping A again clears all three and leaves none selected.
        holder.tv_cause.setOnClickListener(view -> {
            if (reportCause.getIsSelected()) {
                for (int i = 0; i < cause.size(); i++) {
                    cause.get(i).setIsSelected(false);
                }
                // notifyDataSetChanged rebinds every row, so the circle that was selected before
                // is redrawn as unselected.
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < cause.size(); i++) {
                    cause.get(i).setIsSelected(false);
                }
                cause.get(position).setIsSelected(true);
                notifyDataSetChanged();

            }
        });

        // Same toggling as the text listener, so a tap on the circle acts just like a tap on the
        // text.
        holder.imageCheckBox.setOnClickListener(view -> {
            if (reportCause.getIsSelected()) {
                for (int i = 0; i < cause.size(); i++) {
                    cause.get(i).setIsSelected(false);
                }
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < cause.size(); i++) {
                    cause.get(i).setIsSelected(false);
                }
                cause.get(position).setIsSelected(true);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return cause != null ? cause.size() : 0;
    }

    /**
     * An inner class whose fields are filled by ButterKnife.bind in its constructor.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cause;
        ImageView imageCheckBox;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
