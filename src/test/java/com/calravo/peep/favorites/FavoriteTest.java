/*
 * Robolectric tests that drive the favourites screen end to end against the store behind Backend.
 * Each test signs in, opens NewFavoriteActivity from the favourite menu item of MainActivity, then
 * acts through dialogs and buttons, waiting on visible views or toasts rather than on calls. The
 * helpers are meant to run in order: open first, then a click that shows a dialog, then choose,
 * then favourites to read the result. The store is only touched under its own lock, and the @After
 * step empties every camera's groups so one test's favourites never reach the next.
 */
package com.calravo.peep.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.entity.favoritesData.FavoritesData;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.server.Store;
import com.calravo.peep.snap.SnapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The favourite cameras, from the favourite menu item of the open places, through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * Fetched in signIn and used both to seed groups before a screen opens and to check what an
     * add wrote.
     */
    private Store store;

    @Before
    public void signIn() {
        store = Backend.server().store;
        // Every test here acts as this user, whose groups live under key 1 in userGroups.
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
    }

    @After
    public void dropFavourites() {
        // Uses the same lock as the seeding. It clears every group of every user, so the seeded
        // "Home" group is dropped as well as any "Favorite".
        synchronized (store) {
            for (Store.Camera camera : store.cameras) camera.userGroups.clear();
        }
    }

    /** Opens the favourites from the menu of the map tab. */
    private NewFavoriteActivity open() {
        // setup() runs the full create-to-resume cycle, but the menu item is only usable once the
        // open places view exists, hence the wait for R.id.snap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitUntil("the open places", () -> main.findViewById(R.id.snap) != null);
        // Robolectric records the started intent instead of launching it, so the test builds
        // NewFavoriteActivity itself from that intent to keep its extras.
        shadowOf(main).clickMenuItem(R.id.favorite);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFavoriteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewFavoriteActivity.class, next).setup().get();
    }

    /** Ticks the camera in the add or remove dialog and confirms; gives the toast once the list is loaded again. */
    private String choose(int list, String camera, int confirm) {
        // Needs the add or remove dialog to be the latest one, so it must follow the click that
        // opens it. Rows load asynchronously, hence the wait for a first child.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(list);
        Backend.waitUntil("the cameras", () -> rows.getChildCount() > 0);
        // Only rows currently attached as children are searched, and every row whose name matches
        // is ticked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (camera.equals(((TextView) rows.getChildAt(i).findViewById(R.id.camera_name)).getText().toString())) {
                rows.getChildAt(i).findViewById(R.id.checkbox_icon).performClick();
            }
        }
        Backend.toastAfter(() -> dialog.findViewById(confirm).performClick());
        // The dialog closing is what the test waits on before reading the toast, which is then the
        // one from this confirm.
        Backend.waitUntil("the list", () -> !ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> favourites(NewFavoriteActivity screen) {
        RecyclerView list = screen.findViewById(R.id.favorite_recycler);
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        // isShown is part of the loop test, so a hidden list with leftover children reads as an
        // empty list.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.camera_name)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addListSnapAndRemoveAFavourite() {
        synchronized (store) {
            // Gives camera index 3 a non-favourite "Home" group for user 1, so the empty view at
            // the start shows that other groups do not count as favourites.
            store.cameras.get(3).userGroups.put(1, new java.util.ArrayList<>(Collections.singletonList("Home")));
        }
        NewFavoriteActivity screen = open();
        Backend.waitUntil("the empty view", () -> screen.findViewById(R.id.con_fav_empty).isShown());

        Backend.click(screen.findViewById(R.id.add_text));
        // Ticking "Dhanmondi Lake" and confirming must write a "Favorite" group under key 1 on
        // camera index 2, as checked just below.
        assertEquals("Camera added to favorite successfully", choose(R.id.recycler_add_list, "Dhanmondi Lake", R.id.btn_add_confirm));
        Backend.waitUntil("the list", () -> favourites(screen).equals(Collections.singletonList("Dhanmondi Lake")));
        synchronized (store) {
            assertEquals(Collections.singletonList("Favorite"), store.cameras.get(2).userGroups.get(1));
        }
        // The add dialog offers each other open camera once (one in two groups too), and no favourite.
        Backend.click(screen.findViewById(R.id.plus_fav));
        List<String> offered = new java.util.ArrayList<>();
        // Reads the adapter's static list instead of the rows, so cameras not laid out on screen
        // are counted too.
        for (FavoritesData camera : AddRemoveFavCamListAdapter.favoritesDataList) offered.add(camera.getCamerasByUser().getName());
        assertEquals(1, Collections.frequency(offered, "Gulshan Circle 1"));
        assertFalse(offered.contains("Dhanmondi Lake"));
        ShadowDialog.getLatestDialog().dismiss();

        // One snap trial left, so the snap button goes straight to SnapActivity rather than
        // through the subscription check.
        new SharedPreferenceManager(screen, KeyString.PREFERENCE_NAME).setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 1);
        Backend.click(screen.findViewById(R.id.snapFav));
        // With nothing selected, snap only shows the ask-to-select toast and starts nothing.
        assertEquals(screen.getString(R.string.ask_for_camera_select), ShadowToast.getTextOfLatestToast());
        Backend.click(screen.findViewById(R.id.select_all));
        Backend.click(screen.findViewById(R.id.snapFav));
        Intent snap = shadowOf(screen).getNextStartedActivity();
        assertEquals(SnapActivity.class.getName(), snap.getComponent().getClassName());
        // The extra maps camera id to selected flag. With "Dhanmondi Lake" as the only favourite
        // and all selected, it is exactly {"103": true}.
        assertEquals(Collections.singletonMap("103", true), snap.getSerializableExtra(KeyString.CAMERA_ID));
        // No stream trial and no payment log: the check asks to subscribe.
        Backend.click(screen.findViewById(R.id.streamFav));
        Backend.waitUntil("the subscribe dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub) != null);

        Backend.click(screen.findViewById(R.id.minus_fav));
        assertEquals("Camera removed from favorite successfully",
                choose(R.id.recycler_remove_list, "Dhanmondi Lake", R.id.btn_remove_confirm));
        // After removing the only favourite, the empty view comes back and the snap button is no
        // longer shown.
        Backend.waitUntil("the empty view", () -> screen.findViewById(R.id.con_fav_empty).isShown());
        assertFalse(screen.findViewById(R.id.snapFav).isShown());
    }

    @Test
    public void withoutTheServerTheOfflineViewShowsAndTryAgainReloads() throws Exception {
        NewFavoriteActivity screen = open();
        Backend.waitUntil("the empty view", () -> screen.findViewById(R.id.con_fav_empty).isShown());
        Backend.withApolloClient(Backend.clientForNowhere(), () -> {
            // The empty view is hidden by hand so that the final wait for it passes only once the
            // later reload shows it again.
            screen.findViewById(R.id.con_fav_empty).setVisibility(View.GONE);
            Backend.click(screen.findViewById(R.id.try_again));
            Backend.waitUntil("the offline view", () -> screen.findViewById(R.id.con_fav_offline).isShown());
            assertEquals("Error Loading favorite List.Try Again", ShadowToast.getTextOfLatestToast());
        });
        // Outside the block the normal client is back, so try again reloads the empty list and the
        // offline view must be gone.
        Backend.click(screen.findViewById(R.id.try_again));
        Backend.waitUntil("the empty view", () -> screen.findViewById(R.id.con_fav_empty).isShown());
        assertTrue(!screen.findViewById(R.id.con_fav_offline).isShown());
    }

    @Test
    public void answersWithErrorsAndNoDataAreToldAsFailures() throws Exception {
        synchronized (store) {
            // Seeds "Dhanmondi Lake" as a favourite the same way an add writes it: "Favorite"
            // under user key 1 on camera index 2.
            store.cameras.get(2).userGroups.put(1, new java.util.ArrayList<>(Collections.singletonList("Favorite")));
        }
        NewFavoriteActivity screen = open();
        Backend.waitUntil("the list", () -> favourites(screen).equals(Collections.singletonList("Dhanmondi Lake")));
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            Backend.click(screen.findViewById(R.id.minus_fav));
            choose(R.id.recycler_remove_list, "Dhanmondi Lake", R.id.btn_remove_confirm);
            // showedToast checks every toast so far, not only the latest. Each failed change is
            // followed by a failed reload, so both messages are awaited.
            Backend.waitUntil("the failures", () -> ShadowToast.showedToast("Camera removed from favorite Failed..Please try again")
                    && ShadowToast.showedToast("Error Loading favorite List.Try Again"));
            Backend.click(screen.findViewById(R.id.plus_fav));
            choose(R.id.recycler_add_list, "Gulshan Circle 1", R.id.btn_add_confirm);
            Backend.waitUntil("the failures", () -> ShadowToast.showedToast("Camera added to favorite Failed..Please try again")
                    && ShadowToast.showedToast("Error Loading favorite List.Try Again"));
        });
    }
}
