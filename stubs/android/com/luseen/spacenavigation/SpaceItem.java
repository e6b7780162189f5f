/*
 * Stand-in for com.luseen.spacenavigation.SpaceItem (armcha SpaceNavigationView), which no registry serves: one item of
 * the bottom bar. The app uses the title-only constructor (the stand-in bar shows titles, no icons).
 */
package com.luseen.spacenavigation;

public class SpaceItem {
    private final String itemName;

    public SpaceItem(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
