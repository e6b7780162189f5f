/*
 * Shows a list of archive reasons in a RecyclerView and lets the user pick at most one. Each
 * ArchiveReasons item carries its own selected flag. The checkbox and the text label both rewrite
 * those flags across the whole list and store the picked reason's text in the static reasonsFinal.
 * Both then call notifyDataSetChanged so that every row rebinds from the flags.
 */
package com.calravo.peep.archive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.archiveReasons.ArchiveReasons;

import java.util.List;

public class ArchiveReasonAdapter extends RecyclerView.Adapter<ArchiveReasonAdapter.CustomViewHolder> {
    private List<ArchiveReasons> reasons;
    /**
     * Shared across all adapter instances; it holds the picked reason's text, or an empty string
     * when nothing is picked.
     */
    public static String reasonsFinal;
    private Context mContext;

    ArchiveReasonAdapter(Context mContext, List<ArchiveReasons> reasons) {
        this.mContext = mContext;
        this.reasons = reasons;
        // Each new adapter starts with no pick, even if some supplied items still have their
        // selected flag set.
        ArchiveReasonAdapter.reasonsFinal = "";
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.archive_reason_item, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        ArchiveReasons reasons = this.reasons.get(position);
        holder.reason_text.setText(reasons.getReason());

        // Setting the check state from the model flag on every bind keeps recycled rows from
        // showing a stale check.
        if (reasons.getSelected()==true) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // By the time this listener runs, the CheckBox has already toggled itself, so isChecked
        // reports the new state. Unchecking therefore leaves every flag false and reasonsFinal
        // empty.
        holder.checkBox.setOnClickListener(v -> {
            //set all the others to false so only 1 can be selected
            for (int i=0; i < this.reasons.size(); i++){
                this.reasons.get(i).setSelected(false);
            }
            ArchiveReasonAdapter.reasonsFinal = "";
            //now set the one clicked to true
            if (holder.checkBox.isChecked()){
                this.reasons.get(position).setSelected(true);
                // Here reasons is the row's own item, which shadows the list field.
                ArchiveReasonAdapter.reasonsFinal = reasons.getReason();
            }

            notifyDataSetChanged();
        });

        // Tapping the label toggles the pick. On the picked row it clears the pick; on any other
        // row it moves the pick there. For example, with the second of three rows picked, tapping
        // the first row's text clears the second row and sets reasonsFinal to the first row's
        // reason.
        holder.reason_text.setOnClickListener(v->{
            if(this.reasons.get(position).getSelected()){
                for (int i=0; i < this.reasons.size(); i++){
                    this.reasons.get(i).setSelected(false);
                }
                ArchiveReasonAdapter.reasonsFinal = "";
            }else {
                for (int i=0; i < this.reasons.size(); i++){
                    this.reasons.get(i).setSelected(false);
                }
                ArchiveReasonAdapter.reasonsFinal = "";
                this.reasons.get(position).setSelected(true);
                ArchiveReasonAdapter.reasonsFinal = reasons.getReason();
            }

            notifyDataSetChanged();

        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return reasons != null ? reasons.size() : 0 ;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout constraintLayout;
        TextView reason_text;
        CheckBox checkBox;


        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
