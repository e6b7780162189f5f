/*
 * Shows event comments in a RecyclerView: onCreateViewHolder inflates comment_item, the holder
 * binds its views, and onBindViewHolder copies the comment text and commentator name for each
 * position. The list is kept by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.calravo.peep.events.eventView.commentsOnEvent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventCommentItem;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CustomViewHolder> {
    private List<EventCommentItem> eventCommentItemList;
    private Context mContext;


    public CommentAdapter(Context context, List<EventCommentItem> eventCommentItemList) {
        this.mContext = context;
        this.eventCommentItemList = eventCommentItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        EventCommentItem eventCommentItem = eventCommentItemList.get(position);

        holder.comment_text.setText(eventCommentItem.getCommentString());
        holder.commentator_name.setText(eventCommentItem.getCommentatorUser().getCommentatorName());

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return (null != eventCommentItemList ? eventCommentItemList.size() : 0);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        // Bound by CommentAdapter$CustomViewHolder_ViewBinding
        ImageView commentator_image;
        TextView comment_text;
        TextView commentator_name;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
