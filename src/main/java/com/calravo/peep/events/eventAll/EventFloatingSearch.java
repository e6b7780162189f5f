package com.calravo.peep.events.eventAll;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.arlib.floatingsearchview.util.Util;
import com.arlib.floatingsearchview.util.adapter.TextWatcherAdapter;
import com.arlib.floatingsearchview.util.view.SearchInputView;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;

import java.util.List;

/**
 * The floating search bar of the event lists: floatingsearchview's search layout, with event
 * suggestions shown by SearchAdapter. The suggestions show while the bar has the focus; a tap on
 * one is reported through OnSearchListener.
 */
public class EventFloatingSearch extends FrameLayout {

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnSearchListener {
        void onSuggestionClicked(EventItem searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnHomeActionClickListener {
        void onHomeClicked();
    }

    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    private final SearchInputView mSearchInput;
    private final ImageView mClearButton;
    private final View mSuggestionsSection;
    private final SearchAdapter mSuggestionsAdapter;
    private boolean mIsFocused;
    private String mOldQuery = "";
    private OnQueryChangeListener mQueryListener;
    private OnSearchListener mSearchListener;
    private OnHomeActionClickListener mOnHomeActionClickListener;
    private OnFocusChangeListener mFocusChangeListener;

    public EventFloatingSearch(Context context) {
        this(context, null);
    }

    public EventFloatingSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.floating_search_layout, this);
        mSearchInput = findViewById(R.id.search_bar_text);
        mClearButton = findViewById(R.id.clear_btn);
        mSuggestionsSection = findViewById(R.id.search_suggestions_section);
        findViewById(R.id.menu_view).setVisibility(GONE);
        mClearButton.setImageResource(R.drawable.ic_clear_black_24dp);
        mClearButton.setVisibility(INVISIBLE);

        mSuggestionsAdapter = new SearchAdapter(context, new SearchAdapter.Listener() {
            @Override
            public void onItemSelected(EventItem item) {
                if (mSearchListener != null) {
                    mSearchListener.onSuggestionClicked(item);
                }
            }

            @Override
            public void onMoveItemToSearchClicked(EventItem item) {
                setSearchText(item.getEventTitle());
            }
        });
        RecyclerView suggestionsList = findViewById(R.id.suggestions_list);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        suggestionsList.setAdapter(mSuggestionsAdapter);

        // The query is reported only while the bar has the focus, so setSearchText after
        // clearSearchFocus does not search again.
        mSearchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                mClearButton.setVisibility(newQuery.isEmpty() ? INVISIBLE : VISIBLE);
                if (mIsFocused && mQueryListener != null && !newQuery.equals(mOldQuery)) {
                    mQueryListener.onSearchTextChanged(mOldQuery, newQuery);
                }
                mOldQuery = newQuery;
            }
        });
        mSearchInput.setOnFocusChangeListener((v, hasFocus) -> setFocusedState(hasFocus));
        mSearchInput.setOnSearchKeyListener(() -> {
            if (mSearchListener != null) {
                mSearchListener.onSearchAction(mSearchInput.getText().toString());
            }
        });
        mSearchInput.setOnKeyboardDismissedListener(this::clearSearchFocus);
        mClearButton.setOnClickListener(v -> mSearchInput.setText(""));
        findViewById(R.id.left_action).setOnClickListener(v -> {
            if (mIsFocused) {
                clearSearchFocus();
            } else if (mOnHomeActionClickListener != null) {
                mOnHomeActionClickListener.onHomeClicked();
            }
        });
    }

    private void setFocusedState(boolean focused) {
        if (focused == mIsFocused) {
            return;
        }
        mIsFocused = focused;
        mSuggestionsSection.setVisibility(focused ? VISIBLE : INVISIBLE);
        if (focused) {
            Util.showSoftKeyboard(getContext(), mSearchInput);
        } else {
            Activity activity = Util.getHostActivity(getContext());
            if (activity != null) {
                Util.closeSoftKeyboard(activity);
            }
        }
        if (mFocusChangeListener != null) {
            if (focused) {
                mFocusChangeListener.onFocus();
            } else {
                mFocusChangeListener.onFocusCleared();
            }
        }
    }

    public void setOnBindSuggestionCallback(SearchAdapter.OnBindSuggestionCallback callback) {
        mSuggestionsAdapter.setOnBindSuggestionCallback(callback);
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        mQueryListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mSearchListener = listener;
    }

    public void setOnHomeActionClickListener(OnHomeActionClickListener listener) {
        mOnHomeActionClickListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mFocusChangeListener = listener;
    }

    /** Shows these suggestions under the bar. */
    public void swapSuggestions(List<EventItem> newSearchSuggestions) {
        mSuggestionsAdapter.swapData(newSearchSuggestions);
    }

    public void setSearchFocused(boolean focused) {
        if (focused) {
            mSearchInput.requestFocus();
            setFocusedState(true);
        } else {
            clearSearchFocus();
        }
    }

    public void clearSearchFocus() {
        setFocusedState(false);
        mSearchInput.clearFocus();
    }

    public void setSearchText(String text) {
        mSearchInput.setText(text);
        mSearchInput.setSelection(mSearchInput.getText().length());
    }
}
