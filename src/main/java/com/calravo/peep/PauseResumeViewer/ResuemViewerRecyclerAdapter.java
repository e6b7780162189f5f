/*
 * Lists the given users as rows with a name and a check box, using the same del_cam_user_item
 * layout as the pause list. Each holder binds its views with ButterKnife when it is created.
 * Tapping a box flips the selected flag of the matching entry in the shared list, which is how the
 * hosting screen later learns which users were ticked. The constructor is package-private, so only
 * classes in this package create it.
 */
package com.calravo.peep.PauseResumeViewer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraAccessName;

import java.util.ArrayList;
import java.util.List;

public class ResuemViewerRecyclerAdapter extends RecyclerView.Adapter<ResuemViewerRecyclerAdapter.CustomViewHolder> {
    // The hosting activity's own list, so it reads the selected users from that list.
    public List<AddViewerCameraAccessName> userReqList = new ArrayList<>();

    private Context mContext;


    /**
     * The adapter shows and ticks the given list itself.
     */
    ResuemViewerRecyclerAdapter(Context context, List<AddViewerCameraAccessName> list) {
        this.mContext = context;
        userReqList = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.del_cam_user_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(layout);

        return viewHolder;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userNameDel)
        TextView userNameDel;
        @BindView(R.id.userCheckDel)
        CheckBox checkBox;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {

        final AddViewerCameraAccessName item = userReqList.get(position);
        holder.userNameDel.setText(item.getName());

        // Holders are reused for other rows, so the current position is written to the box on
        // every bind and read back on click to find the right entry.
        holder.checkBox.setTag(position);
        // Restoring the tick from the entry on every bind stops a reused box from carrying over
        // the previous row's state.
        holder.checkBox.setChecked(userReqList.get(position).getSelected());


        holder.checkBox.setOnClickListener(view -> {
            Integer pos = (Integer) holder.checkBox.getTag();
            // By the time this runs the box has toggled itself, so inverting the flag keeps the
            // two equal; an unticked entry becomes ticked.
            if (userReqList.get(pos).getSelected() == true) {
                userReqList.get(pos).setSelected(false);
            } else {
                userReqList.get(pos).setSelected(true);
            }

        });

    }

    @Override
    public int getItemCount() {
        return userReqList.size();

    }

}
