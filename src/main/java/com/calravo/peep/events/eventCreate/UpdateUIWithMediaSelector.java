/*
 * Declares a single callback, updateUI, that takes no arguments and returns nothing.
 */
package com.calravo.peep.events.eventCreate;

public interface UpdateUIWithMediaSelector {
    void updateUI();
}
