package com.calravo.peep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.server.PeepServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's start under Robolectric (the README's start command, not a test): launches the launcher activity
 * against the backend at peep.server, starting the backend replacement in this JVM when none answers there, then
 * prints the texts on the screen and writes a PNG of it under target/. With -Dpeep.email and -Dpeep.password it
 * also types them into the login screen, clicks the sign-in button and shows the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String endpoint = System.getProperty("peep.server", "http://localhost:4000/graphql");
        if (!answers(endpoint)) {
            PeepServer server = PeepServer.start(new URL(endpoint).getPort());
            System.out.println("Started the backend replacement at " + server.baseUrl());
        }
        System.setProperty("peep.server", endpoint);
        Activity screen = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        show(screen, "app-start.png");
        String email = System.getProperty("peep.email");
        if (email != null) {
            Backend.logIn(screen, email, System.getProperty("peep.password", ""));
            Backend.waitForStart("the next screen", screen);
            Activity next = follow(screen);
            settle();
            show(next, "app-after-login.png");
        }
    }

    private static boolean answers(String endpoint) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setConnectTimeout(1000);
            connection.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Lets the screen's loads from the backend arrive for a few seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Backend.idle();
            Thread.sleep(100);
        }
    }

    /** Opens each activity that the current one started, as Android would. */
    private static Activity follow(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                break;
            }
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        return activity;
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("shot.dir", "target"), png);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) System.out.println(text);
            else if (hint != null) System.out.println("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
