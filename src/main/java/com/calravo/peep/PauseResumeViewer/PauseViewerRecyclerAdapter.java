/*
 * Shows each entry of the given user list as a row with the user's name and a check box, and keeps
 * the box and the entry's selected flag in step. Rows are inflated from del_cam_user_item, and
 * each holder binds its two views with ButterKnife when it is created. A tap flips the flag on the
 * list entry itself, so the caller that passed the list in sees the change without asking the
 * adapter.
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

public class PauseViewerRecyclerAdapter extends RecyclerView.Adapter<PauseViewerRecyclerAdapter.CustomViewHolder> {
    // The hosting activity's own list, so it reads the selected users from that list.
    public List<AddViewerCameraAccessName> userReqList = new ArrayList<>();
    private Context mContext;


    /**
     * The adapter shows and ticks the given list itself.
     */
    public PauseViewerRecyclerAdapter(Context context, List<AddViewerCameraAccessName> list) {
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

        // The position is stored on the box at every bind because holders are recycled for other
        // rows; the click handler reads the tag back, so it flips the entry this box shows now.
        holder.checkBox.setTag(position);
        // Set from the entry on each bind, so a recycled box never keeps the tick of the row it
        // showed before.
        holder.checkBox.setChecked(userReqList.get(position).getSelected());


        holder.checkBox.setOnClickListener(view -> {
            Integer pos = (Integer) holder.checkBox.getTag();
            // The tap has already toggled the box, so flipping the flag keeps it equal to the box;
            // for example, a ticked entry becomes unticked.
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
