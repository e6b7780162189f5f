/*
 * Exercises the event create screen under Robolectric on a tall, wide test screen. It covers the
 * form opened from the bar's + button, private viewers picked from a fake phone book, the camera
 * picker, and the phone-camera source with its permission request. After a create, each test
 * checks the event stored in the Backend store and then opens the started EventViewActivity
 * through EventScreens. Every screen a test opens goes through the shared EventScreens instance,
 * which close() tears down after the test.
 */
package com.calravo.peep.events;

import static com.calravo.peep.events.EventScreens.row;
import static com.calravo.peep.events.EventScreens.tab;
import static com.calravo.peep.events.EventScreens.tap;
import static com.calravo.peep.events.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventActivity.EventsActivity;
import com.calravo.peep.events.eventView.EventViewActivity;
import com.calravo.peep.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

import java.util.Arrays;
import java.util.Collections;

/** Create an event from one's camera or phone, and broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class EventCreateTest {

    /** The phone book: two contacts, content://com.android.contacts/data/phones/1 and /2. */
    public static class Contacts extends ContentProvider {
        /**
         * Row i answers the URI that ends in i+1. Numbers keep their dashes here, while the viewer
         * list on the screen shows them without dashes, as the first test checks.
         */
        private static final String[][] PEOPLE = {{"Rahim", "017-1234-5678"}, {"Karim", "018-1111-2222"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the columns the app asked for, and each row fills exactly three of
            // them (name, number, null), so addRow throws unless the projection has three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The last path segment is a 1-based index: .../phones/2 gives PEOPLE[1], Karim. A
            // segment that is not a number, or is out of range, throws.
            String[] person = PEOPLE[Integer.parseInt(uri.getLastPathSegment()) - 1];
            cursor.addRow(new Object[]{person[0], person[1], null});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the provider serves reads only, and
            // its write methods change nothing and return null or zero rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Collects every activity a test opens so close() can pause, stop and destroy them all.
     */
    private final EventScreens screens = new EventScreens();

    @Before
    public void startBackend() {
        // Backend.server() is called first so the backend is up before any screen loads data.
        Backend.server();
    }

    @After
    public void close() {
        // Tearing down the opened activities keeps one test's screens from reacting during the
        // next test.
        screens.closeAll();
    }

    /** Opens the create screen with the bar's centre button. */
    private static View createScreen(EventsActivity activity) {
        // Tapping "+" in the bar puts the create form into container_event, which tab() returns.
        tap(activity.findViewById(R.id.space), "+");
        return tab(activity);
    }

    private static void fill(View form, String title) {
        ((EditText) form.findViewById(R.id.event_title)).setText(title);
        ((EditText) form.findViewById(R.id.event_description)).setText("About " + title);
    }

    /** Taps the camera strip's add tile. */
    private static void addCamera(View form) {
        // The strip fills after the form appears, so the wait precedes the tap; its first child is
        // the add tile.
        RecyclerView strip = form.findViewById(R.id.recycler_camera_selected);
        Backend.waitUntil("the add tile", () -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
    }

    /** The camera picker once it lists these cameras. */
    private static View cameraPicker(String cameras) {
        // Waits for the exact list, in order, as texts() joins it, for example "Dhanmondi
        // Lake|Demo Home Gate|Demo Shop Floor|", so a half-loaded list is never tapped.
        Backend.waitUntil(cameras, () -> ShadowDialog.getLatestDialog().findViewById(R.id.recylerDialog) != null
                && texts(ShadowDialog.getLatestDialog().findViewById(R.id.recylerDialog)).equals(cameras));
        return ShadowDialog.getLatestDialog().findViewById(R.id.recylerDialog);
    }

    private static void pickContact(EventsActivity activity, View form, int person) {
        // The viewer button starts a pick intent for a result; receiveResult hands the app a URI
        // ending in the person's number, and the Contacts provider answers that URI with the
        // matching row.
        Backend.click(form.findViewById(R.id.select_viewer_private));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "" + person)));
    }

    /**
     * Finds the stored event with exactly this name, or null if none was created.
     */
    private static Store.Event stored(String name) {
        return Backend.server().store.events.stream().filter(e -> e.name.equals(name)).findFirst().orElse(null);
    }

    @Test
    public void aPrivateEventFromMyCameraIsStoredOpenedAndListed() {
        // Registers the fake phone book under the contacts authority so the picked URIs resolve to
        // its rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        View form = createScreen(activity);
        tap(form, "Sports");
        form.findViewById(R.id.text_private).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.con_private).getVisibility());
        pickContact(activity, form, 1);
        pickContact(activity, form, 2);
        TextView picked = form.findViewById(R.id.selected_viewer_number);
        // With two contacts picked the label reads "2 selected"; removing Karim in the dialog
        // drops it to "1 selected", so only Rahim's number is stored later.
        assertEquals("2 selected", picked.getText().toString());
        Backend.click(picked);
        View viewers = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_contact_dialog);
        // Numbers show with their dashes stripped: "017-1234-5678" becomes "01712345678".
        Backend.waitUntil("the viewers", () -> texts(viewers).equals("Rahim|01712345678|Karim|01811112222|"));
        row(viewers, "Karim").findViewById(R.id.delete_contact).performClick();
        assertEquals("1 selected", picked.getText().toString());

        addCamera(form);
        // The picker lists three cameras; Demo Home Gate is refused with the not-live toast, while
        // Demo Shop Floor is accepted and the dialog closes.
        View list = cameraPicker("Dhanmondi Lake|Demo Home Gate|Demo Shop Floor|");
        Dialog cameras = ShadowDialog.getLatestDialog();
        tap(list, "Demo Home Gate");
        assertTrue(ShadowToast.showedToast("You can't create event with this camera as it is not live or reachable"));
        tap(list, "Demo Shop Floor");
        assertFalse(cameras.isShowing());
        fill(form, "Shop Floor Tour");
        Backend.click(form.findViewById(R.id.btn_create));

        Backend.waitUntil("the new event", () -> ShadowToast.showedToast("You have successfully create an event"));
        // peekNextStartedActivity leaves the intent queued, so openStarted can build
        // EventViewActivity from it further down.
        Intent opened = shadowOf(activity).peekNextStartedActivity();
        assertFalse("a camera event is watched, not broadcast from the phone", opened.getBooleanExtra("isSocketOpened", true));
        assertEquals("Shop Floor Tour", ((EventItem) opened.getSerializableExtra("EventItem")).getEventTitle());
        Store.Event event = stored("Shop Floor Tour");
        // The stored event records owner 1, the tapped category, private visibility, only Rahim's
        // number, and one camera device with id 107 contributed by user 1.
        assertEquals(1, event.ownerId);
        assertEquals("Sports", event.category);
        assertFalse(event.isPublic);
        assertEquals(Collections.singletonList("01712345678"), event.contacts);
        assertEquals("[{'deviceType':'camera','deviceId':'107','contributorUserId':1}]", event.devices);
        assertEquals("Town Hall Market, Mohammadpur, Dhaka", event.location);

        EventViewActivity view = screens.openStarted(activity);
        // A camera event hides the phone broadcast surface in the view.
        assertEquals(View.GONE, view.findViewById(R.id.vGLSurfaceViewCall).getVisibility());
        assertTrue(texts(view.findViewById(android.R.id.content)).contains("Shop Floor Tour|About Shop Floor Tour|"));
        // The lists refresh after the create, so the All tab is tapped again on each poll until
        // the new title appears.
        Backend.waitUntil("the event in the lists", () -> {
            tap(activity.findViewById(R.id.space), "All");
            return texts(tab(activity)).contains("Shop Floor Tour|");
        });
    }

    @Test
    public void missingFieldsOtherSourcesAndNoOwnCameraAreRefused() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        View form = createScreen(activity);
        fill(form, "No Camera Picked");
        // A title and description alone are refused, because no camera has been picked yet.
        Backend.click(form.findViewById(R.id.btn_create));
        assertTrue(ShadowToast.showedToast("Please fill all the fields correctly"));
        addCamera(form);
        tap(cameraPicker("Dhanmondi Lake|Demo Home Gate|Demo Shop Floor|"), "Demo Shop Floor");
        form.findViewById(R.id.text_private).performClick();
        // reset clears the earlier toasts, so the check below can match only the toast from this
        // create.
        ShadowToast.reset();
        Backend.click(form.findViewById(R.id.btn_create));
        assertTrue("a private event needs viewers", ShadowToast.showedToast("Please fill all the fields correctly"));
        // Switching the source to social media shows its fields, but create still refuses with the
        // my-camera-only toast.
        tap(form, "SOCIAL MEDIA");
        assertEquals(View.VISIBLE, form.findViewById(R.id.con_social_media).getVisibility());
        Backend.click(form.findViewById(R.id.btn_create));
        assertTrue(ShadowToast.showedToast("You can currently create event from only my camera"));
        // The condition is already true, so waitUntil returns at once; after the refused creates,
        // the store holds no event by that name.
        Backend.waitUntil("no call", () -> true);
        assertEquals(null, stored("No Camera Picked"));

        Store.User newcomer = Backend.newUser("Newcomer");
        // A fresh user who opens the add tile gets the no-camera toast instead of a camera picker.
        form = createScreen(screens.openEvents(newcomer.email, "Dhaka Marathon"));
        addCamera(form);
        Backend.waitUntil("the answer", () -> ShadowToast.showedToast("Sorry!! you have no camera of your own"));
    }

    @Test
    public void aPhoneEventAsksForTheCameraBroadcastsAndEnds() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        View form = createScreen(activity);
        // MY MOBILE asks once for both camera and microphone; until they are granted, the ask
        // button shows and the preview stays hidden.
        tap(form, "MY MOBILE");
        assertEquals(View.VISIBLE, form.findViewById(R.id.ask_media_permission).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.cameraKitView).getVisibility());
        assertEquals("one request for both", Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // A denied result delivered to the create fragment, found by its tag, gives the refusal
        // toast.
        activity.getSupportFragmentManager().findFragmentByTag("EventCreateFragment").onRequestPermissionsResult(100,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("you didn't allow us"));

        // After both permissions are granted, tapping the ask button shows the preview; its texts
        // read "Camera preview|" while it runs and "Camera off|" once it is released.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Backend.click(form.findViewById(R.id.ask_media_permission));
        View preview = form.findViewById(R.id.cameraKitView);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Camera preview|", texts(preview));
        fill(form, "Live From My Phone");
        Backend.click(form.findViewById(R.id.btn_create));

        Backend.waitUntil("the new event", () -> ShadowToast.showedToast("You have successfully create an event"));
        // A phone event opens the view with isSocketOpened true, so it broadcasts from the phone
        // instead of watching a camera.
        assertTrue(shadowOf(activity).peekNextStartedActivity().getBooleanExtra("isSocketOpened", false));
        Store.Event event = stored("Live From My Phone");
        assertEquals("MobileEvent", event.category);
        assertTrue(event.isPublic && event.happening);
        // The device id is 36 characters of hex digits and dashes, the length of a UUID string,
        // and the contributor is user 1.
        assertTrue(event.devices, event.devices.matches("\\[\\{'deviceType':'mobile','deviceId':'[-0-9a-f]{36}','contributorUserId':1}]"));

        EventViewActivity view = screens.openStarted(activity);
        SurfaceViewRenderer broadcast = view.findViewById(R.id.vGLSurfaceViewCall);
        assertEquals(View.VISIBLE, broadcast.getVisibility());
        assertTrue(ShadowToast.showedToast("Broadcasting"));
        // Back ends the broadcast and finishes the view.
        view.onBackPressed();
        assertTrue(view.isFinishing());
        // the ended broadcast released its preview, so it can be set up again
        broadcast.init(EglBase.create().getEglBaseContext(), null);
        tap(activity.findViewById(R.id.space), "All");
        assertEquals("leaving the create screen releases the camera", "Camera off|", texts(preview));
    }
}
