/*
 * RecyclerView adapter that binds each NotificationItem of the given list to a row with its text
 * and a sender line. Taps go to the OnItemClickNotification listener, which NotificationActivity
 * implements. The list is kept by reference, so positions and the count come straight from it.
 */
package com.calravo.peep.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravo.peep.R;
import com.calravo.peep.entity.notification.NotificationItem;

import java.util.List;

/**
 * Lists the notifications, those unread before this opening in bold; a tap hands the notification to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    public interface OnItemClickNotification {
        void onItemClick(NotificationItem notificationItem);
    }

    private Context mContext;
    private List<NotificationItem> notificationList;
    private OnItemClickNotification onItemClickNotification;

    NotificationAdapter(Context context, List<NotificationItem> notificationList, OnItemClickNotification listener) {
        mContext = context;
        this.notificationList = notificationList;
        onItemClickNotification = listener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        NotificationItem item = notificationList.get(position);
        holder.notificationText.setText(item.getText());
        // Only read equal to TRUE gives normal text. False or null gives bold, so an item sent
        // with read null shows bold.
        holder.notificationText.setTypeface(null, Boolean.TRUE.equals(item.getRead()) ? Typeface.NORMAL : Typeface.BOLD);
        // A missing name or phone shows up as the text null through string concatenation.
        holder.notificationSender.setText(item.getSenderName() + ", " + item.getSenderPhone());
        // The listener captures the item bound now; binding the holder to another position
        // replaces it.
        holder.itemView.setOnClickListener(v -> onItemClickNotification.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Looks up its two text views once, when the row is inflated, so binding only has to set
     * values.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView notificationText;
        TextView notificationSender;

        CustomViewHolder(View view) {
            super(view);
            notificationText = view.findViewById(R.id.notification_text);
            notificationSender = view.findViewById(R.id.notification_sender);
        }
    }
}
