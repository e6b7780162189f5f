/*
 * Robolectric tests of the profile screen, run against the in-process backend from
 * Backend.server() with a fresh user added to its store before each test. A test opens
 * ProfileActivity and unlocks the fields with the edit menu item. It then saves through
 * buttonEdit: on success the app writes the new values to shared preferences and restarts
 * MainActivity with a cleared task. The tests cover an edit that survives a later login, three
 * failing saves, leaving by Up, and a picture taken from the picker through the crop screen into
 * the next save.
 */
package com.calravo.peep.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;
import com.calravo.peep.server.Store;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Set anew by signIn before each test; the assertions compare the screen and the stored
     * preferences with its fields.
     */
    private Store.User user;

    /** A user of its own for each test (the edits change it), signed in. */
    @Before
    public void signIn() {
        // The store is shared by every test in the run, so this test only adds a user of its own
        // and never edits existing ones.
        Store store = Backend.server().store;
        user = new Store.User();
        synchronized (store) {
            // The id is one more than the highest in the store: ids 1 to 5 give 6. getAsInt throws
            // on an empty store. Email and phone are built from the id, so each test's user
            // differs from earlier ones.
            user.id = store.users.stream().mapToInt(u -> u.id).max().getAsInt() + 1;
            user.firstName = "Nadia";
            user.lastName = "Islam";
            user.email = "nadia" + user.id + "@peep.test";
            user.phone = "+88019000000" + user.id;
            user.address = "Road 3, Mirpur, Dhaka";
            user.password = "nadia1234";
            store.users.add(user);
        }
        // Signing in by email must happen before any activity is built, because ProfileActivity
        // fills its fields when it is set up.
        Backend.signIn(RuntimeEnvironment.getApplication(), user.email);
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Green as the crop (a JPEG) keeps it. */
    private static boolean green(int pixel) {
        // The crop comes back as a JPEG, so colours drift. The thresholds leave room for that:
        // green above 200, red below 60, and fully opaque.
        return Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.alpha(pixel) == 255;
    }

    /**
     * A new manager over the same preference name each time reads what the activity has already
     * written.
     */
    private static SharedPreferenceManager prefs() {
        return new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
    }

    /** Unlocks the fields, saves, and waits until MainActivity is restarted. */
    private static void save(ProfileActivity activity) {
        // The menu item unlocks the fields before the click. nextScreen returns the started
        // MainActivity intent, and the flag check shows the old task is dropped.
        shadowOf(activity).clickMenuItem(R.id.menuEdit);
        Backend.click(activity.findViewById(R.id.buttonEdit));
        Intent next = Backend.nextScreen(activity, MainActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void editedNameAndAddressAreStoredAndShownAfterTheNextLogin() {
        // setup() takes the activity through create, start and resume, so the fields are already
        // filled from the signed-in user.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Nadia Islam", text(activity, R.id.userNamePro));
        assertEquals(user.phone, text(activity, R.id.tvPhone));
        assertEquals(user.email, text(activity, R.id.tvEmail));
        assertEquals("Road 3, Mirpur, Dhaka", text(activity, R.id.tvAddress));
        // Name and address stay disabled until the edit menu item is chosen.
        assertFalse(activity.findViewById(R.id.userNamePro).isEnabled());
        assertFalse(activity.findViewById(R.id.tvAddress).isEnabled());

        shadowOf(activity).clickMenuItem(R.id.menuEdit);
        // After unlocking, the name can be edited but the email still cannot.
        assertTrue(activity.findViewById(R.id.userNamePro).isEnabled());
        assertFalse(activity.findViewById(R.id.tvEmail).isEnabled());
        ((TextView) activity.findViewById(R.id.userNamePro)).setText("Nadia Rahman");
        ((TextView) activity.findViewById(R.id.tvAddress)).setText("House 7, Uttara, Dhaka");
        save(activity);
        // The saved name ends with one space, and the assertion holds that exact form.
        assertEquals("Nadia Rahman ", prefs().getValue(KeyString.USER_NAME, ""));
        assertEquals("House 7, Uttara, Dhaka", prefs().getValue(KeyString.ADDRESS, ""));
        // KEY_ID still holds this test's user, so the save did not change who is signed in.
        assertEquals(user.id, prefs().getIntValue(KeyString.KEY_ID, 0));

        // A later login through the login screen brings the new record back.
        prefs().setValue(KeyString.USER_NAME, "");
        // Both cached values are blanked first, so the values shown after the login can only come
        // from the stored backend record.
        prefs().setValue(KeyString.ADDRESS, "");
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        // The login goes through the login screen with the password set in signIn. waitForStart
        // returns once that screen has started its next screen.
        Backend.logIn(login, user.email, "nadia1234");
        Backend.waitForStart("the login", login);
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The trailing space comes back from the backend too, so it is part of the stored record.
        assertEquals("Nadia Rahman ", text(again, R.id.userNamePro));
        assertEquals("House 7, Uttara, Dhaka", text(again, R.id.tvAddress));
    }

    /** Saves through a failing backend: the error shows, the loading ends and nothing is stored. */
    private static void failedSave(ProfileActivity activity) {
        // Each call unlocks the fields again, so the method can run several times on one activity.
        shadowOf(activity).clickMenuItem(R.id.menuEdit);
        // The toast text is matched character for character, so any change to the message string
        // breaks this test.
        assertEquals("Can't connect to server.Maker sure you're connected to internet",
                Backend.toastAfter(() -> Backend.click(activity.findViewById(R.id.buttonEdit))));
        // The loading dialog from the click must be dismissed, not merely hidden behind the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No MainActivity restart follows a failed save.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnreachableBackendAnAnswerWithoutDataAndARefusedTokenShowTheError() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The first save runs with the server URL swapped for closedUrl(), so the request cannot
        // connect.
        Backend.withServerUrl(Backend.closedUrl(), () -> failedSave(activity));
        // The second save gets an answer that carries errors and no data.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> failedSave(activity));
        prefs().setValue(KeyString.KEY_TOKEN, "expired");
        // The third save uses a newly built activity, built after the stored token was replaced
        // with a refused one.
        failedSave(Robolectric.buildActivity(ProfileActivity.class).setup().get());
        // After all three failures the stored name is still the signIn value, without the trailing
        // space a successful save adds.
        assertEquals("Nadia Islam", prefs().getValue(KeyString.USER_NAME, ""));
    }

    @Test
    public void upLeavesTheScreenWithoutUnlockingIt() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Up arrives as the android.R.id.home menu item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // The save button stays INVISIBLE because the edit mode was never entered.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.buttonEdit).getVisibility());
        assertFalse(activity.findViewById(R.id.userNamePro).isEnabled());
    }

    @Test
    public void pickedPictureIsCroppedToASquareShownRoundAndStoredWithTheNextEdit() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menuEdit);
        Backend.click(activity.findViewById(R.id.edit_photo));
        // Tapping the photo while unlocked requests permissions instead of opening the picker at
        // once.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        int denied = PackageManager.PERMISSION_DENIED;
        // Request code 1 answered with both entries denied gives the refusal toast and starts no
        // picker.
        activity.onRequestPermissionsResult(1, asked, new int[]{denied, denied});
        assertEquals("you didn't allow us", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        int granted = PackageManager.PERMISSION_GRANTED;
        // The same request answered as granted starts the ACTION_PICK intent.
        activity.onRequestPermissionsResult(1, asked, new int[]{granted, granted});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 120 x 60 picture, green in its centre square and red at the sides.
        Bitmap picture = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        // The picture is red, and columns 30 to 89 are painted green, which is the centre 60 by 60
        // square of the 120 by 60 image. A square crop centred on it is therefore all green.
        picture.eraseColor(Color.RED);
        for (int x = 30; x < 90; x++) for (int y = 0; y < 60; y++) picture.setPixel(x, y, Color.GREEN);
        // The picture is written as PNG to the cache directory, and its file URI is returned as
        // the picker's result data.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands RESULT_OK and the URI to the activity's result handling for the pick
        // intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The picked picture is passed on to UCropActivity rather than being shown directly.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the very intent the app started, so it sees the app's crop
        // settings.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        cropScreen.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        // The first Button whose text contains "Crop" confirms the crop. get() throws if there is
        // none.
        buttons.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop screen's result intent is fed back to the profile screen as the answer to the
        // crop request.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());

        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.user_image_pro))
                .getDrawable()).getBitmap();
        // The crop is square at the picture's 60 px height, so 60 by 60.
        assertEquals(60, shown.getWidth());
        assertEquals(60, shown.getHeight());
        // The centre pixel (30, 30) comes from the green square.
        assertTrue(green(shown.getPixel(30, 30)));
        // A corner pixel such as (1, 1) is fully transparent because the picture is shown round.
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)));
        // Nothing is stored under IMAGE until the next save.
        assertEquals("", prefs().getValue(KeyString.IMAGE, ""));

        save(activity);
        // After the save, IMAGE holds the picture in base64; decoding it gives the same 60 px
        // square with a green centre.
        Bitmap stored = Util.decodeBase64(prefs().getValue(KeyString.IMAGE, ""));
        assertEquals(60, stored.getWidth());
        assertTrue(green(stored.getPixel(30, 30)));
    }
}
