/*
 * Shows viewers already added as a row of names, with at most one highlighted. Tapping a name
 * copies that viewer's name and phone into two input fields owned by the caller and either picks
 * that viewer alone or clears every pick. The picks are kept in the selected flags of the caller's
 * list, and every tap redraws all rows from those flags.
 */
package com.calravo.peep.AddViewer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.addViewerCameraList.AddedViewerDetails;

import java.util.ArrayList;

public class RecyclerAddedViewerAdapter extends RecyclerView.Adapter<RecyclerAddedViewerAdapter.CustomViewHolder> {

    private Context context;
    private ArrayList<AddedViewerDetails> nameNumber;
    /**
     * Input fields that belong to the screen; tapping a row writes into them.
     */
    private EditText viewerName, editTextPhone;

    RecyclerAddedViewerAdapter(Context context1, ArrayList<AddedViewerDetails> addedViewerDetails, EditText viewerName1, EditText editTextPhone1) {

        context = context1;
        nameNumber = addedViewerDetails;
        viewerName = viewerName1;
        editTextPhone = editTextPhone1;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.added_viewer_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int i) {

        AddedViewerDetails document = nameNumber.get(i);
        holder.viewerNameAdded.setText(document.getName());

        if (nameNumber.get(i).getSelected())
            holder.viewerNameAdded.setBackgroundResource(R.drawable.back_round_20_selected);
        else
            holder.viewerNameAdded.setBackgroundResource(R.drawable.back_round_20_unselected);

        // The fields are filled on every tap, even one that clears the pick, so the inputs keep
        // showing the last viewer tapped.
        holder.viewerNameAdded.setOnClickListener(view -> {

            viewerName.setText(nameNumber.get(i).getName());
            editTextPhone.setText(nameNumber.get(i).getPhone());

            // Tapping the viewer that is already picked clears every flag, so no viewer stays
            // highlighted.
            if (nameNumber.get(i).getSelected()) {

                for (int d = 0; d < nameNumber.size(); d++)
                    nameNumber.get(d).setSelected(false);

            } else {
                // Reached only when this viewer was not picked, so b is false and the viewer ends
                // up as the only one picked.
                Boolean b = nameNumber.get(i).getSelected();

                for (int in = 0; in < nameNumber.size(); in++) {
                    nameNumber.get(in).setSelected(false);
                }
                nameNumber.get(i).setSelected(!b);
            }

            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return (nameNumber != null) ? nameNumber.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView viewerNameAdded;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
