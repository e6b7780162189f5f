package com.calravo.peep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calravo.peep.server.PeepServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The backend replacement, started once in this JVM for the tests, and waiting for the app's answers. */
public final class Backend {

    private static PeepServer server;

    private Backend() {
    }

    /** Starts the backend on a free port and points the app at it. */
    public static synchronized PeepServer server() {
        if (server == null) {
            try {
                server = PeepServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("peep.server", server.baseUrl() + "/graphql");
        }
        return server;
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
