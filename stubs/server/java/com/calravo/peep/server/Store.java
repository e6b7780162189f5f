/*
 * The in-memory state of the backend replacement, seeded at start from stubs/server/seed.json. Everything else is
 * made by the app's own calls.
 */
package com.calravo.peep.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class User {
        public int id;
        public String firstName, lastName, email, phone, address, password;
    }

    public static class Camera {
        public int id;
        public String name, address;
        public double lat, lon;
        public boolean isPublic;
        public int ownerId;
        /** Space cameras: shared with every user. */
        public boolean sharedWithEveryone;
        /** Groups that every user sees on the camera. */
        public List<String> groups = new ArrayList<>();
        /** Each user's own groups on the camera (e.g. "Favorite"), by user id. */
        public Map<Integer, List<String>> userGroups = new HashMap<>();
        /** The users that the owner shared the camera with. */
        public List<Viewer> viewers = new ArrayList<>();
        /** Whether the camera answers (is live). */
        public boolean reachable = true;

        /** The user's entry among the viewers; null if the camera is not shared with that user. */
        public Viewer viewer(int userId) {
            for (Viewer viewer : viewers) if (viewer.userId == userId) return viewer;
            return null;
        }
    }

    public static class Viewer {
        public int userId;
        public String name, userRef;
        public boolean paused;
    }

    /** A message to a user, e.g. an invitation to a camera with its PIN. */
    public static class Notification {
        public int id, userId;
        public String senderName, senderPhone, pin, text;
        public boolean read;
    }

    /** A PIN that an owner made for a viewer: redeemed once, it shares the cameras with the user who redeems it. */
    public static class AccessPin {
        public String pin, name, phoneOrEmail;
        public int ownerId;
        public List<Integer> cameraIds = new ArrayList<>();
        public boolean used;
    }

    /** A payment of a subscription package; only test code may store a paid one. */
    public static class PaymentLog {
        public int id, userId, packageId;
        public boolean isSubscription;
        public String phoneNo, txId, methods, promoCode;
        /** The end of the subscription, in milliseconds since 1970. */
        public long expiry;
    }

    /** An event: a broadcast from the owner's cameras or phone, archived once it is stopped. */
    public static class Event {
        public int id, ownerId, viewCount;
        public String name, description, category, location;
        /** As it was sent: a URL, a Base64 picture, or anything else for the placeholder picture. */
        public String thumbnail = "";
        /** The deviceTypes JSON that the event was created with. */
        public String devices = "[]";
        public boolean isPublic, happening = true, popular, trashed;
        /** The phone numbers of the viewers invited to a private event. */
        public List<String> contacts = new ArrayList<>();
        /** Each user's rating (0 to 5), by user id. */
        public Map<Integer, Double> ratings = new HashMap<>();
        public List<EventComment> comments = new ArrayList<>();
        public List<EventReport> reports = new ArrayList<>();
    }

    public static class EventComment {
        public int id, userId;
        public String text;
    }

    public static class EventReport {
        public int userId, complainTypeId;
        public String text;
    }

    public static class Package {
        public int subscriptionID;
        /** "ssl" for the card packages, "robi" for the mobile operator's. */
        public String kind;
        public String subscriptionName, description;
        public int subscriptionDuration;
        public double amount;
    }

    /** A text message that the SMS gateway stand-in "sent": it is printed and kept here. */
    public static class Sms {
        public final String to, text, code;

        Sms(String to, String text, String code) {
            this.to = to;
            this.text = text;
            this.code = code;
        }
    }

    public static class Seed {
        public List<User> users = new ArrayList<>();
        public List<Camera> cameras = new ArrayList<>();
        public List<Package> packages = new ArrayList<>();
        public List<Event> events = new ArrayList<>();
    }

    public final List<User> users;
    public final List<Camera> cameras;
    public final List<Package> packages;
    public final List<Event> events;
    public final List<Notification> notifications = new ArrayList<>();
    public final List<PaymentLog> paymentLogs = new ArrayList<>();
    public final List<AccessPin> accessPins = new ArrayList<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final List<Sms> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private Store(Seed seed) {
        users = seed.users;
        cameras = seed.cameras;
        packages = seed.packages;
        events = seed.events;
    }

    static Store seeded() {
        return new Store(new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), Seed.class));
    }

    /** The user of a session token; null for an unknown token. */
    public User userForToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    /** The user of the token if it is the user with that id; else null. */
    public User userForToken(String token, int userId) {
        User user = userForToken(token);
        return user != null && user.id == userId ? user : null;
    }

    public User user(int id) {
        for (User user : users) if (user.id == id) return user;
        return null;
    }

    /** The user with this e-mail or phone; null if none. */
    public User userByPhoneOrEmail(String phoneOrEmail) {
        for (User user : users) {
            if (user.phone.equals(phoneOrEmail) || user.email.equalsIgnoreCase(phoneOrEmail)) return user;
        }
        return null;
    }

    public Camera camera(int id) {
        for (Camera camera : cameras) if (camera.id == id) return camera;
        return null;
    }

    public String newSession(User user) {
        String token = newKey();
        sessions.put(token, user.id);
        return token;
    }

    /** A new random key of 32 hex digits, for tokens and the names of pages and pictures. */
    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** Sends a code by SMS: the gateway stand-in prints it and keeps it in the outbox. */
    public void sendSms(String to, String text, String code) {
        outbox.add(new Sms(to, text, code));
        System.out.println("SMS to " + to + ": " + text);
    }

    /** The code of the last SMS sent to that number or address; null if none. */
    public synchronized String lastCodeSentTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equals(to)) return outbox.get(i).code;
        }
        return null;
    }

    /** The fields of a user that the app reads. */
    public static Map<String, Object> userMap(User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", user.id);
        map.put("firstName", user.firstName);
        map.put("lastName", user.lastName);
        map.put("email", user.email);
        map.put("phone", user.phone);
        map.put("address", user.address);
        return map;
    }

    public static Map<String, Object> result(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("result", value);
        return map;
    }
}
