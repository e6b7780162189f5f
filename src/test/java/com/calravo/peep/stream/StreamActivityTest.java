/*
 * start() signs in the demo user, sets two stream trials, and starts StreamActivity with four
 * cameras, 101 marked false. webView() searches the view tree depth first and returns the first
 * WebView it finds, or null. One test waits for the WebView's page under the backend's /stream/
 * path and checks which camera names that page holds. The other gives an answer with errors and no
 * data, and expects the network_error toast with no trial used.
 */
package com.calravo.peep.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** StreamActivity as the selecting screens start it, with the CAMERA_ID map. */
@RunWith(RobolectricTestRunner.class)
public class StreamActivityTest {

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Every test reads and writes the same preferences as the activity.
     */
    private final SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);

    private StreamActivity start() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        // Two trials are set so the tests can tell whether one was used.
        prefs.setValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 2);
        HashMap<String, Boolean> cameras = new HashMap<>();
        cameras.put("103", true);
        cameras.put("104", true);
        // 101 is selected as false, so it must not be on the stream page.
        cameras.put("101", false);
        cameras.put("108", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamActivity.class)
                .putExtra(KeyString.CAMERA_ID, cameras).putExtra("PreviousActivity", "Open");
        return Robolectric.buildActivity(StreamActivity.class, intent).setup().get();
    }

    @Test
    public void theStreamPageOfTheSelectedCamerasLoadsAndUsesATrial() throws Exception {
        StreamActivity activity = start();
        WebView web = webView(activity.getWindow().getDecorView());
        // The wait ends once the WebView has loaded any URL.
        Backend.waitUntil("the stream page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The trial count falls from 2 to 1 when the page loads.
        assertEquals(1, prefs.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 3));
        assertTrue(web.isShown());
        // The rating, comment, report and share views all stay hidden on this screen.
        for (int id : new int[]{R.id.rating_event_view, R.id.comment_number_text, R.id.tv_report, R.id.share_icon, R.id.ed_comment, R.id.btn_comment}) {
            assertFalse(activity.findViewById(id).isShown());
        }

        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(Backend.server().baseUrl() + "/stream/"));
        // The page is fetched from the backend so its text can be checked. It names Dhanmondi Lake
        // and Gulshan Circle 1, but neither Farmgate Crossing nor Rahim Garage.
        String page = Backend.fetch(url);
        assertTrue(page.contains("Dhanmondi Lake") && page.contains("Gulshan Circle 1"));
        assertTrue(!page.contains("Farmgate Crossing") && !page.contains("Rahim Garage"));
    }

    @Test
    public void anAnswerWithErrorsAndNoDataIsToldAndUsesNoTrial() throws Exception {
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            StreamActivity activity = start();
            Backend.waitForToast(activity.getString(R.string.network_error));
        });
        // The count is still the 2 set in start(), so a failed answer uses no trial.
        assertEquals(2, prefs.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 3));
    }
}
