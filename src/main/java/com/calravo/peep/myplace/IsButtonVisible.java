/*
 * Lets the adapter toggle an external button by selection count and the select-all control by
 * mode.
 */
package com.calravo.peep.myplace;

public interface IsButtonVisible {
    void buttonHide();
    void buttonVisible();
    void  selectAllVisible();
    void selectAllHide();
}
