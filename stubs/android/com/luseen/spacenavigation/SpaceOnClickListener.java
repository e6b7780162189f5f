/*
 * Stand-in for com.luseen.spacenavigation.SpaceOnClickListener (armcha SpaceNavigationView): clicks of the bottom bar.
 */
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
