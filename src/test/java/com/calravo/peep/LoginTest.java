/*
 * Drives the login screen under Robolectric, with Backend.server() called before each test and
 * ahead of any activity being built. The tests cover a good login, a wrong password, a reply that
 * has no data, and replies that arrive after the screen is recreated. Most tests reach the login
 * screen through start(), log in with Backend.logIn, and then check the toast text, the next
 * started activity or the session saved in the preferences.
 */
package com.calravo.peep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startBackend() {
        Backend.server();
    }

    /** The app starts at MainActivity, which without a session hands over to the login screen. */
    private LoginSignUpActivity start() {
        // setup() runs the lifecycle up to resumed, so MainActivity has already started its next
        // screen by the time get() returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric removes this intent from the queue of started activities, so a later call
        // sees only activities started after it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the intent MainActivity started, so any extras
        // MainActivity put on it reach the screen.
        return Robolectric.buildActivity(LoginSignUpActivity.class, next).setup().get();
    }

    @Test
    public void demoUserLogsInAndMainActivityOpens() {
        LoginSignUpActivity activity = start();
        Backend.logIn(activity, "demo@peep.test", "demo1234");
        Backend.nextScreen(activity, MainActivity.class);
        // A session counts as opened when the preferences hold a non-empty token, the user id 1,
        // and a token that the store maps back to a user.
        SharedPreferenceManager prefs = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        assertFalse(prefs.getValue(KeyString.KEY_TOKEN, "").isEmpty());
        assertEquals(1, prefs.getIntValue(KeyString.KEY_ID, 0));
        assertNotNull(Backend.server().store.userForToken(prefs.getValue(KeyString.KEY_TOKEN, "")));
    }

    @Test
    public void wrongPasswordShowsTheErrorToast() {
        LoginSignUpActivity activity = start();
        // The toast after the login must be the wrong-password string, and no screen may open.
        assertEquals(activity.getString(R.string.ask_correct_password),
                Backend.toastAfter(() -> Backend.logIn(activity, "+8801812345678", "wrong")));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAnswerWithoutDataShowsTheNetworkErrorAndEndsTheLoading() throws Exception {
        LoginSignUpActivity activity = start();
        // Inside this block the client is clientAnsweringErrors(), so the login reply carries
        // errors and no data.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> assertEquals(activity.getString(R.string.network_error),
                Backend.toastAfter(() -> Backend.logIn(activity, "demo@peep.test", "demo1234"))));
        // The loading dialog that the login opened must be closed again and not left over the
        // form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** Replies (a login, then a refusal) that arrive after the screen turned, its login form gone, are dropped. */
    @Test
    public void repliesAfterTheScreenTurnedAreDropped() throws Exception {
        // The screen is built directly rather than through start(), so that its controller is kept
        // for recreate().
        ActivityController<LoginSignUpActivity> screen = Robolectric.buildActivity(LoginSignUpActivity.class).setup();
        Backend.withoutCrashes(() -> {
            // The first password succeeds and the second fails, so both a login reply and a
            // refusal reach a recreated screen.
            for (String password : new String[]{"demo1234", "wrong"}) {
                Backend.logIn(screen.get(), "demo@peep.test", password);
                // recreate() destroys the activity and builds a new one while the reply to the
                // first form may still be pending.
                screen.recreate();
                // The turned screen's own refusal comes after the reply to the first form.
                assertEquals(screen.get().getString(R.string.ask_correct_password),
                        Backend.toastAfter(() -> Backend.logIn(screen.get(), "demo@peep.test", "wrong")));
            }
        });
    }
}
