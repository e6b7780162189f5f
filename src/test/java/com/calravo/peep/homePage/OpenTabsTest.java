/*
 * Drives the home screen's open-places pages: tab 1 plans and shows routes between two picked
 * places, and tab 2 lists camera groups that expand, filter and feed snap and stream. Before each
 * test the user is signed in and `prefs` is bound. `tab` then starts the home activity, stores it
 * in `main` and returns the visible pager page. `pick`, `described`, `count` and `text` work on
 * that page's views. `next` reads the next activity started by `main`, so it needs `tab` to have
 * run. `WorkerFilter` makes every `Filter` in these tests run the framework's own filtering, whose
 * results `pick` waits for.
 */
package com.calravo.peep.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.SearchView;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.entity.groupByAddress.GroupByAddress;
import com.calravo.peep.notification.NotificationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The route and group tabs of the open places, with the Places and route stand-ins and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OpenTabsTest.WorkerFilter.class)
public class OpenTabsTest {

    /** The framework's own Filter, which filters on its worker thread (Robolectric's filters on the caller's). */
    @Implements(Filter.class)
    public static class WorkerFilter {
        /**
         * The `Filter` being shadowed, injected by Robolectric; the reflector below needs it to
         * reach the real method.
         */
        @RealObject
        private Filter filter;

        /**
         * Replaces `Filter.filter(...)` for every filter while these tests run.
         */
        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // The `@Direct` reflector calls the framework's method past this shadow; calling
            // `filter.filter` here would re-enter this shadow and recurse without end.
            reflector(Framework.class, filter).filter(constraint, listener);
        }

