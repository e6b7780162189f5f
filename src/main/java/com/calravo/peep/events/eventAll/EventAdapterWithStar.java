/*
 * Supplies the rows of one horizontal list of events, each showing a thumbnail, title, rating,
 * view count and a popular marker, and reports row clicks to a callback. onCreateViewHolder
 * inflates a row, and ButterKnife fills the holder's fields from it; onBindViewHolder then writes
 * one list item into those views. The adapter reads the list it was given, so the row count
 * follows that list.
 */
package com.calravo.peep.events.eventAll;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class EventAdapterWithStar extends RecyclerView.Adapter<EventAdapterWithStar.CustomViewHolder> {

    private Context mContext;
    private EventItemClicked eventItemClicked;
    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private List<EventItem> eventItemList;

    /**
     * Package-private, so only code in this package, such as the fragment, creates it.
     */
    EventAdapterWithStar(Context mContext, List<EventItem> eventItemList , EventItemClicked eventItemClicked) {
        this.mContext = mContext;
        this.eventItemList = eventItemList;
        this.eventItemClicked = eventItemClicked;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_items,parent ,false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {

        EventItem eventItem = eventItemList.get(i);
        // Both branches set the visibility because holders are reused; an indicator shown for a
        // popular item would otherwise stay visible for the next item bound to the same holder.
        if (eventItem.getPopular()) {
            customViewHolder.popular_indicator.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.popular_indicator.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Loads into a target of the holder's thumbnail view, so a new bind cancels the holder's
        // earlier load, and FIT_XY is applied only when a real bitmap arrives. On failure the
        // error image from the options is shown.
        Glide.with(mContext)
                .asBitmap()
                .load(eventItem.getEventThumbUrl())
                .apply(options)
                .into(new BitmapImageViewTarget(customViewHolder.event_item_thumb) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        customViewHolder.event_item_thumb.setImageBitmap(resource);
                        // FIT_XY stretches the loaded bitmap to fill the view's bounds, whatever
                        // its aspect ratio.
                        customViewHolder.event_item_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        customViewHolder.event_item_thumb.setImageDrawable(errorDrawable);
                    }
                });

        // For example, a views number of 120 gives the text "120 Views".
        String viewNUmber = eventItem.getViewsNumber() + " Views" ;
        customViewHolder.number_of_view.setText(viewNUmber);
        customViewHolder.event_item_title.setText(eventItem.getEventTitle());
        customViewHolder.event_item_rating.setRating(eventItem.getEventRating());

        // The listener is set again on every bind and captures this bind's item, so a reused
        // holder reports the item it shows now.
        customViewHolder.constraintLayout.setOnClickListener(v -> {
            eventItemClicked.eventItemClicked(eventItem, mContext);
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (eventItemList != null ? eventItemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private so the generated binding in this package can assign them.
         */
        ConstraintLayout constraintLayout;
        TextView event_item_title;
        RatingBar event_item_rating;
        ImageView event_item_thumb;
        TextView number_of_view;
        ImageView popular_indicator;

        public CustomViewHolder(View itemView) {
            super(itemView);

            // Fills the fields above through EventAdapterWithStar$CustomViewHolder_ViewBinding, so
            // each of those views must exist in the row layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
