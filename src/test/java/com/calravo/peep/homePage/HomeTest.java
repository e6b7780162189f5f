/*
 * Robolectric tests of MainActivity's home against the Backend test server, covering the camera
 * markers, the focused list and search that select a camera, the snap flow with and without trials
 * or a paid log, the first-run tutorial, the notification bell, the side entries and the offline
 * view. Views are found by walking the window's decor view with predicates on text or content
 * description, so markers and entries are matched by what the user sees. start keeps the activity
 * controller in a field, so tests can pause and resume the screen or fetch the most recently
 * started activity. Trial counts and the first-time flag are set through the same preferences the
 * app reads before each screen is started or clicked.
 */
package com.calravo.peep.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.events.eventActivity.EventsActivity;
import com.calravo.peep.floatingview.CustomFloatingSearchView;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.notification.NotificationTest;
import com.calravo.peep.profile.ProfileActivity;
import com.calravo.peep.security.SecurityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

/** The home: MainActivity with the open places, the camera map and search, the tutorial, the bell and the bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Marker title whose place lists two cameras, and whose appearance signals that the map has
     * loaded.
     */
    private static final String FARMGATE = "Farmgate, Tejgaon, Dhaka";
    /**
     * Replaced by every start() call, so it always refers to the last MainActivity built.
     */
    private ActivityController<MainActivity> controller;
    private SharedPreferenceManager prefs;

    @Before
    public void signIn() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        // The same preference file the app reads snap trials and the first-time flag from.
        prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private MainActivity startWithMap() {
        MainActivity main = start();
        // A map start waits for the Farmgate marker before any test code clicks on the map.
        Backend.waitUntil("the markers", () -> marker(main, FARMGATE) != null);
        return main;
    }

    private static View view(MainActivity main, Predicate<View> test) {
        // Returns null when no view in the hierarchy matches, as the assertNull checks below rely
        // on.
        return Backend.view(main.getWindow().getDecorView(), test);
    }

    private static View marker(MainActivity main, String title) {
        // Markers are matched by their content description, which equals the place's address.
        return view(main, v -> title.equals(v.getContentDescription()));
    }

    static View text(MainActivity main, String text) {
        // Needs an exact match of the whole text, so a partial label finds nothing.
        return view(main, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View showcase(MainActivity main) {
        // The tutorial overlay is recognised only by this content description.
        return view(main, v -> "FancyShowCaseView".equals(v.getContentDescription()));
    }

    /** Snap with a trial left: the selection that SnapActivity gets must be that camera alone. */
    @SuppressWarnings("unchecked")
    private void assertSnapSelects(MainActivity main, String id) {
        // Three trials left make snap start SnapActivity directly.
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3);
        main.findViewById(R.id.snap).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.calravo.peep.snap.SnapActivity", next.getComponent().getClassName());
        HashMap<String, Boolean> selection = (HashMap<String, Boolean>) next.getSerializableExtra(KeyString.CAMERA_ID);
        // The selection holds one entry per camera offered, five here, and only id maps to true.
        // The key is the failure message, so a wrong flag names its camera.
        assertEquals(5, selection.size());
        for (String key : selection.keySet()) assertEquals(key, key.equals(id), selection.get(key));
    }

    @Test
    public void theOpenCamerasShowAsMarkersOnTheMapTab() {
        MainActivity main = startWithMap();
        for (String address : new String[]{"Green Road, Farmgate, Dhaka", "Road 8, Dhanmondi, Dhaka",
                "Gulshan Avenue, Gulshan, Dhaka", "Road 11, Banani, Dhaka"}) {
            assertNotNull(address, marker(main, address));
        }
        assertNull(marker(main, "House 12, Road 5, Dhanmondi, Dhaka"));
        TabLayout tabs = main.findViewById(R.id.appTab);
        // The home starts on the Map tab of three, and snap stays hidden until a camera is chosen.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Map", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertFalse(main.findViewById(R.id.snap).isShown());
    }

    @Test
    public void aMarkerListsTheCamerasWithin100mAndPickingOneSelectsIt() {
        MainActivity main = startWithMap();
        marker(main, FARMGATE).performClick();
        RecyclerView list = main.findViewById(R.id.rec_focused_camera);
        Backend.waitUntil("the list", () -> list.isShown() && list.getChildCount() == 2);
        // Two cameras are near the Farmgate marker, hence the count text, with its double space,
        // and two rows.
        assertEquals("2  Cameras here", ((TextView) main.findViewById(R.id.no_of_camera)).getText().toString());
        ((View) text(main, "Farmgate Bus Stop, Green Road, Farmgate, Dhaka").getParent()).performClick();
        assertTrue(main.findViewById(R.id.snap).isShown() && main.findViewById(R.id.stream).isShown());
        // Picking the bus stop row selects camera "102" alone.
        assertSnapSelects(main, "102");

        marker(main, "Road 11, Banani, Dhaka").performClick();
        // Clicking another marker replaces the list with that place's single camera.
        Backend.waitUntil("the list", () -> list.getChildCount() == 1);
    }

    @Test
    public void withoutTrialsSnapGoesThroughTheSubscriptionCheck() {
        MainActivity main = startWithMap();
        marker(main, FARMGATE).performClick();
        Backend.waitUntil("the list", () -> text(main, "Farmgate Crossing, Farmgate, Tejgaon, Dhaka") != null);
        ((View) text(main, "Farmgate Crossing, Farmgate, Tejgaon, Dhaka").getParent()).performClick();
        // The crossing row selects camera "101".
        assertSnapSelects(main, "101");

        // With no trials left and no payment, snap opens the subscribe dialog instead of a screen.
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 0);
        main.findViewById(R.id.snap).performClick();
        Backend.waitUntil("the subscribe dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub) != null);
        // The last start is still the location permission request: no screen opened.
        assertNull(shadowOf(main).getNextStartedActivity().getComponent());

        // A paid log for user 1 with a time one day ahead (24 * 3600 * 1000 ms after now) lets the
        // next snap through.
        Backend.paidLog(1, System.currentTimeMillis() + 24L * 3600 * 1000);
        main.findViewById(R.id.snap).performClick();
        // The check finishes asynchronously, so the test peeks until a started intent with a
        // component appears before taking it.
        Backend.waitUntil("the snapshots", () -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        assertEquals("com.calravo.peep.snap.SnapActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchingACameraAndPickingTheSuggestionSelectsIt() {
        MainActivity main = startWithMap();
        CustomFloatingSearchView search = main.findViewById(R.id.floating_search_view);
        search.setSearchFocused(true);
        ((EditText) search.findViewById(R.id.search_bar_text)).setText("Green Road");
        // "Green Road" is in the bus stop's address but not the crossing's, so only "Farmgate Bus
        // Stop" is suggested.
        Backend.waitUntil("the suggestion", () -> text(main, "Farmgate Bus Stop") != null);
        assertNull(text(main, "Farmgate Crossing"));
        ((View) text(main, "Farmgate Bus Stop").getParent()).performClick();
        Backend.waitUntil("the buttons", () -> main.findViewById(R.id.snap).isShown());
        assertSnapSelects(main, "102");
    }

    @Test
    public void aFirstTimeUserSeesTheTutorialUntilGotIt() {
        // Marks the user as new, which makes the map show the tutorial overlay on start.
        prefs.setValue(KeyString.FIRST_TIME_USER, true);
        MainActivity main = startWithMap();
        assertNotNull(showcase(main));
        // "Got it" removes the overlay at once.
        main.findViewById(R.id.text_view_got_it).performClick();
        assertNull(showcase(main));

        marker(main, FARMGATE).performClick();
        // Clicking a marker then shows a second tutorial step over the camera list, and picking a
        // camera leaves no overlay behind.
        Backend.waitUntil("the list tutorial", () -> text(main, "Select a camera from the list below.") != null);
        ((View) text(main, "Farmgate Crossing, Farmgate, Tejgaon, Dhaka").getParent()).performClick();
        assertNull(showcase(main));
    }

    @Test
    public void theBellShowsTheUnreadCountAndOpensTheNotifications() {
        // 120 unread invites for user 1, one read one and one for user 2. The badge counts the 120
        // unread but shows them capped as "99".
        for (int i = 0; i < 120; i++) NotificationTest.invite(1, "Rahim Uddin shared cameras with you");
        NotificationTest.invite(1, "read before").read = true;
        NotificationTest.invite(2, "for another user");
        MainActivity main = startWithMap();
        Backend.waitUntil("the badge", () -> main.findViewById(R.id.notification_badge) != null
                && main.findViewById(R.id.notification_badge).isShown());
        TextView badge = main.findViewById(R.id.notification_badge);
        assertEquals("99", badge.getText().toString());

        ((View) badge.getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        RecyclerView list = notifications.findViewById(R.id.notification_list);
        Backend.waitUntil("the notifications", () -> list.getChildCount() > 0);
        // The list holds both user 1's read and unread items (120 + 1 = 121) but not the item for
        // user 2.
        assertEquals(121, list.getAdapter().getItemCount());
        // The first invite opens AddCamAccessActivity with the sender's phone, name and pin taken
        // from the invite text.
        list.getChildAt(0).performClick();
        Intent access = shadowOf(notifications).getNextStartedActivity();
        assertEquals("com.calravo.peep.addCameraAccess.AddCamAccessActivity", access.getComponent().getClassName());
        assertEquals("+8801712345678", access.getStringExtra("senderPhoneNumber"));
        assertEquals("Rahim Uddin", access.getStringExtra("senderName"));
        assertEquals("123456", access.getStringExtra("pin"));

        // Once the notifications have been opened, pausing and resuming the home is what the badge
        // must hide after.
        controller.pause().resume();
        Backend.waitUntil("the badge to hide", () -> !badge.isShown());
    }

    private static String shown(MainActivity main) {
        // Idling first lets the fragment transaction commit, so the container holds the page just
        // chosen.
        Backend.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass().getName();
    }

    @Test
    public void theEventsProfileAndSecurityEntriesOpenTheirScreens() {
        // These entries need no map, so this test uses a plain start and matches each entry by its
        // label.
        MainActivity main = start();
        text(main, "Events").performClick();
        assertEquals(EventsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        text(main, "Profile").performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        text(main, "Security").performClick();
        assertEquals(SecurityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOpenPlacesMyPlaceAndSpaceEntriesShowTheirPages() {
        // The Space user has no camera in My Place, so that page loads no pictures that could outlive it.
        Backend.signIn(RuntimeEnvironment.getApplication(), "space@peep.test");
        MainActivity main = startWithMap();
        TabLayout tabs = main.findViewById(R.id.appTab);
        text(main, "My Place").performClick();
        assertEquals("com.calravo.peep.myplace.MyPlaceFragment", shown(main));
        Backend.waitUntil("My Place's empty view", () -> main.findViewById(R.id.textErrorNoCam).isShown());
        // The "Centre button" content description finds the Space entry, which swaps the container
        // to SpaceFragment.
        view(main, v -> "Centre button".equals(v.getContentDescription())).performClick();
        assertEquals("com.calravo.peep.space.SpaceFragment", shown(main));
        RecyclerView spaceCameras = main.findViewById(R.id.snap_rv_space);
        Backend.waitUntil("the Space cameras",
                () -> spaceCameras.getAdapter() != null && spaceCameras.getAdapter().getItemCount() == 2);
        // "Open" returns to the map, whose markers and three tabs come back.
        text(main, "Open").performClick();
        Backend.waitUntil("the markers", () -> marker(main, FARMGATE) != null);
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void withoutTheServerTheOfflineViewShowsAndTryAgainReloads() throws Exception {
        // Both a client answering errors and one with no server must show the offline view. Each
        // start() replaces the controller field.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            MainActivity refused = start();
            Backend.waitUntil("the offline view", () -> refused.findViewById(R.id.offline).isShown());
        });
        Backend.withApolloClient(Backend.clientForNowhere(), () -> {
            MainActivity offline = start();
            Backend.waitUntil("the offline view", () -> offline.findViewById(R.id.offline).isShown());
        });
        MainActivity main = controller.get(); // the one that start() opened offline
        // The offline text is the app's network_error string.
        assertEquals(main.getString(R.string.network_error), ((TextView) main.findViewById(R.id.textErrorOffline)).getText().toString());
        // With the normal client restored, try again loads the markers and hides the offline view.
        main.findViewById(R.id.try_again).performClick();
        Backend.waitUntil("the markers", () -> marker(main, FARMGATE) != null);
        assertFalse(main.findViewById(R.id.offline).isShown());
    }
}
