/*
 * Shows events as RecyclerView rows and reports a tap on a row's layout to EventPopularInterface.
 * Each bind fills the thumbnail, view count, title and rating from the EventItem at that position.
 * The layout of a non-popular event is hidden unless the adapter was built with isCategorized
 * true. With isCategorized true, such a row stays visible without the popular marker.
 */
package com.calravo.peep.events.eventPopular;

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

import butterknife.BindView;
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

public class EventAdapterPopular extends RecyclerView.Adapter<EventAdapterPopular.CustomViewHolder>
{

    private Context mContext;
    private List<EventItem> eventItemList;
    private EventPopularInterface eventPopularInterface;
    /**
     * Must be non-null whenever a non-popular item is bound, because the check in onBindViewHolder
     * unboxes it.
     */
    private Boolean isCategorized;

    EventAdapterPopular(Context context, List<EventItem> eventItemList,
                        EventPopularInterface eventPopularInterface, Boolean isCategorized)
    {
        this.mContext = context;
        this.eventItemList = eventItemList;
        this.eventPopularInterface = eventPopularInterface;
        this.isCategorized = isCategorized;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_items, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int position) {
        final EventItem eventItem = eventItemList.get(position);

        // Both views get a visibility in each branch because holders are recycled. For example,
        // popular shows the marker and the layout. Not popular with isCategorized false sets the
        // layout to GONE. Not popular with isCategorized true keeps the layout VISIBLE and the
        // marker GONE.
        if(eventItem.getPopular())
        {
            customViewHolder.popular_indicator.setVisibility(View.VISIBLE);
            customViewHolder.constraintLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            customViewHolder.popular_indicator.setVisibility(View.GONE);
            if(isCategorized)
                customViewHolder.constraintLayout.setVisibility(View.VISIBLE);
            else
                customViewHolder.constraintLayout.setVisibility(View.GONE);
        }

        // The error drawable set here is the one Glide hands to onLoadFailed below.
        RequestOptions requestOptions = new RequestOptions().fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // The target belongs to the holder's thumbnail view, so a new bind cancels the holder's
        // earlier load. The scale type switches to FIT_XY only after a bitmap arrives. A failed
        // load leaves it unchanged.
        Glide.with(mContext).asBitmap().load(eventItem.getEventThumbUrl()).apply(requestOptions).into(new BitmapImageViewTarget(customViewHolder.event_item_thumb) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                customViewHolder.event_item_thumb.setImageBitmap(resource);
                customViewHolder.event_item_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                customViewHolder.event_item_thumb.setImageDrawable(errorDrawable);
            }
        });
        // For example, 42 views shows as "42 Views".
        customViewHolder.number_of_view.setText(eventItem.getViewsNumber()+" Views");
        customViewHolder.event_item_title.setText(eventItem.getEventTitle());
        customViewHolder.event_item_rating.setRating(eventItem.getEventRating());

        // Captures this bind's item. Each bind replaces the listener, so a recycled row reports
        // the event it shows now.
        customViewHolder.constraintLayout.setOnClickListener(view -> eventPopularInterface.eventItemClickedPopular(eventItem));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (eventItemList != null) ? eventItemList.size(): 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.con_event_item)   ConstraintLayout constraintLayout;
        @BindView(R.id.event_item_title) TextView event_item_title;
        @BindView(R.id.event_item_rating) RatingBar event_item_rating;
        @BindView(R.id.event_item_thumb) ImageView event_item_thumb;
        @BindView(R.id.number_of_view) TextView number_of_view;
        @BindView(R.id.popular_indicator) ImageView popular_indicator;

        public CustomViewHolder(View itemView)
        {
            super(itemView);
            // Fills each @BindView field above from itemView, or throws if the layout lacks one.
            ButterKnife.bind(this, itemView);
        }
    }
}
