/*
 * Asks the host screen to refresh the list item at an adapter position.
 */
package com.calravo.peep.snap;

public interface RefreshSingleItem {
    void refreshSingleItem(int position);

}
