/*
 * Declares a single callback that receives an int place id and a String title.
 */
package com.calravo.peep.archive;

public interface CameraSelectedInterface {
    void dismissDialogArc(int placeID, String title);
}
