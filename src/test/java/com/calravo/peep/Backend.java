package com.calravo.peep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apollographql.apollo.ApolloClient;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.server.PeepServer;
import com.calravo.peep.server.Store;
import com.rey.material.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The backend replacement, started once in this JVM for the tests, and waiting for the app's answers; with what the
 * tests share for driving the app's screens.
 */
public final class Backend {

    private static PeepServer server;
    private static Application lastTest;

    private Backend() {
    }

    /**
     * Starts the backend on a free port and points the app at it. Also re-arms ButterKnife's click debounce, whose
     * re-arming message Robolectric drops when a test ends right after a click, and at a test's start frees EventBus
     * and empties the store's payment logs and notifications.
     */
    public static synchronized PeepServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = PeepServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        startOfTest();
        // Each Robolectric sandbox has its own server: the property follows the sandbox in use.
        System.setProperty("peep.server", server.baseUrl() + "/graphql");
        return server;
    }

    /**
     * Once per test (Robolectric makes a new application for each): EventBus posts to the main thread with one message
     * and sends no other while that one waits; Robolectric drops it when a test ends, so it is forgotten here, with the
     * last test's undelivered events. The payment logs and notifications that the last test put into the store go too.
     */
    private static void startOfTest() {
        if (RuntimeEnvironment.getApplication() == lastTest) return;
        lastTest = RuntimeEnvironment.getApplication();
        synchronized (server.store) {
            server.store.paymentLogs.clear();
            server.store.notifications.clear();
        }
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

    /** A user new to the store, who owns no camera. */
    public static Store.User newUser(String name) {
        Store store = server().store;
        Store.User user = new Store.User();
        synchronized (store) {
            user.id = store.users.stream().mapToInt(u -> u.id).max().getAsInt() + 1;
            user.firstName = name;
            user.lastName = "Akter";
            user.email = name.toLowerCase() + user.id + "@peep.test";
            user.phone = String.format("+880155%07d", user.id);
            user.address = "Dhaka";
            user.password = "pass1234";
            store.users.add(user);
        }
        return user;
    }

    /** What test code alone may do: put a paid subscription of the user, running until expiry, into the store. */
    public static Store.PaymentLog paidLog(int userId, long expiry) {
        Store store = server().store;
        Store.PaymentLog log = new Store.PaymentLog();
        synchronized (store) {
            log.id = store.paymentLogs.size() + 1;
            log.userId = userId;
            log.isSubscription = true;
            log.expiry = expiry;
            store.paymentLogs.add(log);
        }
        return log;
    }

    /** What runs while the app talks to another backend; it may throw. */
    public interface Body {
        void run() throws Exception;
    }

    /** Runs the body with the app's one Apollo client swapped for that one, then puts back the one it had. */
    public static void withApolloClient(ApolloClient client, Body body) throws Exception {
        Field field = MyApolloClient.class.getDeclaredField("apolloClient");
        field.setAccessible(true);
        Object before = field.get(null);
        field.set(null, client);
        try {
            body.run();
        } finally {
            field.set(null, before);
        }
    }

    /**
     * Runs the body with the app's endpoint (peep.server) at that URL, the app making its own Apollo client for it,
     * then puts back the endpoint and the client it had.
     */
    public static void withServerUrl(String url, Body body) throws Exception {
        String before = System.getProperty("peep.server");
        System.setProperty("peep.server", url);
        try {
            withApolloClient(null, body);
        } finally {
            System.setProperty("peep.server", before);
        }
    }

    /** An Apollo client for a path of the backend that answers no GraphQL. */
    public static ApolloClient clientForNowhere() {
        return ApolloClient.builder().serverUrl(server().baseUrl() + "/nowhere").okHttpClient(new OkHttpClient()).build();
    }

    /** Runs the body and fails if an exception went uncaught meanwhile on another thread, which crashes the app. */
    public static void withoutCrashes(Body body) throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            body.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** An Apollo client whose every call the backend answers with GraphQL errors and no data, as it answers a refused call. */
    public static ApolloClient clientAnsweringErrors() {
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"data\":null,\"errors\":[{\"message\":\"refused\"}]}")).build()).build();
        return ApolloClient.builder().serverUrl(server().baseUrl() + "/graphql").okHttpClient(http).build();
    }

    /** A GraphQL URL on this machine where nothing listens: a port that was free a moment ago. */
    public static String closedUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/graphql";
        }
    }

    /** The body of the page at the URL. */
    public static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * Starts MainActivity (its window focused, if asked) and waits until the open places show their three tabs: until
     * they are loaded, their loading dialog keeps the bar out of reach.
     */
    public static MainActivity openHome(boolean focused) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        if (focused) controller.windowFocusChanged(true);
        MainActivity main = controller.get();
        waitUntil("the open places", () -> ((TabLayout) main.findViewById(R.id.appTab)).getTabCount() == 3);
        return main;
    }

    /** Types the user and the password into the login screen and taps the sign-in button. */
    public static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.userID)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /** Waits until the activity has started a screen; leaves the screen's intent with the activity. */
    public static void waitForStart(String what, Activity from) {
        waitUntil(what, () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits until the activity has started a screen; takes the screen's intent from the activity and gives it. */
    public static Intent nextScreen(Activity from) {
        waitForStart("the next screen", from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the activity has started a screen, which must be of that class; takes and gives its intent. */
    public static Intent nextScreen(Activity from, Class<? extends Activity> type) {
        waitForStart(type.getSimpleName(), from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Forgets the toasts shown so far, runs the action and waits for a toast; gives its text. */
    public static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view under the root (the root included) that passes the test; null if none does. */
    public static View view(View root, Predicate<View> test) {
        if (!root.isShown()) return null;
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the list out on 1000 x 2000 pixels, so that its rows have their views; gives the list. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The row of the list (laid out first) whose view textId shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /** Runs what the main looper holds, e.g. ButterKnife's re-enabling of clicks after a click. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the screen answer (a ButterKnife click takes no second tap before that). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Asks the shown home page for the count again, as it does on return from another screen; waits for the badge to show it. */
    public static void countAgain(MainActivity main, String count) {
        main.getSupportFragmentManager().findFragmentById(R.id.main_container).onResume();
        waitUntil("the badge", () -> count.equals(((TextView) main.findViewById(R.id.notification_badge)).getText().toString()));
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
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
