/*
 * Stand-in for the view-inflated listener of me.toptas:FancyShowCaseView, which no registry serves: receives the custom
 * view once it is inflated into the showcase.
 */
package me.toptas.fancyshowcase;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
