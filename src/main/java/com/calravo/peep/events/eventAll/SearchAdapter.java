/*
 * Keeps a list of EventItems as search suggestions, inflates one suggestion_row per item, shows
 * each item's title, and reports a row tap back as that EventItem through Listener. A holder only
 * knows its adapter position, and the adapter turns that position into an item from its current
 * list. After the default title and color are set, an optional OnBindSuggestionCallback can
 * restyle each row. swapData replaces the whole list and rebinds every row, and the style setters
 * rebind only when their value actually changes.
 */
package com.calravo.peep.events.eventAll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.util.Util;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Lets the owner restyle or extend a row after the adapter has set its title and color; it
     * gets the row view, its icon and text views, the title string and the adapter position.
     */
    public interface OnBindSuggestionCallback {
        void onBindSuggestion(View suggestionView, ImageView leftIcon,
                                TextView textView, TextView body_detail, String item, int itemPosition);
    }

    /**
     * Receives the EventItem behind a tapped row, looked up in the adapter's current list when the
     * tap happens.
     */
    public interface Listener {
        void onItemSelected(EventItem item);

        void onMoveItemToSearchClicked(EventItem item);
    }

    /**
     * Held by reference from swapData, so getDataSet and reverseList work on the caller's own list
     * object.
     */
    private List<EventItem> mSearchSuggestions = new ArrayList<>();

    private boolean mShowRightMoveUpBtn = false;
    /**
     * 0xffffffff is the int -1, so with this default onBindViewHolder skips setTextColor and rows
     * keep the layout's color until setTextColor gets another value.
     */
    private int mTextColor = 0xffffffff;
    private int mRightIconColor = 0xffffffff;

    private Listener mListener;
    private OnBindSuggestionCallback mOnBindSuggestionCallback;


    /**
     * The listener may be null, and row taps are then dropped.
     */
    SearchAdapter(Context context, Listener listener) {
        mListener = listener;

        Drawable searchGlassIcon = Util.getWrappedDrawable(context, R.drawable.ic_arrow_back_black_24dp);
        int searchGlassIconColor = Util.getColor(context,R.color.gray_active_icon);
        DrawableCompat.setTint(searchGlassIcon, searchGlassIconColor);
    }

    /**
     * Stores the reference without copying and rebinds every row; a null list gives a count of
     * zero.
     */
    void swapData(List<EventItem> newSearchSuggestions) {
        mSearchSuggestions = newSearchSuggestions;
        notifyDataSetChanged();
    }

    List<EventItem> getDataSet() {
        return mSearchSuggestions;
    }

    void setOnBindSuggestionCallback(OnBindSuggestionCallback onBindSuggestionCallback) {
        mOnBindSuggestionCallback = onBindSuggestionCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggestion_row, parent, false);
        // Positions from the holder are resolved against whatever list is current at tap time, so
        // a swap between bind and tap yields the new list's item.
        SearchSuggestionViewHolder holder = new SearchSuggestionViewHolder(view, new SearchSuggestionViewHolder.Listener() {
            @Override
            public void onItemClicked(int position) {
                if (mListener != null) {
                    mListener.onItemSelected(mSearchSuggestions.get(position));
                }
            }

            @Override
            public void onMoveItemToSearchClicked(int position) {
                if (mListener != null) {
                    mListener.onMoveItemToSearchClicked(mSearchSuggestions.get(position));
                }
            }
        });

        // setTextSize with one argument uses scaled pixels, so titles follow the user's font
        // scale.
        holder.body.setTextSize(14);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchSuggestionViewHolder suggestionViewHolder = (SearchSuggestionViewHolder) holder;
        EventItem item = mSearchSuggestions.get(position);

        suggestionViewHolder.body.setText(item.getEventTitle());

        // -1 means no override here; see mTextColor.
        if (mTextColor != -1) {
            suggestionViewHolder.body.setTextColor(mTextColor);
        }

        // Runs after the default binding, so anything the callback sets wins over the title and
        // color above.
        if (mOnBindSuggestionCallback != null) {
            mOnBindSuggestionCallback.onBindSuggestion(suggestionViewHolder.itemView,
                    suggestionViewHolder.leftIcon, suggestionViewHolder.body,
                    suggestionViewHolder.body_detail, item.getEventTitle(), position);
        }
    }

    @Override
    public int getItemCount() {
        return mSearchSuggestions != null ? mSearchSuggestions.size() : 0;
    }

    /**
     * Notifies only on a real change, so repeated calls with the same color cost no rebind.
     */
    public void setTextColor(int textColor) {
        boolean changed = (mTextColor != textColor);

        mTextColor = textColor;

        if (changed) {
            notifyDataSetChanged();
        }
    }

    void setRightIconColor(int color) {
        boolean changed = (mRightIconColor != color);

        mRightIconColor = color;

        if (changed) {
            notifyDataSetChanged();
        }
    }

    void setShowMoveUpIcon(boolean showMoveUpBtn) {
        boolean changed = (mShowRightMoveUpBtn != showMoveUpBtn);

        mShowRightMoveUpBtn = showMoveUpBtn;

        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reverses the shared list in place and rebinds all rows; for example, [A, B, C] becomes [C,
     * B, A] for the caller as well.
     */
    void reverseList() {
        Collections.reverse(mSearchSuggestions);
        notifyDataSetChanged();
    }

    public static class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {

        public interface Listener {
            void onItemClicked(int position);

            void onMoveItemToSearchClicked(int position);
        }

        TextView body,body_detail;
        ImageView leftIcon;
        private Listener mListener;

        SearchSuggestionViewHolder(View itemView, Listener listener) {
            super(itemView);

            body = itemView.findViewById(R.id.body);
            mListener = listener;

            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a row is being removed or before
                // layout catches up, and such taps are ignored instead of indexing the list with
                // -1.
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClicked(position);
                }
            });
        }
    }
}
