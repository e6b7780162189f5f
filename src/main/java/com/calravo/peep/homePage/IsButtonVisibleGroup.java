package com.calravo.peep.homePage;

/**
 * Lets ExpandableAdapterGroup show or hide the Snap and Stream buttons of OpenGroupFragment.
 */
public interface IsButtonVisibleGroup {
    void buttonHide();
    void buttonVisible();
}
