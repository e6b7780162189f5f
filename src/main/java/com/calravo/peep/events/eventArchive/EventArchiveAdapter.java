/*
 * Shows EventItems as rows with a title, rating, view count, popularity badge and thumbnail, and
 * reports a tap on a row's container to the EventItemInterfaceArchive given at construction. The
 * list is kept by reference and read by index on each bind. Callers that want new content build a
 * new adapter or change that same list. Thumbnails load through Glide into the holder's image
 * view, with an error image on failure.
 */
package com.calravo.peep.events.eventArchive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class EventArchiveAdapter extends RecyclerView.Adapter<EventArchiveAdapter.CustomViewHolder> {

    /**
     * Held as passed in; a null list gives a count of zero.
     */
    private List<EventItem> eventItemList;
    private Context mContext;
    private EventItemInterfaceArchive eventItemInterfaceArchive;

    EventArchiveAdapter(Context context, List<EventItem> eventItemList, EventItemInterfaceArchive eventItemInterfaceArchive) {
        this.mContext = context;
        this.eventItemList = eventItemList;
        this.eventItemInterfaceArchive = eventItemInterfaceArchive;
    }

    @Override
    public EventArchiveAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.event_items, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder customViewHolder, int i) {

        EventItem eventItem = eventItemList.get(i);

        // Both branches set the visibility because holders are recycled; setting only the visible
        // case would leave a badge on a later item that is not popular.
        if (eventItem.getPopular()) {
            customViewHolder.popular_indicator.setVisibility(View.VISIBLE);
        }
        else {
            customViewHolder.popular_indicator.setVisibility(View.GONE);
        }

        // When getArchiveOrLive is false, the whole container goes GONE, so the row keeps its
        // adapter slot but shows nothing and cannot be tapped through the container.
        if (eventItem.getArchiveOrLive()) {
            customViewHolder.constraintLayout.setVisibility(View.VISIBLE);
        }
        else {
            customViewHolder.constraintLayout.setVisibility(View.GONE);
        }

        customViewHolder.event_item_title.setText(eventItem.getEventTitle());
        customViewHolder.event_item_rating.setRating(eventItem.getEventRating());

        // fitCenter shapes the decoded bitmap, error supplies the drawable passed to onLoadFailed,
        // ALL caches both source and transformed data on disk, and HIGH ranks this load ahead of
        // normal-priority ones.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        // Loads into a target of the holder's thumbnail view, so a new bind cancels the holder's
        // earlier load. FIT_XY is applied only when a bitmap arrives, and on failure the
        // configured error drawable is shown.
        Glide.with(mContext)
                .asBitmap()
                .load(eventItem.getEventThumbUrl())
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(customViewHolder.event_item_thumb) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        customViewHolder.event_item_thumb.setImageBitmap(resource);
                        customViewHolder.event_item_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        customViewHolder.event_item_thumb.setImageDrawable(errorDrawable);
                    }
                });

        // The count is concatenated as it is, so 1520 gives "1520 Views", with no grouping or
        // plural handling.
        String num_of_views = eventItem.getViewsNumber() + " Views";
        customViewHolder.number_of_view.setText(num_of_views);
        // The lambda captures this bind's item and replaces the listener on every bind, so a
        // recycled holder reports the item it now shows.
        customViewHolder.constraintLayout.setOnClickListener(v -> eventItemInterfaceArchive.eventItemClicked(eventItem));

    }


    @Override
    public int getItemCount() {
        return (eventItemList != null ? eventItemList.size() : 0);
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * annotated fields from the inflated row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.con_event_item) ConstraintLayout constraintLayout;
        @BindView(R.id.event_item_title) TextView event_item_title;
        @BindView(R.id.event_item_rating) RatingBar event_item_rating;
        @BindView(R.id.event_item_thumb) ImageView event_item_thumb;
        @BindView(R.id.number_of_view) TextView number_of_view;
        @BindView(R.id.popular_indicator) ImageView popular_indicator;

        public CustomViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }
}
