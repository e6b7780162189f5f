/*
 * openSpace() opens the home screen and taps the bar button whose content description is "Centre
 * button", then returns the Space grid. next() takes the next activity MainActivity started,
 * checks its class, and returns its CAMERA_ID map sorted by key. The first test seeds a cached
 * picture for camera 143 and walks through single and multiple selection. The second turns off
 * sharing with everyone for every camera and restores 143 and 144 in a finally block.
 */
package com.calravo.peep.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.server.Store;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Space, the centre button of the home's bar: the cameras shared with every user. */
@RunWith(RobolectricTestRunner.class)
public class SpaceTest {

    /**
     * Set by openSpace; next() reads started activities from it, so openSpace must run first.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
    }

    private RecyclerView openSpace() {
        main = Backend.openHome(false);
        Backend.click(Backend.view(main.getWindow().getDecorView(), v -> "Centre button".equals(v.getContentDescription())));
        return main.findViewById(R.id.snap_rv_space);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Boolean> next(Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A TreeMap orders the string keys, so toString gives "{143=..., 144=...}" whatever the
        // HashMap's order.
        return new TreeMap<>((HashMap<String, Boolean>) next.getSerializableExtra(KeyString.CAMERA_ID));
    }

    @Test
    public void spaceShowsExactlyTheSpaceCamerasWithTheirPicturesAndOpensTheSelected() {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
        // A blank 4 by 4 bitmap cached under "143" gives Space Cam Hall a picture. 144 has none,
        // so Stage falls back to error_image.
        prefs.setValue("143", Util.encodeTobase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        RecyclerView grid = openSpace();
        Backend.waitUntil("the Space cameras", () -> grid.getChildCount() == 2);
        // The home's tab bar is hidden while Space is shown.
        assertFalse(main.findViewById(R.id.appTab).isShown());
        // Keying the cells by title in a TreeMap makes the title list sorted and easy to compare.
        Map<String, View> cells = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.put(((TextView) grid.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString(), grid.getChildAt(i));
        }
        assertEquals("[Space Cam Hall, Space Cam Stage]", cells.keySet().toString());
        Drawable cached = ((ImageView) cells.get("Space Cam Hall").findViewById(R.id.snapImageItem)).getDrawable();
        Drawable none = ((ImageView) cells.get("Space Cam Stage").findViewById(R.id.snapImageItem)).getDrawable();
        assertNotEquals(R.mipmap.error_image, shadowOf(cached).getCreatedFromResId());
        assertEquals(R.mipmap.error_image, shadowOf(none).getCreatedFromResId());

        // Snap with nothing selected only shows the ask_for_camera_select toast.
        Backend.click(main.findViewById(R.id.btn_snap_space));
        assertEquals(main.getString(R.string.ask_for_camera_select), ShadowToast.getTextOfLatestToast());
        // Selecting Stage shows the snap button. The started SnapActivity gets "Private" and
        // {143=false, 144=true}, so Stage is camera 144.
        Backend.click(cells.get("Space Cam Stage").findViewById(R.id.snapImageItem));
        assertTrue(main.findViewById(R.id.btn_snap_space).isShown());
        Backend.click(main.findViewById(R.id.btn_snap_space));
        // peek leaves the intent in place for next() to take.
        Intent snap = shadowOf(main).peekNextStartedActivity();
        assertEquals("Private", snap.getStringExtra("PreviousActivity"));
        assertEquals("{143=false, 144=true}", next(SnapActivity.class).toString());

        // A long press starts selecting several; select all, then the background clears them.
        cells.get("Space Cam Hall").findViewById(R.id.snapImageItem).performLongClick();
        // Lets the long press's pending work run before select all is tapped.
        Backend.idle();
        Backend.click(main.findViewById(R.id.selectAllText));
        Backend.click(main.findViewById(R.id.btn_stream_space));
        // No stream trial and no payment log, yet Space streams without the check.
        assertEquals("{143=true, 144=true}", next(StreamActivity.class).toString());
        // Tapping the background clears the selection and hides the snap button.
        Backend.click(main.findViewById(R.id.conSpace));
        assertFalse(main.findViewById(R.id.btn_snap_space).isShown());
    }

    @Test
    public void withoutSpaceCamerasSpaceSaysSo() {
        Store store = Backend.server().store;
        synchronized (store) {
            // With no camera shared, opening Space gives the "No space camera available now"
            // toast.
            for (Store.Camera camera : store.cameras) camera.sharedWithEveryone = false;
        }
        try {
            openSpace();
            Backend.waitUntil("the toast", () -> "No space camera available now".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (store) {
                // Restoring sets 143 and 144 shared and every other camera not shared.
                for (Store.Camera camera : store.cameras) camera.sharedWithEveryone = camera.id == 143 || camera.id == 144;
            }
        }
    }
}
