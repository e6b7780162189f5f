/*
 * Shows trashed events as rows of a RecyclerView and hands each row's delete and restore taps to
 * the TrashEventAdapterInterface given at construction. onCreateViewHolder inflates the trash row
 * layout and binds its views into a CustomViewHolder. onBindViewHolder then fills the popular
 * marker, title, thumbnail, view count and rating from the EventItem at that position. The list is
 * kept by reference, so the caller changes rows by editing that list and notifying the adapter.
 */
package com.calravo.peep.events.eventMore.trashEvent;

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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;

import java.util.List;

public class EventTrashAdapter extends RecyclerView.Adapter<EventTrashAdapter.CustomViewHolder>
{

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<EventItem> eventMoreItemDataList;
    private TrashEventAdapterInterface trashEventAdapterInterface;

    public EventTrashAdapter(Context context, List<EventItem> eventMoreItemDataList,
                             TrashEventAdapterInterface trashEventAdapterInterface)
    {
        this.context = context;
        this.eventMoreItemDataList = eventMoreItemDataList;
        this.trashEventAdapterInterface = trashEventAdapterInterface;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_event_archive_trash, parent, false);
        return new EventTrashAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int position) {
        // Final so that both click listeners below capture the item of this bind. Each bind
        // replaces both listeners, so a recycled holder acts on its current row and never its
        // previous one.
        final EventItem eventMoreItemData = eventMoreItemDataList.get(position);

        // Visibility is set in both branches because holders are recycled; setting it in only one
        // branch would let a marker shown for an earlier row persist.
        if(eventMoreItemData.getPopular())
        {
            customViewHolder.more_popular_indicator.setVisibility(View.VISIBLE);
        }
        else
        {
            customViewHolder.more_popular_indicator.setVisibility(View.GONE);
        }

        customViewHolder.more_event_title.setText(eventMoreItemData.getEventTitle());

        // The error drawable set here is the one Glide passes to onLoadFailed below. ALL keeps
        // both the source and the transformed image in the disk cache, and HIGH priority orders
        // this load ahead of normal-priority ones.
        RequestOptions requestOptions = new RequestOptions().fitCenter()
                .error(R.mipmap.error_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // SimpleTarget hands back the bitmap, so FIT_XY is applied only once an image arrives. On
        // failure the error drawable keeps the view's existing scale type.
        // The load that this holder started for the row it showed before is cleared first, so
        // that its late bitmap cannot land in this row.
        Glide.with(context).clear(customViewHolder.thumbTarget);
        customViewHolder.thumbTarget = Glide.with(context).asBitmap().load(eventMoreItemData.getEventThumbUrl()).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                customViewHolder.more_recycler_thumb.setImageBitmap(resource);
                customViewHolder.more_recycler_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                customViewHolder.more_recycler_thumb.setImageDrawable(errorDrawable);
            }
        });
        // The count is concatenated as it is; for example, 42 views shows as "42 Views".
        customViewHolder.number_of_view.setText(eventMoreItemData.getViewsNumber()+" Views");

        customViewHolder.more_event_title.setText(eventMoreItemData.getEventTitle());
        customViewHolder.more_rating_bar.setRating(eventMoreItemData.getEventRating());

        customViewHolder.tv_delete_event.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The adapter only reports the tap. Removing the row from the list and notifying
                // the adapter is up to the implementer.
                trashEventAdapterInterface.deleteFromTrash(eventMoreItemData);
            }
        });

        customViewHolder.tv_restore_event.setOnClickListener(view ->
        {
                trashEventAdapterInterface.restoreFromTrash(eventMoreItemData);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (eventMoreItemDataList != null) ? eventMoreItemDataList.size(): 0;
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in its constructor and read on
     * every bind.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.more_event_title) TextView more_event_title;
        @BindView(R.id.con_event_more_recycler_item) ConstraintLayout constraintLayout;
        @BindView(R.id.more_recycler_thumb) ImageView more_recycler_thumb;
        @BindView(R.id.more_rating_bar) RatingBar more_rating_bar;
        @BindView(R.id.number_of_view_more) TextView number_of_view;
        @BindView(R.id.more_popular_indicator) ImageView more_popular_indicator;
        @BindView(R.id.tv_delete_event) TextView tv_delete_event;
        @BindView(R.id.tv_restore_event) TextView tv_restore_event;
        // The thumbnail load of the row this holder shows; cleared when the holder is bound again.
        SimpleTarget<Bitmap> thumbTarget;

        public CustomViewHolder(View itemView)
        {
            super(itemView);
            // Runs after super so itemView is set. It fills each @BindView field below, or throws
            // if the layout lacks one.
            ButterKnife.bind(this, itemView);
        }
    }
}
