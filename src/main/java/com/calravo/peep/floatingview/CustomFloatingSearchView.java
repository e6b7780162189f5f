/*
 * Both setters wrap the base class's listeners and cast each SearchSuggestion to CamerasByUser, so
 * every suggestion put into this view must be a CamerasByUser or the cast throws
 * ClassCastException when it is bound or clicked.
 */
package com.calravo.peep.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.calravo.peep.R;
import com.calravo.peep.entity.locationModel.CamerasByUser;

/**
 * The camera search bar of the open-place map: a FloatingSearchView whose suggestions are cameras, shown by name.
 * Its own suggestion callbacks hand over the camera itself.
 */
public class CustomFloatingSearchView extends FloatingSearchView {

    /**
     * Like the base bind callback, plus the row's right icon and the suggestion already typed as a
     * camera.
     */
    public interface OnBindSuggestionCallback {
        void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, ImageView rightIcon,
                              CamerasByUser item, int itemPosition);
    }

    public interface OnSearchListener {
        void onSuggestionClicked(CamerasByUser searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public CustomFloatingSearchView(Context context) {
        super(context);
    }

    public CustomFloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBindSuggestionCallback(OnBindSuggestionCallback callback) {
        // The right icon is looked up by R.id.right_icon in each suggestion row at every bind; a
        // row layout without that id gives null.
        super.setOnBindSuggestionCallback((suggestionView, leftIcon, textView, item, itemPosition) ->
                callback.onBindSuggestion(suggestionView, leftIcon, textView,
                        suggestionView.findViewById(R.id.right_icon), (CamerasByUser) item, itemPosition));
    }

    public void setOnSearchListener(OnSearchListener listener) {
        super.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // A clicked suggestion reaches the listener as the same object, cast to
                // CamerasByUser.
                listener.onSuggestionClicked((CamerasByUser) searchSuggestion);
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // The typed query is passed on unchanged.
                listener.onSearchAction(currentQuery);
            }
        });
    }
}
