/*
 * Robolectric tests of the password reset flow against the backend replacement. The screen is
 * reached from the login screen's link; a phone number asks for a PIN, and ChangePassActivity uses
 * that PIN to set a new password. The tests check a full reset that ends in a login, the warning
 * for an unknown phone, a refused wrong PIN, the limit dialog after repeated requests, a data-less
 * answer shown as a network error, and the two links back to the login screen.
 */
package com.calravo.peep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calravo.peep.changPassword.ChangePassActivity;
import com.calravo.peep.forgetPassword.ForgetPasswordActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;
import com.calravo.peep.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private ForgetPasswordActivity activity;

    /** Opens the screen from the login screen's link. */
    @Before
    public void openFromTheLoginScreen() {
        // Starts the backend replacement and clears its per-test state before any screen sends a
        // query.
        Backend.server();
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        login.findViewById(R.id.forgetPass).performClick();
        // Takes the intent from the login screen so the test can open the screen the link asked
        // for.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    @Test
    public void theSmsPinSetsANewPasswordThatLogsIn() {
        ((EditText) activity.findViewById(R.id.user_phone)).setText("1912345678");
        activity.findViewById(R.id.btn_reset).performClick();
        // Waits for the asynchronous answer; the request counts as successful only once it starts
        // ChangePassActivity.
        Intent change = Backend.nextScreen(activity, ChangePassActivity.class);
        // The PIN typed next is the one the store recorded for +8801912345678, which is the typed
        // digits with +880 before them.
        ChangePassActivity changePass = Robolectric.buildActivity(ChangePassActivity.class, change).setup().get();
        ((EditText) changePass.findViewById(R.id.reset_pin)).setText(Backend.server().store.lastCodeSentTo("+8801912345678"));
        ((EditText) changePass.findViewById(R.id.new_password)).setText("space5678");
        changePass.findViewById(R.id.btn_change_password).performClick();
        Intent login = Backend.nextScreen(changePass, LoginSignUpActivity.class);
        // IsLogin true makes the login screen open on its login tab.
        assertTrue(login.getBooleanExtra("IsLogin", false));

        LoginSignUpActivity loginScreen = Robolectric.buildActivity(LoginSignUpActivity.class, login).setup().get();
        Backend.logIn(loginScreen, "space@peep.test", "space5678");
        // Logging in with the new password counts as working as soon as any next screen starts.
        Backend.nextScreen(loginScreen);
    }

    @Test
    public void anUnknownPhoneShowsTheWarningAWrongPinIsRefusedAndTooManyRequestsShowTheLimit() {
        ((EditText) activity.findViewById(R.id.user_phone)).setText("1300000000");
        activity.findViewById(R.id.btn_reset).performClick();
        // An unknown number only shows the warning, and no screen may be started.
        Backend.waitUntil("the warning", () -> activity.findViewById(R.id.incorrectInfo).getVisibility() == View.VISIBLE);
        assertFalse(shadowOf(activity).peekNextStartedActivity() != null);

        Store.User rahim = Backend.server().store.userByPhoneOrEmail("rahim@peep.test");
        ChangePassActivity changePass = Robolectric.buildActivity(ChangePassActivity.class,
                new Intent().putExtra("phone", rahim.phone)).setup().get();
        ((EditText) changePass.findViewById(R.id.reset_pin)).setText("123");
        ((EditText) changePass.findViewById(R.id.new_password)).setText("other");
        assertEquals(changePass.getString(R.string.ask_for_correct_pin),
                Backend.toastAfter(() -> changePass.findViewById(R.id.btn_change_password).performClick()));
        // The refused PIN must leave the stored password unchanged.
        assertEquals("rahim1234", rahim.password);

        ((EditText) activity.findViewById(R.id.user_phone)).setText("1712345678");
        // Requests one to five each start a screen, and nextScreen takes each intent so the next
        // wait sees only a new start. The sixth request gets the limit dialog, recognised by its
        // btn_sub view.
        for (int request = 1; request <= 5; request++) {
            activity.findViewById(R.id.btn_reset).performClick();
            Backend.nextScreen(activity);
        }
        activity.findViewById(R.id.btn_reset).performClick();
        Backend.waitUntil("the limit dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub) != null);
    }

    @Test
    public void anAnswerWithoutDataShowsTheNetworkErrorAndNoWarning() throws Exception {
        ((EditText) activity.findViewById(R.id.user_phone)).setText("1912345678");
        // Every answer from this client carries errors and no data, so the reset must show
        // network_error as a toast.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> assertEquals(activity.getString(R.string.network_error),
                Backend.toastAfter(() -> activity.findViewById(R.id.btn_reset).performClick())));
        // The warning stays INVISIBLE because a data-less answer is not taken as an unknown phone.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.incorrectInfo).getVisibility());
    }

    @Test
    public void theLinksOpenTheLoginAndTheSignUpTabs() {
        activity.findViewById(R.id.tvSignUp).performClick();
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        // IsLogin false picks the sign-up tab, which the opened screen confirms with its heading
        // text.
        assertFalse(signUp.getBooleanExtra("IsLogin", true));
        LoginSignUpActivity screen = Robolectric.buildActivity(LoginSignUpActivity.class, signUp).setup().get();
        assertEquals("sign up please", ((android.widget.TextView) screen.findViewById(R.id.login_or_signup_please_text)).getText().toString());
        activity.findViewById(R.id.tvSignIn).performClick();
        // The sign-up intent was already taken, so this reads the sign-in link's new intent, which
        // carries IsLogin true.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("IsLogin", false));
    }
}
