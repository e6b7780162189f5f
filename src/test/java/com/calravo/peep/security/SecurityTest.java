/*
 * One Robolectric test signs in the demo user, opens SecurityActivity, and checks the action bar
 * title against the security_activity_title string.
 */
package com.calravo.peep.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void showsItsTitleAndUpLeaves() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals(activity.getString(R.string.security_activity_title),
                ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        // Up is sent as the android.R.id.home menu item, and the screen must finish on it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
