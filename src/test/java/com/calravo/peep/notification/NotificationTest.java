/*
 * Tests the notifications screen and the unread count behind the badges, using invitations written
 * straight into the backend's store. invite appends a notification for a given user id;
 * unreadCount asks PresentCount with the stored token and user id and waits for its callback. The
 * first test checks that only the signed-in user's notifications are listed newest first, and that
 * opening the list drops the count to zero. The second checks the empty-state text.
 */
package com.calravo.peep.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.notificationCount.PresentCount;
import com.calravo.peep.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The notifications screen and the unread count that the badges show. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** An invitation to cameras for that user, as the access code of the My Place issue gives the invited user. */
    public static Store.Notification invite(int userId, String text) {
        Store store = Backend.server().store;
        synchronized (store) {
            Store.Notification n = new Store.Notification();
            // Ids follow the list length, so they stay unique only while notifications are only
            // ever appended.
            n.id = store.notifications.size() + 1;
            n.userId = userId;
            n.senderName = "Rahim Uddin";
            n.senderPhone = "+8801712345678";
            n.pin = "123456";
            n.text = text;
            store.notifications.add(n);
            return n;
        }
    }

    /** The count that PresentCount gets from the backend for the signed-in user. */
    private static int unreadCount() {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME);
        // Starts at -1, which no real count can be, so the wait below ends only once the callback
        // has run.
        AtomicInteger count = new AtomicInteger(-1);
        new PresentCount(notificationCount -> count.set(notificationCount.getCounter()))
                .getNotificationCount(prefs.getValue(KeyString.KEY_TOKEN, ""), prefs.getIntValue(KeyString.KEY_ID, 0));
        Backend.waitUntil("the count", () -> count.get() >= 0);
        return count.get();
    }

    @Test
    public void theScreenListsTheUsersNotificationsNewestFirstAndMarksThemRead() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        invite(1, "first");
        invite(2, "for another user");
        invite(1, "second");
        // Expects two: the two invitations for user 1, the signed-in demo account; the one for
        // user 2 is not counted.
        assertEquals(2, unreadCount());
        // An answer with errors and no data counts as a failed request: 0.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> assertEquals(0, unreadCount()));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_list);
        // Only the signed-in user's two notifications are listed; the one for user 2 is left out.
        Backend.waitUntil("the notifications", () -> list.getChildCount() == 2);
        // The newest, "second", is at the top; the second row shows the sender as name, comma,
        // phone.
        assertEquals("second", ((TextView) list.getChildAt(0).findViewById(R.id.notification_text)).getText().toString());
        assertEquals("Rahim Uddin, +8801712345678",
                ((TextView) list.getChildAt(1).findViewById(R.id.notification_sender)).getText().toString());
        // Opening the screen marks the listed notifications read, so the count falls to zero.
        assertEquals(0, unreadCount());
        // The notification at index 1, for the other user, stays unread.
        assertFalse(Backend.server().store.notifications.get(1).read);
    }

    @Test
    public void withoutNotificationsTheScreenSaysSo() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "rahim@peep.test");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TextView empty = activity.findViewById(R.id.no_notification);
        // Waits until the empty-state view is actually shown before checking its text.
        Backend.waitUntil("the empty text", empty::isShown);
        assertEquals(activity.getString(R.string.no_notification), empty.getText().toString());
    }
}
