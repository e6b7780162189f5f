/*
 * Stand-in for com.luseen:SpaceNavigationView (armcha), which no registry serves: a bottom bar built in code. Each added
 * SpaceItem is a clickable TextView showing its title (its content description is the title too); the first half of
 * the items sit left of a round centre button showing "+" (content description "Centre button"), the rest right of it.
 * A click on an item calls onItemClick for a newly selected item and onItemReselected for the current one; the centre
 * button calls onCentreButtonClick and does not change the selection. Item 0 starts selected; the selected item's view
 * is setSelected(true) and drawn bold in the active colour. No badges are shown (the app shows none).
 * onSaveInstanceState/initWithSaveInstanceState keep the selected index. Items may be added before or after the view is
 * laid out.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    private static final String KEY_CURRENT_ITEM = "SpaceNavigationView.currentItem";

    private static final int ACTIVE_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int INACTIVE_COLOR = Color.rgb(0x75, 0x75, 0x75);

    private final List<SpaceItem> items = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private TextView centreButton;
    private SpaceOnClickListener listener;
    private int currentItem;
    private boolean centreIconColorFilterEnabled = true;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(56));
        rebuild();
    }

    public void addSpaceItem(SpaceItem item) {
        items.add(item);
        rebuild();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    /** Changes nothing: the bar shows no badges. */
    public void shouldShowFullBadgeText(boolean shouldShowFullBadgeText) {
    }

    /** true: the "+" takes the bar's colours; false: a white "+" on the filled round button. */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        this.centreIconColorFilterEnabled = enabled;
        styleCentreButton();
    }

    /** Selects an item as a click on it would (listener included); -1 clicks the centre button. */
    public void changeCurrentItem(int indexToChange) {
        if (indexToChange == -1) {
            centreClicked();
            return;
        }
        if (indexToChange < 0 || indexToChange >= items.size()) {
            throw new ArrayIndexOutOfBoundsException("Item index " + indexToChange + " is out of range 0.." + (items.size() - 1));
        }
        itemClicked(indexToChange);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_ITEM, currentItem);
    }

    /** Restores what onSaveInstanceState kept (no listener call); a null bundle changes nothing. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        currentItem = savedInstanceState.getInt(KEY_CURRENT_ITEM, currentItem);
        updateSelection();
    }

    private void rebuild() {
        removeAllViews();
        titleViews.clear();
        int left = items.size() / 2;
        for (int i = 0; i < items.size(); i++) {
            if (i == left) {
                addCentreButton();
            }
            addItemView(i);
        }
        if (items.size() == left) {
            addCentreButton();
        }
        updateSelection();
    }

    private void addItemView(final int index) {
        String title = items.get(index).getItemName();
        FrameLayout cell = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setContentDescription(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setPadding(dp(4), dp(14), dp(4), dp(14));
        titleView.setOnClickListener(v -> itemClicked(index));
        cell.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cell.setOnClickListener(v -> itemClicked(index));
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleViews.add(titleView);
    }

    private void addCentreButton() {
        centreButton = new TextView(getContext());
        centreButton.setText("+");
        centreButton.setContentDescription("Centre button");
        centreButton.setGravity(Gravity.CENTER);
        centreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        centreButton.setOnClickListener(v -> centreClicked());
        LayoutParams params = new LayoutParams(dp(52), dp(52));
        params.setMargins(dp(8), dp(2), dp(8), dp(2));
        addView(centreButton, params);
        styleCentreButton();
    }

    private void styleCentreButton() {
        if (centreButton == null) {
            return;
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        if (centreIconColorFilterEnabled) {
            circle.setColor(Color.WHITE);
            circle.setStroke(dp(2), ACTIVE_COLOR);
            centreButton.setTextColor(ACTIVE_COLOR);
        } else {
            circle.setColor(ACTIVE_COLOR);
            centreButton.setTextColor(Color.WHITE);
        }
        centreButton.setBackground(circle);
    }

    private void itemClicked(int index) {
        String name = items.get(index).getItemName();
        if (index == currentItem) {
            if (listener != null) listener.onItemReselected(index, name);
        } else {
            currentItem = index;
            updateSelection();
            if (listener != null) listener.onItemClick(index, name);
        }
    }

    private void centreClicked() {
        if (listener != null) listener.onCentreButtonClick();
    }

    private void updateSelection() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView title = titleViews.get(i);
            boolean selected = i == currentItem;
            title.setSelected(selected);
            title.setTextColor(selected ? ACTIVE_COLOR : INACTIVE_COLOR);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
