/*
 * Shows archived events as a recycler list and lets the user delete one. Each row is built from
 * the recycler_item_event_archive_trash layout, bound through CustomViewHolder and filled from the
 * EventItem at its position: title, Glide thumbnail, view count, rating and a popular marker. The
 * adapter shares the list given to its constructor. A delete click removes the item from that
 * list, refreshes every row and then hands the item to the callback. Each holder keeps its running
 * thumbnail load so that a later bind can clear it.
 */
package com.calravo.peep.events.eventMore.archiveEvent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class EventMoreArchiveAdapter extends RecyclerView.Adapter<EventMoreArchiveAdapter.CustomViewHolder> {

    /**
     * The caller's list itself, not a copy, so removals made here change it for the caller too; a
     * null list shows as no rows.
     */
    private List<EventItem> eventMoreItemDataList;
    private Context context;
    private ArchiveEventAdapterInterface archiveEvenInterface;

    public EventMoreArchiveAdapter(Context context, List<EventItem> eventMoreItemDataList, ArchiveEventAdapterInterface archiveEvenInterface) {
        this.context = context;
        this.eventMoreItemDataList = eventMoreItemDataList;
        this.archiveEvenInterface = archiveEvenInterface;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_event_archive_trash, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventMoreArchiveAdapter.CustomViewHolder customViewHolder, int i) {

        // Hidden on every bind, so rows in this list offer only delete.
        customViewHolder.tv_restore_event.setVisibility(View.GONE);

        //init the item view's
        final EventItem eventItem = eventMoreItemDataList.get(i);

        // Both branches set the visibility because holders are reused: a holder that last showed a
        // popular event must hide the marker again for one that is not popular.
        if (eventItem.getPopular()) {
            customViewHolder.more_popular_indicator.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.more_popular_indicator.setVisibility(View.GONE);
        }


        customViewHolder.more_event_title.setText(eventItem.getEventTitle());

        // fitCenter keeps the whole image without cropping, DiskCacheStrategy.ALL stores both the
        // source and the transformed result on disk, and a failed load falls back to the
        // error_image mipmap.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // The load that this holder started for the row it showed before is cleared first, so
        // that its late bitmap cannot land in this row.
        Glide.with(context).clear(customViewHolder.thumbTarget);
        // The target returned by into is stored so that the next bind of this holder can clear it;
        // on a holder's first bind the field is still null.
        customViewHolder.thumbTarget = Glide
                .with(context)
                .asBitmap()
                .load(eventItem.getEventThumbUrl())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        customViewHolder.more_recycler_thumb.setImageBitmap(resource);
                        // FIT_XY stretches the bitmap to the view's bounds, whatever its aspect
                        // ratio.
                        customViewHolder.more_recycler_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Because the error option is set above, errorDrawable here is the
                        // error_image mipmap.
                        customViewHolder.more_recycler_thumb.setImageDrawable(errorDrawable);
                    }
                });
        // For example, a count of 12 shows as "12 Views".
        customViewHolder.number_of_view.setText(eventItem.getViewsNumber() + " Views");
        customViewHolder.more_event_title.setText(eventItem.getEventTitle());
        customViewHolder.more_rating_bar.setRating(eventItem.getEventRating());


        // The listener captures this bind's item. It removes the item from the backing list
        // first, so that the row goes at once, then passes the item to the callback.
        customViewHolder.tv_delete_event.setOnClickListener(view -> {
            // List.remove(Object) drops the first element equal to this item. If none matches, the
            // list stays as it was, but the refresh and the callback still run.
            eventMoreItemDataList.remove(eventItem);
            // Rebinds every visible row, since the positions of all rows after the removed item
            // have moved.
            notifyDataSetChanged();
            archiveEvenInterface.deleteEvent(eventItem);
        });
    }

    @Override
    public int getItemCount() {
        // For example, a null list gives 0 rows and a list of 3 gives 3.
        return eventMoreItemDataList != null ? eventMoreItemDataList.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_event_title)
        TextView more_event_title;

        @BindView(R.id.con_event_more_recycler_item)
        ConstraintLayout constraintLayout;

        @BindView(R.id.more_recycler_thumb)
        ImageView more_recycler_thumb;

        @BindView(R.id.more_rating_bar)
        RatingBar more_rating_bar;

        @BindView(R.id.number_of_view_more)
        TextView number_of_view;

        @BindView(R.id.more_popular_indicator)
        ImageView more_popular_indicator;

        @BindView(R.id.tv_delete_event)
        TextView tv_delete_event;

        @BindView(R.id.tv_restore_event)
        TextView tv_restore_event;

        // The thumbnail load of the row this holder shows; cleared when the holder is bound again.
        SimpleTarget<Bitmap> thumbTarget;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
