/*
 * Tests the My Place screen reached from the bottom bar, using a `MyPlaceScreen` that signs a user
 * in and lays the screen out at phone size. `open` builds a new screen per user, and the helpers
 * `next` and `menu` act on that screen's activity. Cameras are made known by ids such as "103",
 * "106" and "107"; these ids key both the selection maps sent to other screens and the cached
 * pictures kept in `prefs`. Tests that share camera 106 with a new user remove that viewer in a
 * `finally`, under the store's lock, so later tests see the store unchanged.
 */
package com.calravo.peep.myplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SearchView;
import android.widget.TextView;

import com.calravo.peep.AddViewer.AddViewerActivity;
import com.calravo.peep.Backend;
import com.calravo.peep.NoAdminCam.NoAdminCamActivity;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.addCameraAccess.AddCamAccessActivity;
import com.calravo.peep.archive.ArchiveActivity;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.notification.NotificationTest;
import com.calravo.peep.server.Store;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

/** My Place from the bar: the All, Private and Open tabs, the empty view and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MyPlaceTest {

    /**
     * Replaced by each `open`; every helper acts on the latest screen.
     */
    private MyPlaceScreen screen;
    private SharedPreferenceManager prefs;

    @Before
    public void setUp() {
        prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
    }

    private void open(String email) {
        screen = new MyPlaceScreen(email);
    }

    private Intent next() {
        // Runs pending main-looper work so that a start posted by a click is queued before it is
        // read.
        Backend.idle();
        // Reading removes the intent from the queue, so successive calls return successive starts.
        return shadowOf(screen.main).getNextStartedActivity();
    }

    private void menu(int id) {
        // Fires the options-menu item with this id on the current activity, as a tap on it would.
        shadowOf(screen.main).clickMenuItem(id);
    }

    private static TreeSet<String> set(String... names) {
        // A sorted set, so comparisons ignore grid order and duplicates.
        return new TreeSet<>(Arrays.asList(names));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTabsShowThePlaceWithPicturesSearchSnapAndStream() {
        // Empties the cached picture entries of the three cameras, so the wait below passes only
        // once this run has fetched and stored them.
        for (String id : new String[]{"103", "106", "107"}) prefs.setValue(id, "");
        NotificationTest.invite(1, "an invitation");
        open("demo@peep.test");
        // The badge shows the one invitation sent before the screen opened.
        assertEquals("1", ((TextView) screen.main.findViewById(R.id.notification_badge)).getText().toString());
        assertTrue(screen.main.findViewById(R.id.notification_badge).isShown());
        TabLayout tabs = screen.main.findViewById(R.id.appTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Private", tabs.getTabAt(1).getText().toString());
        assertEquals("Open", tabs.getTabAt(2).getText().toString());

        // All: the user's cameras (no Space camera), whose first pictures are fetched and cached.
        RecyclerView all = screen.grid(R.id.snap_rv_all);
        assertEquals(set("Dhanmondi Lake", "Demo Home Gate", "Demo Shop Floor"), new TreeSet<>(screen.titles(all)));
        // Pictures are fetched asynchronously and cached under the camera ids, here 106 and 103.
        Backend.waitUntil("the pictures", () -> !prefs.getValue("106", "").isEmpty() && !prefs.getValue("103", "").isEmpty());

        menu(R.id.searchMenu);
        SearchView search = screen.page().findViewById(R.id.searchBar);
        assertTrue(search.isShown());
        // "LAKE" still finds "Dhanmondi Lake", so the search ignores case.
        search.setQuery("LAKE", false);
        assertEquals(Arrays.asList("Dhanmondi Lake"), screen.titles(all));
        // An empty query brings back all three cameras.
        search.setQuery("", false);
        assertEquals(3, screen.titles(all).size());

        assertFalse(screen.page().findViewById(R.id.snap).isShown());
        // A tap on a tile's picture selects that camera; the snap button appears after the next
        // layout.
        screen.tile(all, "Demo Home Gate").performClick();
        screen.layout();
        assertTrue(screen.page().findViewById(R.id.snap).isShown());
        screen.page().findViewById(R.id.snap).performClick();
        Intent snap = next();
        assertEquals(SnapActivity.class.getName(), snap.getComponent().getClassName());
        assertEquals("Private", snap.getStringExtra("PreviousActivity"));
        HashMap<String, Boolean> selection = (HashMap<String, Boolean>) snap.getSerializableExtra(KeyString.CAMERA_ID);
        // The map holds every camera of the grid, and only the selected one is true: three
        // entries, with 106 true and 103 false.
        assertEquals(3, selection.size());
        assertTrue(selection.get("106"));
        assertFalse(selection.get("103"));
        screen.page().findViewById(R.id.btn_stream_all).performClick();
        assertEquals(StreamActivity.class.getName(), next().getComponent().getClassName());

        // Private: the user's own cameras; no camera is shared with the demo user, so "Requested" is hidden.
        screen.tab(1);
        assertEquals(3, screen.titles(screen.grid(R.id.snap_rv_private_admin)).size());
        assertFalse(screen.page().findViewById(R.id.textReqCamera).isShown());

        // Open: those that are open to everyone, selected as in the All tab.
        screen.tab(2);
        RecyclerView open = screen.grid(R.id.snap_rv_all);
        Backend.waitUntil("the open cameras", () -> screen.titles(open).size() == 1);
        assertEquals(Arrays.asList("Dhanmondi Lake"), screen.titles(open));
        // With nothing selected on the Open page, streaming is refused with a toast.
        Backend.click(screen.page().findViewById(R.id.btn_stream_all));
        assertEquals(screen.main.getString(R.string.ask_for_camera_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectAllThenDeselectingEachHidesSnapAndTheAllTabKeepsItsOwnSelection() {
        open("demo@peep.test");
        RecyclerView all = screen.grid(R.id.snap_rv_all);
        // A long click starts selection mode, which shows the select-all text.
        screen.tile(all, "Demo Shop Floor").performLongClick();
        screen.layout();
        assertTrue(screen.page().findViewById(R.id.selectAllText).isShown());
        // Select all, then one tap on each tile clears it again, leaving nothing selected and
        // hiding snap.
        screen.page().findViewById(R.id.selectAllText).performClick();
        for (String title : screen.titles(all)) {
            screen.tile(all, title).performClick();
            screen.layout();
        }
        assertFalse(screen.page().findViewById(R.id.snap).isShown());

        // The Open tab's grid (the same adapter class), made beside the Private tab, does not take over the All
        // tab's selection.
        screen.tile(all, "Demo Home Gate").performClick();
        // Showing Private makes the Open page, with its own grid, beside it; the wait makes sure
        // that grid has an adapter before going back.
        screen.tab(1);
        RecyclerView open = screen.page(2).findViewById(R.id.snap_rv_all);
        Backend.waitUntil("the open cameras", () -> open.getAdapter() != null);
        screen.tab(0);
        screen.page().findViewById(R.id.snap).performClick();
        HashMap<String, Boolean> selection = (HashMap<String, Boolean>) next().getSerializableExtra(KeyString.CAMERA_ID);
        // After the round trip, the All tab's map still has its three cameras, with the tapped 106
        // true.
        assertEquals(3, selection.size());
        assertTrue(selection.get("106"));
    }

    @Test
    public void theCountReachesThePagesBesideTheShownOneWithoutAnError() {
        open("demo@peep.test");
        NotificationTest.invite(1, "an invitation");
        // The badge count "1" reaches the page beside the shown one without an error, even though
        // that page has no menu.
        Backend.countAgain(screen.main, "1"); // the Private page, made beside the shown one, has no menu yet
        screen.tab(2);
        screen.tab(1);
        NotificationTest.invite(1, "another invitation");
        Backend.countAgain(screen.main, "2"); // nor has the All page, made again beside it
        // No log lines under the "EventBus" tag, so neither count raised an error.
        assertEquals(new ArrayList<>(), ShadowLog.getLogsForTag("EventBus"));
    }

    /** Holds a finger on the view for a long press, then lifts it. */
    private void pressLong(View view) {
        // Presses at (1, 1) at time 0; a long press is recognised only while the finger stays
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the main looper 100 ms past the long-press timeout, so the view's pending
        // long-press callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        screen.layout();
        // Lifting the finger later ends the gesture without adding a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        screen.layout();
    }

    @Test
    public void aLongPressStartsTheSelectionWithThePressedCameraInEachGrid() {
        open("demo@peep.test");
        // two quick taps, the second before the grid is laid out again
        View lake = screen.tile(screen.grid(R.id.snap_rv_all), "Dhanmondi Lake"), shop = screen.tile(screen.grid(R.id.snap_rv_all), "Demo Shop Floor");
        lake.performClick();
        shop.performClick();
        screen.layout();
        // Both quick taps counted, so a selection exists and snap is shown.
        assertTrue(screen.page().findViewById(R.id.snap).isShown());
        // A long press on an already selected tile keeps the selection, and snap stays shown.
        pressLong(screen.tile(screen.grid(R.id.snap_rv_all), "Demo Shop Floor"));
        assertTrue(screen.page().findViewById(R.id.snap).isShown());
        screen.tab(1);
        pressLong(screen.tile(screen.grid(R.id.snap_rv_private_admin), "Demo Home Gate"));
        // The Private tab's own-camera grid shows its button under another id.
        assertTrue(screen.page().findViewById(R.id.snapAgain).isShown());

        // A fresh user who sees camera 106 only as a viewer, so the shared grid is used.
        Store.User user = Backend.newUser("Lima");
        Store.Viewer viewer = MyPlaceScreen.share(Backend.server().store.camera(106), user);
        // The viewer is removed whatever happens, so a failing assertion cannot leave camera 106
        // shared for later tests.
        try {
            open(user.email);
            screen.tab(1);
            pressLong(screen.tile(screen.grid(R.id.snap_rv_private), "Demo Home Gate"));
            assertTrue(screen.page().findViewById(R.id.snapAgain).isShown());
        } finally {
            // The same lock that `share` takes when adding the viewer.
            synchronized (Backend.server().store) {
                Backend.server().store.camera(106).viewers.remove(viewer);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backFromPrivateTheAllTabListsAndSnapsItsOwnCamerasAndOpenItsOne() {
        // Private, with the Open page (the same adapter class) made beside it while All is kept, then All again.
        open("demo@peep.test");
        screen.tab(1);
        // Showing Private makes the Open page beside it while All is kept; its grid shares the All
        // grid's adapter class.
        RecyclerView beside = screen.page(2).findViewById(R.id.snap_rv_all);
        Backend.waitUntil("the open cameras", () -> beside.getAdapter() != null);
        screen.tab(0);
        RecyclerView all = screen.grid(R.id.snap_rv_all);
        assertEquals(set("Dhanmondi Lake", "Demo Home Gate", "Demo Shop Floor"), new TreeSet<>(screen.titles(all)));
        screen.tile(all, "Demo Shop Floor").performClick();
        screen.page().findViewById(R.id.snap).performClick();
        HashMap<String, Boolean> selection = (HashMap<String, Boolean>) next().getSerializableExtra(KeyString.CAMERA_ID);
        // The map has one key per own camera, and only the tapped one (107) is true.
        assertEquals(set("103", "106", "107"), new TreeSet<>(selection.keySet()));
        assertTrue(selection.get("107"));
        assertFalse(selection.get("103"));
        screen.tab(2);
        RecyclerView open = screen.grid(R.id.snap_rv_all);
        Backend.waitUntil("the open cameras", () -> screen.titles(open).size() == 1);
        assertEquals(Arrays.asList("Dhanmondi Lake"), screen.titles(open));
    }

    @Test
    public void withoutACameraTheEmptyViewOffersACall() {
        // A fresh user with no camera gets the empty view instead of tabs.
        Store.User user = Backend.newUser("Rupa");
        open(user.email);
        assertEquals(screen.main.getString(R.string.no_my_place_camera),
                ((TextView) screen.main.findViewById(R.id.textErrorNoCam)).getText().toString());
        // Without a camera no tab is made.
        assertEquals(0, ((TabLayout) screen.main.findViewById(R.id.appTab)).getTabCount());
        screen.main.findViewById(R.id.contact).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the help number from resources.
        assertEquals("tel:" + screen.main.getString(R.string.ptp_help_number), dial.getData().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMenuOpensTheViewerScreensForOwnCamerasOnly() {
        open("demo@peep.test");
        menu(R.id.menuAddViewer);
        Intent addViewer = next();
        assertEquals(AddViewerActivity.class.getName(), addViewer.getComponent().getClassName());
        // The add-viewer screen is given the ids of the user's own cameras.
        assertEquals(set("103", "106", "107"),
                new TreeSet<>(((HashMap<String, Boolean>) addViewer.getSerializableExtra(KeyString.CAMERA_ID)).keySet()));
        menu(R.id.menuArchive);
        assertEquals(ArchiveActivity.class.getName(), next().getComponent().getClassName());
        menu(R.id.menuAddCam);
        assertEquals(AddCamAccessActivity.class.getName(), next().getComponent().getClassName());
        menu(R.id.notifyMyPlace);
        assertEquals(NotificationActivity.class.getName(), next().getComponent().getClassName());

        // A user with only a camera shared with her is told why she cannot pause viewers (from the Private tab).
        Store.User user = Backend.newUser("Mitu");
        Store.Viewer viewer = MyPlaceScreen.share(Backend.server().store.camera(106), user);
        try {
            open(user.email);
            screen.tab(1);
            // For a viewer only, "Requested" is shown and "Your camera" is hidden.
            assertTrue(screen.page().findViewById(R.id.textReqCamera).isShown());
            assertEquals(Arrays.asList("Demo Home Gate"), screen.titles(screen.grid(R.id.snap_rv_private)));
            assertFalse(screen.page().findViewById(R.id.textYourCamera).isShown());
            // Pressing pause here queues the start; the intent is read after the `finally` has
            // removed the viewer, which the queue does not affect.
            menu(R.id.menuPauseCam);
        } finally {
            synchronized (Backend.server().store) {
                Backend.server().store.camera(106).viewers.remove(viewer);
            }
        }
        Intent noAdmin = next();
        assertEquals(NoAdminCamActivity.class.getName(), noAdmin.getComponent().getClassName());
        // Starts the queued activity from its intent, to check the message that it shows.
        NoAdminCamActivity explained = Robolectric.buildActivity(NoAdminCamActivity.class, noAdmin).setup().get();
        assertEquals("You have no camera of your own so you can't pause Viewer",
                ((TextView) explained.findViewById(R.id.text)).getText().toString());
    }
}
