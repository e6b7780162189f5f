package com.calravo.peep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.server.PeepServer;
import com.calravo.peep.server.Store;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/** The backend replacement, started once in this JVM for the tests, and waiting for the app's answers. */
public final class Backend {

    private static PeepServer server;
    private static Application lastTest;

    private Backend() {
    }

    /**
     * Starts the backend on a free port and points the app at it. Also re-arms ButterKnife's click debounce, whose
     * re-arming message Robolectric drops when a test ends right after a click, and frees EventBus at a test's start.
     */
    public static synchronized PeepServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        startOfTest();
        if (server == null) {
            try {
                server = PeepServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox has its own server: the property follows the sandbox in use.
        System.setProperty("peep.server", server.baseUrl() + "/graphql");
        return server;
    }

    /**
     * Once per test (Robolectric makes a new application for each): EventBus posts to the main thread with one message
     * and sends no other while that one waits; Robolectric drops it when a test ends, so it is forgotten here, with the
     * last test's undelivered events.
     */
    private static void startOfTest() {
        if (RuntimeEnvironment.getApplication() == lastTest) return;
        lastTest = RuntimeEnvironment.getApplication();
        try {
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object mainThreadPoster = poster.get(EventBus.getDefault());
            Field active = mainThreadPoster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            Field queue = mainThreadPoster.getClass().getDeclaredField("queue");
            queue.setAccessible(true);
            synchronized (mainThreadPoster) {
                Object pending = queue.get(mainThreadPoster);
                Method poll = pending.getClass().getDeclaredMethod("poll");
                poll.setAccessible(true);
                while (poll.invoke(pending) != null) {
                    // drops the last test's undelivered events
                }
                active.setBoolean(mainThreadPoster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores a session of that user in the app's preferences, as a login through the login screen does (no free
     * trials left, not a first-time user); gives the user.
     */
    public static Store.User signIn(Context context, String email) {
        Store store = server().store;
        Store.User user;
        String token;
        synchronized (store) {
            user = store.userByPhoneOrEmail(email);
            token = store.newSession(user);
        }
        SharedPreferenceManager prefs = new SharedPreferenceManager(context, KeyString.PREFERENCE_NAME);
        prefs.setValue(KeyString.KEY_TOKEN, token);
        prefs.setValue(KeyString.KEY_ID, user.id);
        prefs.setValue(KeyString.USER_NAME, user.firstName + " " + user.lastName);
        prefs.setValue(KeyString.EMAIL, user.email);
        prefs.setValue(KeyString.PHONE_NUMBER, user.phone);
        prefs.setValue(KeyString.ADDRESS, user.address);
        prefs.setValue(KeyString.FIRST_TIME_USER, false);
        prefs.setValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 0);
        prefs.setValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 0);
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
