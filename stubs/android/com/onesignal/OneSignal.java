/*
 * Stand-in for com.onesignal:OneSignal (push service), which no registry serves: there is no push server here.
 * idsAvailable answers at once (on the caller's thread) with a device id generated for the process (a random UUID) and
 * a null push registration id.
 */
package com.onesignal;

import java.util.UUID;

public final class OneSignal {
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private OneSignal() {
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        if (handler != null) {
            handler.idsAvailable(DEVICE_ID, null);
        }
    }
}
