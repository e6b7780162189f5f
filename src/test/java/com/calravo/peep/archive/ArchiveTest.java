/*
 * Drives the archive screen under Robolectric against the test backend. A signed-in user picks one
 * of their own cameras from the dialog that the plus button opens, then sets a start and an end
 * with the date and time pickers and confirms a reason. The ArchiveViewActivity that this starts
 * is then built from the same intent to check playback, refresh and download. The helpers all read
 * the activity field that start() sets, so start() must run before text, pickDate, pickTime or
 * cameras. The last test signs in a fresh user itself and checks the refusals when the server
 * fails or there is no own camera.
 */
package com.calravo.peep.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.myplace.MyPlaceScreen;
import com.calravo.peep.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

/** Picking one of the user's own cameras, a range and a reason, then watching and downloading the archive. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

    /**
     * Set by start() and read by every helper; tests that call start() more than once leave the
     * helpers on the most recently built activity.
     */
    private ArchiveActivity activity;

    @Before
    public void signIn() {
        // Each test begins as the demo user; the no-camera test later signs in another user over
        // this one.
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
    }

    private ArchiveActivity start() {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // click listeners exist before any helper touches them.
        return activity = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
    }

    private String text(int id) {
        // Reads the current text of a TextView on the latest activity; the cast throws if the id
        // belongs to some other kind of view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a date (days before today) in the date picker of the start (or end) date. */
    private void pickDate(int view, int daysAgo) {
        // The click opens the picker, which becomes the latest dialog; updateDate sets its fields,
        // and the positive click fires the screen's listener as a user's OK would. For example,
        // daysAgo 1 on the first of a month gives the last day of the previous month, because
        // Calendar.add rolls the month too.
        activity.findViewById(view).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate takes, so no
        // conversion is needed.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Same flow as pickDate, for a time picker; hour is 0 to 23, so 15 means 3 pm on the screen.
     */
    private void pickTime(int view, int hour, int minute) {
        activity.findViewById(view).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the camera dialog: the user's own cameras, as the plus loads them. */
    private Dialog cameras() {
        // The list of cameras arrives after the click, so the wait polls until the latest dialog
        // is an AlertDialog that holds the camera list; returning right away could hand back an
        // earlier dialog or one without the list.
        activity.findViewById(R.id.addCamPlus).performClick();
        Backend.waitUntil("cameras", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.recylerDialog) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOwnCameraARangeAndAReasonOpenTheArchiveToWatchAndDownload() {
        // A 7 by 5 bitmap is stored base64 under the preference key "106" before the screen
        // starts; the width of 7 checked below shows that the snapshot view displays this stored
        // image.
        Bitmap cached = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME)
                .setValue("106", Util.encodeTobase64(cached));
        start();
        Dialog cameras = cameras();
        // The demo user's dialog lists three cameras; Backend.row finds the row whose title view
        // shows the name, and clicking it selects that camera.
        assertEquals(3, ((RecyclerView) cameras.findViewById(R.id.recylerDialog)).getAdapter().getItemCount());
        Backend.row(cameras.findViewById(R.id.recylerDialog), R.id.textViewTitle, "Demo Home Gate").performClick();
        assertEquals("Demo Home Gate", text(R.id.select_cam_arc_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selected_cam_snap).getVisibility());
        assertEquals(7, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.selected_cam_snap)).getDrawable())
                .getBitmap().getWidth());

        // The start date is yesterday, from 10:00 to 11:30, and the end date is left as the screen
        // fills it; the 90-minute difference asserted below shows that start and end land on the
        // same day.
        pickDate(R.id.start_date, 1);
        pickTime(R.id.start_time, 10, 0);
        pickTime(R.id.end_time, 11, 30);
        // Minutes are written without padding: minute 0 shows as "0", so 10:00 reads "10:0:00 am",
        // while 11:30 reads "11:30:00 am".
        assertEquals("10:0:00 am", text(R.id.start_time));
        assertEquals("11:30:00 am", text(R.id.end_time));
        // With a camera and a range set, the peep button opens the confirm dialog with its five
        // reasons instead of starting the archive.
        activity.findViewById(R.id.peep_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(5, ((RecyclerView) confirm.findViewById(R.id.recyler_arc_reason)).getAdapter().getItemCount());
        // Confirming with no reason chosen only shows a toast, and no activity is started.
        confirm.findViewById(R.id.arc_confirm_check).performClick();
        assertEquals("Please select one reasons at least", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        confirm.findViewById(R.id.arc_confirm_check).performClick();
        // The reason row is found by its text, and clicking its reason_text view selects that
        // reason.
        Backend.row(confirm.findViewById(R.id.recyler_arc_reason), R.id.reason_text, "Criminal incident")
                .findViewById(R.id.reason_text).performClick();
        // Only now, with a reason selected, does confirming start ArchiveViewActivity.
        confirm.findViewById(R.id.arc_confirm_check).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArchiveViewActivity.class.getName(), view.getComponent().getClassName());
        // The startDate and endDate extras are epoch milliseconds: 11:30 minus 10:00 is 90
        // minutes, and 90 × 60000 = 5,400,000 ms.
        assertEquals(90 * 60000, view.getLongExtra("endDate", 0) - view.getLongExtra("startDate", 0));

        // Built from the exact intent the archive screen started, so it reads the same extras; it
        // shows the "working on this" toast as it opens.
        ArchiveViewActivity archive = Robolectric.buildActivity(ArchiveViewActivity.class, view).setup().get();
        assertEquals("We are working on this..You can see archive soon", ShadowToast.getTextOfLatestToast());
        assertEquals("Demo Home Gate", ((TextView) archive.findViewById(R.id.title)).getText().toString());
        // The text is upper-cased before the comparison so the case of am or pm doesn't matter;
        // the 5,400,000 ms span reads as "1 hour 30 min".
        assertEquals("10:00 AM TO 11:30 AM", ((TextView) archive.findViewById(R.id.time_interval)).getText().toString()
                .toUpperCase());
        assertEquals("1 hour 30 min", ((TextView) archive.findViewById(R.id.duration)).getText().toString());
        VideoView video = archive.findViewById(R.id.arc_view);
        assertNotNull(shadowOf(video).getVideoURIString());
        // Refresh makes the progress view visible while the video reloads.
        archive.findViewById(R.id.refresh_arc).performClick();
        assertEquals(View.VISIBLE, archive.findViewById(R.id.progress).getVisibility());

        // Download: asks for storage first, then hands the file to the DownloadManager.
        archive.findViewById(R.id.download_arc).performClick();
        // The first download tap shows a confirm dialog; with no storage permission granted, its
        // positive button asks for READ_EXTERNAL_STORAGE.
        Backend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(archive).getLastRequestedPermission().requestedPermissions[0]);
        // Once both storage permissions are granted, the second tap and confirm reach the
        // DownloadManager; the request count of 1 shows that the first, ungranted attempt queued
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        archive.findViewById(R.id.download_arc).performClick();
        Backend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Your file is downloading", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) archive.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void theRangeMustBePastAndEndAfterItsStart() {
        start();
        activity.findViewById(R.id.peep_back).performClick();
        // Peep with no camera selected is refused before any range check.
        assertEquals("Please select a camera to see archive", ShadowToast.getTextOfLatestToast());
        Backend.row(cameras().findViewById(R.id.recylerDialog), R.id.textViewTitle, "Demo Shop Floor").performClick();
        activity.findViewById(R.id.peep_back).performClick();
        // With a camera picked but no range set, peep still gives the end-before-start toast.
        assertEquals("End date time will be greater than start time date", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.start_date, 2);
        pickTime(R.id.start_time, 15, 7);
        // Picking a start time copies it into the end view: 15:07 shows as "3:7:00 pm", in 12-hour
        // form with the minute unpadded.
        assertEquals("3:7:00 pm", text(R.id.end_time));
        // An end of 14:00 on the same day is before the 15:07 start, so the same toast appears
        // again.
        pickTime(R.id.end_time, 14, 0);
        activity.findViewById(R.id.peep_back).performClick();
        assertEquals("End date time will be greater than start time date", ShadowToast.getTextOfLatestToast());

        // A time ahead of now (tomorrow's date is not offered, so today at the next hour) is refused.
        pickDate(R.id.start_date, 0);
        // This is two minutes ahead of now; if that crosses midnight the check is skipped, since
        // the picked date is today and the time would then belong to tomorrow.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 2);
        if (later.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            pickTime(R.id.start_time, later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
            assertEquals("give past time", ShadowToast.getTextOfLatestToast());
            // A refused future time resets both time views to the texts "Start time" and "End
            // time".
            assertEquals("Start time", text(R.id.start_time));
            assertEquals("End time", text(R.id.end_time));
        }
    }

    @Test
    public void inAnotherLanguageTheRangeReadsAsPicked() {
        // The default locale is swapped to German and restored in finally, so later tests in the
        // same JVM keep their locale even when an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            start();
            Backend.row(cameras().findViewById(R.id.recylerDialog), R.id.textViewTitle, "Demo Shop Floor").performClick();
            // Today's start as the screen shows it at first, today's end as the picker writes it.
            pickTime(R.id.start_time, 0, 0);
            pickDate(R.id.end_date, 0);
            pickTime(R.id.end_time, 0, 1);
            activity.findViewById(R.id.peep_back).performClick();
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recyler_arc_reason));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void withoutAnOwnCameraThereIsNothingToPick() throws Exception {
        // With a client that answers with errors, the plus shows the connection toast;
        // waitForToast is needed because the answer comes after the click.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            start().findViewById(R.id.addCamPlus).performClick();
            Backend.waitForToast("Can't connect to server. Make sure you're connected");
        });
        Store store = Backend.server().store;
        // A fresh user owns no cameras, so the plus says there is no camera in My place.
        Store.User user = Backend.newUser("Tania");
        Backend.signIn(RuntimeEnvironment.getApplication(), user.email);
        start().findViewById(R.id.addCamPlus).performClick();
        Backend.waitForToast("You have no camera in My place");
        // Once camera 108 is shared with the user, they are its viewer but not its owner, so the
        // plus gives the own-camera toast; Backend.idle() runs before the tap so the share is in
        // place.
        Store.Viewer viewer = MyPlaceScreen.share(store.camera(108), user);
        Backend.idle();
        activity.findViewById(R.id.addCamPlus).performClick();
        Backend.waitForToast("You can view archive of your own camera");
        // The viewer is removed under the store's lock so camera 108 keeps its earlier viewers for
        // any later test that uses this store.
        synchronized (store) {
            store.camera(108).viewers.remove(viewer);
        }
    }
}
