/*
 * start() builds SnapActivity from an alternating list of camera ids and flags plus the screen
 * name. row() forces a layout so that view holders exist. loaded() waits until every row's loading
 * animation is gone and then returns the rows' URLs in adapter order. Shared preferences carry the
 * snap trial count and the cached place pictures across the checks. Two tests add the demo user as
 * a viewer of camera 108 in the shared backend store and remove it in a finally block, so later
 * tests see the store unchanged.
 */
package com.calravo.peep.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.screenshot.Screenshot;
import com.calravo.peep.server.Store;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** SnapActivity as the selecting screens start it: the CAMERA_ID map and the screen it came from. */
@RunWith(RobolectricTestRunner.class)
public class SnapActivityTest {

    /**
     * Made in signIn from the application, which is the same preferences the activity reads and
     * writes.
     */
    private SharedPreferenceManager prefs;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "demo@peep.test");
        prefs = new SharedPreferenceManager(app, KeyString.PREFERENCE_NAME);
    }

    /**
     * The selection alternates id and flag. ("101", "true", "103", "false") gives {101=true,
     * 103=false}. An odd count throws ArrayIndexOutOfBoundsException, and Boolean.valueOf reads
     * any text other than "true" (ignoring case) as false.
     */
    private SnapActivity start(String from, String... selection) {
        HashMap<String, Boolean> cameras = new HashMap<>();
        for (int i = 0; i < selection.length; i += 2) cameras.put(selection[i], Boolean.valueOf(selection[i + 1]));
        // "Open" and "Private" are the screen names these tests pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapActivity.class)
                .putExtra(KeyString.CAMERA_ID, cameras).putExtra("PreviousActivity", from);
        return Robolectric.buildActivity(SnapActivity.class, intent).setup().get();
    }

    private static RecyclerView list(SnapActivity activity) {
        return activity.findViewById(R.id.snap_rv);
    }

    /**
     * The RecyclerView binds holders only after measure and layout. An exact 480 by 4000 size
     * leaves room for every row here, and a row that is not laid out gives null.
     */
    private static SnapAdapter.CustomViewHolder row(SnapActivity activity, int position) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (SnapAdapter.CustomViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Waits until every row shows its loaded picture; gives the rows' URLs. */
    private static List<String> loaded(SnapActivity activity, int rows) {
        // The wait ends only when the adapter exists, has exactly the given row count, and every
        // row's loading animation is GONE.
        Backend.waitUntil("the pictures", () -> {
            SnapAdapter adapter = (SnapAdapter) list(activity).getAdapter();
            if (adapter == null || adapter.getItemCount() != rows) return false;
            for (int i = 0; i < rows; i++) {
                SnapAdapter.CustomViewHolder row = row(activity, i);
                if (row == null || row.lottieAnimationView.getVisibility() != View.GONE) return false;
            }
            return true;
        });
        List<String> urls = new ArrayList<>();
        // The URLs come from the adapter's receiptList, in the same order as the rows.
        for (Screenshot shot : ((SnapAdapter) list(activity).getAdapter()).receiptList) urls.add(shot.getUrl());
        return urls;
    }

    @Test
    public void openCamerasAreListedUsingTrialsAndOpenFullScreenAndShare() {
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3);
        // 103 is marked false, so only 101 and 102 become rows.
        SnapActivity activity = start("Open", "101", "true", "102", "true", "103", "false");
        loaded(activity, 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) titles.add(row(activity, i).textViewTitle.getText().toString());
        assertTrue(titles.contains("Farmgate Crossing") && titles.contains("Farmgate Bus Stop"));
        // The trial count, set to 3 above, reads 1 once this two-camera snap has loaded.
        assertEquals(1, prefs.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3));

        row(activity, 0).snapImageItem.performClick();
        // Tapping a picture opens a dialog holding a PhotoView, which fills once the full picture
        // arrives.
        PhotoView full = ShadowDialog.getLatestDialog().findViewById(R.id.fullImageView);
        Backend.waitUntil("the full picture", () -> full.getDrawable() != null);

        row(activity, 0).share_image.performClick();
        // The chooser is started with NEW_TASK, and the shared file behind EXTRA_STREAM must be
        // non-empty.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(new File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void placePicturesAreCachedAndRefreshGivesEachRowItsOwnNewPicture() {
        // The demo user, id 1, is added as a paused viewer of camera 108. With three cameras
        // selected, only 106 and 107 load.
        Store.Camera rahims = Backend.server().store.camera(108);
        Store.Viewer demo = new Store.Viewer();
        demo.userId = 1;
        demo.paused = true;
        synchronized (Backend.server().store) {
            rahims.viewers.add(demo);
        }
        SnapActivity activity;
        List<String> before;
        try {
            activity = start("Private", "106", "true", "107", "true", "108", "true");
            before = loaded(activity, 2);
        } finally {
            synchronized (Backend.server().store) {
                rahims.viewers.remove(demo);
            }
        }
        // The trial count reads 0 after this Private snap, even though no count was set before it.
        assertEquals(0, prefs.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3));
        // Each place picture is cached in preferences as base64 under its camera id, and both
        // decode to a bitmap.
        assertNotNull(Util.decodeBase64(prefs.getValue("106", "")));
        assertNotNull(Util.decodeBase64(prefs.getValue("107", "")));

        SnapAdapter.CustomViewHolder second = row(activity, 1);
        second.refresh_image.performClick();
        // A row's refresh is over when its progress bar is GONE. Only that row's URL changes; the
        // first row keeps its own.
        Backend.waitUntil("the new picture", () -> row(activity, 1).progressBar.getVisibility() == View.GONE);
        List<String> refreshed = loaded(activity, 2);
        assertEquals(before.get(0), refreshed.get(0));
        assertNotEquals(before.get(1), refreshed.get(1));

        Integer firstCamera = ((SnapAdapter) list(activity).getAdapter()).receiptList.get(0).getCameraId();
        // Refresh-all gives every row a new URL, and no two rows share one. The wait looks for the
        // first row's URL to change, and the row order stays by camera, as the camera id check
        // shows.
        activity.findViewById(R.id.refresh_all_once).performClick();
        Backend.waitUntil("the new list", () -> list(activity).getAdapter() != null
                && !((SnapAdapter) list(activity).getAdapter()).receiptList.get(0).getUrl().equals(refreshed.get(0)));
        List<String> all = loaded(activity, 2);
        assertNotEquals(refreshed.get(1), all.get(1));
        assertNotEquals(all.get(0), all.get(1));
        assertEquals(firstCamera, ((SnapAdapter) list(activity).getAdapter()).receiptList.get(0).getCameraId());
    }

    @Test
    public void anAnswerWithErrorsAndNoDataAndARefreshWithoutThePictureFail() throws Exception {
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            // An answer with errors and no data ends in the network_error toast.
            SnapActivity refused = start("Private", "106", "true");
            Backend.waitForToast(refused.getString(R.string.network_error));
        });

        // A camera shared with the user, who is paused as its viewer before refreshing it: no picture comes.
        Store.Camera rahims = Backend.server().store.camera(108);
        Store.Viewer demo = new Store.Viewer();
        demo.userId = 1;
        synchronized (Backend.server().store) {
            rahims.viewers.add(demo);
        }
        try {
            SnapActivity activity = start("Private", "108", "true");
            loaded(activity, 1);
            // The viewer is paused only after the first picture has loaded, so just the refresh is
            // refused. The test only waits for the refresh's progress bar to go away.
            demo.paused = true;
            row(activity, 0).refresh_image.performClick();
            Backend.waitUntil("the refresh to end", () -> row(activity, 0).progressBar.getVisibility() == View.GONE);
        } finally {
            synchronized (Backend.server().store) {
                rahims.viewers.remove(demo);
            }
        }
    }

    @Test
    public void savingToTheGalleryAsksForStorageFirst() {
        SnapActivity activity = start("Private", "106", "true");
        loaded(activity, 1);
        row(activity, 0).download_image.performClick();
        // WRITE_EXTERNAL_STORAGE is the second entry of the request, and no save dialog is shown
        // while it is ungranted.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Once the permission is granted, the same tap shows a confirm dialog. Its positive button
        // writes one non-empty file under DCIM/PeepThePlace and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(activity, 0).download_image.performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        Backend.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Snapshot saved to gallery", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PeepThePlace")
                .listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
    }
}
