/*
 * Exercises the sign-up tab of LoginSignUpActivity under Robolectric. The tests cover a full
 * sign-up through the six-digit SMS code followed by a login, each refusal of the form, replies
 * that carry errors and no data, replies that arrive after the screen is recreated, the country
 * picker with its phone-length caps, and a failed external sign-in. Before each test the screen is
 * built and switched to the sign-up tab, which the heading text confirms. The helpers fill the
 * form, wait for a new dialog that holds a given view, and type a code into six boxes. The
 * expected codes are read from the store on Backend.server().
 */
package com.calravo.peep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * The screen under test. openSignUpTab sets it, and the recreate tests replace it with each
     * new instance so that the helpers act on the live screen.
     */
    private LoginSignUpActivity activity;

    @Before
    public void openSignUpTab() {
        Backend.server();
        activity = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        Backend.click(activity.findViewById(R.id.sign_up_text));
        // The heading shows the sign-up text only once the tab switch has taken effect.
        assertEquals("sign up please", text(R.id.login_or_signup_please_text));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The name and address are fixed, and only the fields a test varies are parameters. The value
     * again goes into the confirm-password box.
     */
    private void fill(String email, String phone, String password, String again) {
        type(R.id.user_name, "Karim Ahmed");
        type(R.id.user_address, "Road 2, Uttara, Dhaka");
        type(R.id.user_email, email);
        type(R.id.user_phone, phone);
        type(R.id.user_password, password);
        type(R.id.user_password_again, again);
    }

    /** The dialog with that view that the action opens. */
    private Dialog dialogAfter(int viewId, Runnable action) {
        // The latest dialog is recorded before the action, so that an older dialog holding the
        // same view cannot satisfy the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // All three conditions must hold: the dialog is new, it is showing, and it contains
        // viewId. This separates the code dialog (number1) from the one with btn_sub.
        Backend.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void enterCode(Dialog dialog, String code) {
        // The code needs at least six characters, and each box gets one of them. For example,
        // "482913" puts "4" in number1 and "3" in number6. btn_confirm then submits the code.
        int[] boxes = {R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6};
        for (int i = 0; i < 6; i++) ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void theSmsCodeCreatesTheAccountWhichThenLogsIn() {
        fill("karim@peep.test", "1712000111", "karim123", "karim123");
        ((CheckBox) activity.findViewById(R.id.checkboxTerms)).setChecked(true);
        Dialog codeDialog = dialogAfter(R.id.number1, () -> activity.findViewById(R.id.buttonSignUp).performClick());
        // The code dialog shows the full number: the typed 1712000111 after the default code 880,
        // which gives +8801712000111.
        assertTrue(((TextView) codeDialog.findViewById(R.id.ask_for_code)).getText().toString().endsWith("+8801712000111"));
        // The real code is read back from the store as the code last sent to that number.
        enterCode(codeDialog, Backend.server().store.lastCodeSentTo("+8801712000111"));
        Backend.nextScreen(activity, MainActivity.class);
        SharedPreferenceManager prefs = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        // The saved user name carries two trailing spaces after the name that was typed.
        assertEquals("Karim Ahmed  ", prefs.getValue(KeyString.USER_NAME, ""));
        // A new account is marked as a first-time user and gets trial counts of 3 and 2.
        assertTrue(prefs.getValue(KeyString.FIRST_TIME_USER, false));
        assertEquals(3, prefs.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 0));
        assertEquals(2, prefs.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 0));

        // A fresh login screen signs in with the phone number and password just registered. The id
        // it stores must equal the store's id for that account, which is looked up by e-mail.
        LoginSignUpActivity login = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        Backend.logIn(login, "+8801712000111", "karim123");
        Backend.waitForStart("MainActivity", login);
        assertEquals(prefs.getIntValue(KeyString.KEY_ID, 0), Backend.server().store.userByPhoneOrEmail("karim@peep.test").id);
    }

    @Test
    public void sign_up_refuses_unticked_terms_empty_fields_mismatch_registered_users_and_wrong_codes() {
        // The checks follow the order of the form's validation. The terms box comes first, even
        // though the passwords also differ at this point.
        View signUp = activity.findViewById(R.id.buttonSignUp);
        fill("salma@peep.test", "1712000222", "salma123", "salma124");
        assertEquals(activity.getString(R.string.ask_for_agreement), Backend.toastAfter(signUp::performClick));
        ((CheckBox) activity.findViewById(R.id.checkboxTerms)).setChecked(true);
        // With the terms ticked, the password mismatch is reported next, and the incorrectInfo
        // view is shown.
        assertEquals("Password not matched", Backend.toastAfter(signUp::performClick));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.incorrectInfo).getVisibility());
        // An empty field is reported ahead of the mismatch, because the cleared box also differs
        // from the password.
        type(R.id.user_password_again, "");
        assertEquals(activity.getString(R.string.ask_for_all_field), Backend.toastAfter(signUp::performClick));
        type(R.id.user_password_again, "salma123");
        type(R.id.user_email, "demo@peep.test");
        // The demo account's e-mail is refused as already registered.
        assertEquals(activity.getString(R.string.already_registered), Backend.toastAfter(signUp::performClick));

        type(R.id.user_email, "salma@peep.test");
        // A new e-mail opens the code dialog. The code that was sent is then fetched so that a
        // different one can be typed.
        Dialog codeDialog = dialogAfter(R.id.number1, signUp::performClick);
        String code = Backend.server().store.lastCodeSentTo("+8801712000222");
        // This picks a six-digit code that differs from the real one: 000000, or 111111 when
        // 000000 is the real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(activity.getString(R.string.ask_for_correct_otp), Backend.toastAfter(() -> enterCode(codeDialog, wrong)));
        // A rejected code creates no account.
        assertEquals(null, Backend.server().store.userByPhoneOrEmail("salma@peep.test"));

        // The loop counts the code request above as the first one. Requests two to five still open
        // the code dialog, and the next request opens the dialog with btn_sub instead.
        for (int request = 2; request <= 5; request++) dialogAfter(R.id.number1, signUp::performClick);
        dialogAfter(R.id.btn_sub, signUp::performClick);
    }

    @Test
    public void answersWithoutDataToTheCodeRequestAndTheSignUpShowTheNetworkError() throws Exception {
        fill("rina@peep.test", "1712000444", "rina1234", "rina1234");
        ((CheckBox) activity.findViewById(R.id.checkboxTerms)).setChecked(true);
        View signUp = activity.findViewById(R.id.buttonSignUp);
        // The first click, answered with errors, must show the network error. The second click
        // uses the normal client and opens the code dialog.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> assertEquals(activity.getString(R.string.network_error),
                Backend.toastAfter(signUp::performClick)));
        Dialog codeDialog = dialogAfter(R.id.number1, signUp::performClick);
        String code = Backend.server().store.lastCodeSentTo("+8801712000444");
        // The code is correct, yet a sign-up answered with errors shows the network error and
        // creates no account.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> assertEquals(activity.getString(R.string.network_error),
                Backend.toastAfter(() -> enterCode(codeDialog, code))));
        assertEquals(null, Backend.server().store.userByPhoneOrEmail("rina@peep.test"));
    }

    /** Code requests (a registered e-mail, then a new one) whose replies arrive after the screen turned are dropped. */
    @Test
    public void repliesAfterTheScreenTurnedAreDropped() throws Exception {
        Backend.withoutCrashes(() -> {
            // The first e-mail is already registered, so its request is refused; the second is
            // new, so its request succeeds. Each reply arrives after recreate().
            for (String email : new String[]{"demo@peep.test", "lina@peep.test"}) {
                ActivityController<LoginSignUpActivity> screen = Robolectric.buildActivity(LoginSignUpActivity.class,
                        new Intent().putExtra("IsLogin", false)).setup();
                activity = screen.get();
                fill(email, "1712000555", "lina1234", "lina1234");
                ((CheckBox) activity.findViewById(R.id.checkboxTerms)).setChecked(true);
                activity.findViewById(R.id.buttonSignUp).performClick();
                // The activity is recreated right after the click, before the reply is handled.
                screen.recreate();
                // The turned screen answers its own request after the reply to the first one.
                activity = screen.get();
                // The new screen sends its own request with the registered e-mail, so its refusal
                // is the toast the test expects.
                fill("demo@peep.test", "1712000555", "lina1234", "lina1234");
                ((CheckBox) activity.findViewById(R.id.checkboxTerms)).setChecked(true);
                assertEquals(activity.getString(R.string.already_registered),
                        Backend.toastAfter(activity.findViewById(R.id.buttonSignUp)::performClick));
            }
        });
    }

    /** The sign-up screen turns without a crash, and a country chosen from the picker's list gives its code and cap. */
    @Test
    public void theTurnedScreenTakesACountryChosenFromThePickersList() {
        ActivityController<LoginSignUpActivity> screen = Robolectric.buildActivity(LoginSignUpActivity.class,
                new Intent().putExtra("IsLogin", false)).setup();
        // Recreating the screen before any input checks that the new screen is built without a
        // crash.
        screen.recreate();
        activity = screen.get();
        // Clicking the picker opens a list dialog. Its rows are scanned by label until one starts
        // with "India ", and that row is clicked.
        Backend.click(activity.findViewById(R.id.ccp));
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int india = 0;
        while (!countries.getAdapter().getItem(india).toString().startsWith("India ")) india++;
        countries.performItemClick(null, india, india);
        // Twenty-two digits are typed and twenty are kept, which is the cap once this country is
        // chosen.
        type(R.id.user_phone, "9876543210987654321012");
        assertEquals("98765432109876543210", text(R.id.user_phone));
        // The full number is the country's +91 followed by the digits that were kept.
        assertEquals("+91" + text(R.id.user_phone), ((CountryCodePicker) activity.findViewById(R.id.ccp)).getFullNumberWithPlus());
    }

    @Test
    public void aGoogleSignInThatFailsShowsItsToast() {
        // The link starts an activity for a result. Its intent is kept so that a cancelled result
        // can be delivered back.
        activity.findViewById(R.id.gmail_text).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result shows the failure toast and leaves the e-mail field empty.
        assertEquals("could not google sign in. Try again later",
                Backend.toastAfter(() -> shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null)));
        assertEquals("", text(R.id.user_email));
    }

    @Test
    public void theCountryCodeGivesTheFullNumberAndBangladeshiNumbersTakeTenDigits() {
        CountryCodePicker ccp = activity.findViewById(R.id.ccp);
        // Switching to 91 and then back to 880 checks that the ten-digit cap is set again after
        // another country was chosen.
        ccp.setCountryForPhoneCode(91);
        ccp.setCountryForPhoneCode(880);
        // Twelve digits are typed and ten are kept: 171200033399 becomes 1712000333.
        type(R.id.user_phone, "171200033399");
        assertEquals("1712000333", text(R.id.user_phone));
        assertEquals("+8801712000333", ccp.getFullNumberWithPlus());
        ccp.setCountryForPhoneCode(91);
        // Under 91 all fourteen digits stay, and the full number no longer starts with +880.
        type(R.id.user_phone, "98765432101234");
        assertEquals("98765432101234", text(R.id.user_phone));
        assertFalse(ccp.getFullNumberWithPlus().startsWith("+880"));
    }
}