        /**
         * Accessor bound to `Filter`, so `reflector(Framework.class, filter)` resolves its one
         * method against the real class.
         */
        @ForType(Filter.class)
        interface Framework {
            @Direct
            void filter(CharSequence constraint, Filter.FilterListener listener);
        }
    }

    /**
     * Bound anew before each test; tests set trial counters in it before pressing snap.
     */
    private SharedPreferenceManager prefs;
    /**
     * Set only by `tab`; `next` reads from it, so a test must call `tab` first.
     */
    private MainActivity main;

    /**
     * Signing in comes first so the home activity opened later by `tab` starts with a signed-in
     * user.
     */
    @Before
    public void signIn() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
    }

    /** Starts the app and shows the tab; gives that page's view. */
    private View tab(int index) {
        // Each call starts a new home activity and replaces `main`.
        main = Backend.openHome(true);
        ((TabLayout) main.findViewById(R.id.appTab)).getTabAt(index).select();
        Fragment open = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Waits until the container holds three child fragments; only then does the loop below see
        // the shown page together with the pages made beside it.
        Backend.waitUntil("the page", () -> open.getChildFragmentManager().getFragments().size() == 3);
        for (Fragment page : open.getChildFragmentManager().getFragments()) {
            // Of the three pages, the one the pager shows is the one whose visible hint is true.
            if (page.getUserVisibleHint()) return page.getView();
        }
        // Fails the test instead of returning null when no page is marked visible.
        throw new AssertionError("no page shown");
    }

    /** Types into a place field and picks the first suggestion with the keys (Robolectric's window is never
     *  visible, so the test opens the drop-down that the field opens on a device once suggestions come). */
    private void pick(AutoCompleteTextView field, String typed) {
        // One-element array, because the anonymous observer can only capture an effectively final
        // local but must flip the flag.
        boolean[] published = {false};
        // Registered before `setText`, so a publish that follows the text change cannot be missed.
        field.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        });
        // The field takes focus first, so the key events sent below reach a focused field.
        field.requestFocus();
        field.setText(typed);
        // `onChanged` fires once filter results are published to the adapter; with `WorkerFilter`
        // that happens after the worker thread finishes.
        Backend.waitUntil("the suggestions", () -> published[0]);
        field.showDropDown();
        Backend.idle();
        // DPAD_DOWN moves to the first suggestion and ENTER picks it; each key is sent as a down
        // event followed by an up event, as a real press would be.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Lets the handlers that the pick posts to the main looper run before the caller reads the
        // fields.
        Backend.idle();
    }

    /**
     * Returns the first view under `page` whose content description equals the given text, or
     * null, which `waitUntil` callers test for.
     */
    private static View described(View page, String description) {
        return Backend.view(page, v -> description.equals(v.getContentDescription()));
    }

    private static int count(View view, String descriptionStart) {
        // Counts a view when its description starts with the prefix. For example, "polyline 0",
        // "polyline 1" and "polyline 2" all match "polyline " and give 3.
        int n = view.getContentDescription() != null && view.getContentDescription().toString().startsWith(descriptionStart) ? 1 : 0;
        // The `instanceof` check sits in the loop condition, so a plain view runs no iterations
        // and a group adds the count of each child, recursively.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            n += count(((android.view.ViewGroup) view).getChildAt(i), descriptionStart);
        }
        return n;
    }

    /**
     * A missing id gives a null view, and the call then throws a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Boolean> next(Class<?> screen) {
        // Robolectric's queue gives up the intent when it is read, so each call returns the next
        // started activity; an empty queue gives null and a NullPointerException below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The extra maps camera ids to whether each one is ticked.
        return (HashMap<String, Boolean>) next.getSerializableExtra(KeyString.CAMERA_ID);
    }

    @Test
    public void aRouteIsDrawnOnceWithItsEndsAndItsDialogSendsTheTickedCamerasThroughTheCheck() {
        View page = tab(1);
        // Only the start is picked, so showing the route must refuse with the toast below.
        pick(page.findViewById(R.id.autocompletefrom), "Farmgate");
        page.findViewById(R.id.btn_show_route).performClick();
        assertEquals("Please provide valid start and end address", ShadowToast.getTextOfLatestToast());

        pick(page.findViewById(R.id.autocompleteto), "Karwan");
        page.findViewById(R.id.btn_show_route).performClick();
        // Routes arrive asynchronously; the first polyline is waited for before anything is
        // counted.
        Backend.waitUntil("the routes", () -> described(page, "polyline 0") != null);
        // The stand-in plans three routes here; each is drawn once, with a label and a pin at each end.
        assertEquals(3, count(page, "polyline "));
        assertEquals(4, count(page, "marker "));
        assertEquals("Maximize", text(page, R.id.maximize_or_minimize));
        assertTrue(page.findViewById(R.id.route_view_description).isShown());

        // A click on route 0's line opens its detail dialog, read as the latest dialog.
        described(page, "polyline 0").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Route-0", text(dialog.getWindow().getDecorView(), R.id.route_name));
        assertEquals("Distance:0.83 km", text(dialog.getWindow().getDecorView(), R.id.tv_distance));
        assertEquals("Estimated Time: 2 minutes(approx.)", text(dialog.getWindow().getDecorView(), R.id.tv_duration));
        RecyclerView cameras = dialog.findViewById(R.id.recycler_route_cam_list);
        // Waits until the dialog's camera list has bound its single row.
        Backend.waitUntil("the cameras", () -> cameras.getChildCount() == 1);
        assertEquals("Farmgate Crossing", text(cameras.getChildAt(0), R.id.camera_name));

        // One free snap trial, so pressing snap goes on to the camera-selection check instead of
        // stopping there.
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 1);
        dialog.findViewById(R.id.btn_route_snap).performClick();
        assertEquals(main.getString(R.string.ask_for_camera_select), ShadowToast.getTextOfLatestToast());
        // Ticks the only camera; the next snap then starts the snap screen with {"101": true}.
        cameras.getChildAt(0).findViewById(R.id.checkbox_icon).performClick();
        dialog.findViewById(R.id.btn_route_snap).performClick();
        assertEquals(java.util.Collections.singletonMap("101", true), next(com.calravo.peep.snap.SnapActivity.class));

        // No stream trial and no payment log: the check asks to subscribe.
        dialog.findViewById(R.id.btn_route_stream).performClick();
        // The subscribe dialog is the first new dialog, different from the route dialog, that has
        // a subscribe button.
        Backend.waitUntil("the subscribe dialog", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub) != null);
    }

    @Test
    public void grantedLocationStartsTheRouteAtTheCurrentLocation() {
        View page = tab(1);
        // Both location permissions are granted in the shadow application before the result is
        // delivered, so a later permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.7577);
        here.setLongitude(90.3899);
        // The GPS provider is enabled and given a last known fix, which the page reads to fill the
        // start field.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The system answers the request for both permissions on the activity, which hands it on.
        main.onRequestPermissionsResult(1234, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        // The start field shows "Current Location" as its text rather than an address.
        assertEquals("Current Location", text(page, R.id.autocompletefrom));

        pick(page.findViewById(R.id.autocompleteto), "Karwan");
        page.findViewById(R.id.btn_show_route).performClick();
        Backend.waitUntil("the routes", () -> described(page, "polyline 0") != null);
    }

    @Test
    public void theCountReachesThePagesBesideTheShownOneWithoutAnError() {
        // Shows the Map page, so the Groups page is created beside it.
        tab(1);
        NotificationTest.invite(1, "an invitation");
        Backend.countAgain(main, "1"); // the Groups page, made beside the shown one, has no menu yet
        TabLayout tabs = main.findViewById(R.id.appTab);
        // Going to tab 2 and back recreates the Map page beside the shown one before the second
        // count.
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        NotificationTest.invite(1, "another invitation");
        Backend.countAgain(main, "2"); // nor has the Map page, made again beside it
        // No log lines under the "EventBus" tag means the count reached each page without an
        // error.
        assertEquals(new ArrayList<>(), ShadowLog.getLogsForTag("EventBus"));
    }

    @Test
    public void theGroupsOpenOneAtATimeAndTheirSearchAndSelectionGoToSnapAndStream() {
        View page = tab(2);
        ExpandableListView groups = page.findViewById(R.id.expandableList);
        // Waits until the list has bound rows for its groups.
        Backend.waitUntil("the groups", () -> groups.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        // Names come from the adapter, not the views, so groups that are not laid out are included
        // too.
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((GroupByAddress) groups.getExpandableListAdapter().getGroup(i)).getGroupName());
        }
        assertEquals(java.util.Arrays.asList("Banani", "Dhanmondi", "Farmgate", "Gulshan"), names);

        open(groups, "Farmgate");
        assertNotNull(Backend.view(page, v -> v instanceof TextView && "Farmgate Bus Stop".equals(((TextView) v).getText().toString())));
        open(groups, "Dhanmondi");
        // Opening Dhanmondi (index 1) closed Farmgate (index 2), so only one group is open at a
        // time.
        assertFalse(groups.isGroupExpanded(2));
        assertTrue(groups.isGroupExpanded(1));

        ((SearchView) page.findViewById(R.id.searchBar)).setQuery("bus", true);
        // Submitting "bus" leaves one group in the adapter.
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        // The group snap button stays hidden until a camera is ticked.
        assertFalse(page.findViewById(R.id.snapGroupDown).isShown());
        Backend.waitUntil("the camera", () -> Backend.view(page, v -> v.getId() == R.id.group_camera_check) != null);
        Backend.view(page, v -> v.getId() == R.id.group_camera_check).performClick();
        assertTrue(page.findViewById(R.id.snapGroupDown).isShown());

        // One free snap trial lets the group snap start the snap screen with the ticked camera.
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 1);
        page.findViewById(R.id.snapGroupDown).performClick();
        assertEquals(java.util.Collections.singletonMap("102", true), next(com.calravo.peep.snap.SnapActivity.class));

        // No stream trial: a paid payment log lets the stream open.
        Backend.paidLog(1, System.currentTimeMillis() + 24L * 3600 * 1000);
        page.findViewById(R.id.streamGroupDown).performClick();
        // Waits for a started activity that has a component, because the stream check finishes
        // asynchronously.
        Backend.waitUntil("the stream", () -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null);
        assertEquals(java.util.Collections.singletonMap("102", true), next(com.calravo.peep.stream.StreamActivity.class));
    }

    /**
     * Taps a group header the way a finger would, which toggles that group open or closed.
     */
    private static void open(ExpandableListView groups, String name) {
        View row = Backend.view(groups, v -> v.getId() == R.id.group_name && name.equals(((TextView) v).getText().toString()));
        // The name label sits directly in the header row, so its parent is the header that the
        // list's position lookup expects.
        View header = (View) row.getParent();
        int position = groups.getPositionForView(header);
        // `performItemClick` takes the flat position and id of the header, both found from the
        // list itself.
        groups.performItemClick(header, position, groups.getItemIdAtPosition(position));
        Backend.idle();
    }
}
