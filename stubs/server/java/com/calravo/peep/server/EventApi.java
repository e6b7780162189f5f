/*
 * Backend replacement: events (created from the owner's cameras or phone; browsed, commented, rated and reported; the
 * owner stops, trashes, restores and deletes them),
 * with the plain pages that their URLs point at: a player page per live event, a recording per archived one and a
 * picture per event.
 */
package com.calravo.peep.server;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EventApi {

    private final PeepServer server;
    private final Store store;

    EventApi(PeepServer server) {
        this.server = server;
        store = server.store;
        server.route("/events/", this::media);
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("allEvents", this::allEvents)
                .dataFetcher("stopEvent", this::stop)
                .dataFetcher("deleteEvent", this::delete)
                .dataFetcher("restoreArchivedEvent", this::restore)
                .dataFetcher("commentInEvent", this::comment)
                .dataFetcher("rateEvent", this::rate)
                .dataFetcher("reportEvent", this::report)
                .dataFetcher("createEvent", this::create);
    }

    /** The last 10 digits of a phone number, so that +880 1812345678 and 01812345678 match. */
    private static String phoneKey(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** Public events, the user's own, and private ones the user's phone is invited to; trashed ones only to the owner. */
    static boolean maySee(Store.User user, Store.Event event) {
        if (event.ownerId == user.id) return true;
        if (event.trashed) return false;
        if (event.isPublic) return true;
        for (String contact : event.contacts) if (phoneKey(contact).equals(phoneKey(user.phone))) return true;
        return false;
    }

    /** The event with that id if the user may see it; null otherwise. */
    private Store.Event visible(Store.User user, int eventId) {
        Store.Event event = event(eventId);
        return user == null || event == null || !maySee(user, event) ? null : event;
    }

    /** The event with that id if the token's user owns it; null otherwise. */
    private Store.Event owned(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        Store.Event event = event(env.getArgument("eventId"));
        return user == null || event == null || event.ownerId != user.id ? null : event;
    }

    private Store.Event event(int id) {
        for (Store.Event event : store.events) if (event.id == id) return event;
        return null;
    }

    private Object allEvents(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        List<Map<String, Object>> events = new ArrayList<>();
        if (user == null) return events;
        for (Store.Event event : store.events) if (maySee(user, event)) events.add(eventMap(event));
        return events;
    }

    /** Only the owner may stop a live event; it is then archived. */
    private Object stop(DataFetchingEnvironment env) {
        Store.Event event = owned(env);
        if (event == null || !event.happening) return Store.result(false);
        event.happening = false;
        return Store.result(true);
    }

    /** isForce false moves the event to the trash; true deletes it for good. Owner only. */
    private Object delete(DataFetchingEnvironment env) {
        Store.Event event = owned(env);
        if (event == null) return Store.result(false);
        if (env.<Boolean>getArgument("isForce")) {
            store.events.remove(event);
        } else {
            event.happening = false;
            event.trashed = true;
        }
        return Store.result(true);
    }

    /** Takes the event back out of the trash and answers its id; an id of 0 when the caller may not. */
    private Object restore(DataFetchingEnvironment env) {
        Store.Event event = owned(env);
        if (event == null) return new LinkedHashMap<>(Collections.singletonMap("id", 0));
        event.trashed = false;
        return eventMap(event);
    }

    private Object comment(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        Store.Event event = visible(user, env.getArgument("eventId"));
        if (event == null) return Store.result(false);
        Store.EventComment comment = new Store.EventComment();
        comment.id = store.events.stream().flatMap(e -> e.comments.stream()).mapToInt(c -> c.id).max().orElse(0) + 1;
        comment.userId = user.id;
        comment.text = env.getArgument("comment");
        event.comments.add(comment);
        return Store.result(true);
    }

    /** A user's new rating replaces the earlier one; the event's rating is the mean of its users' ratings. */
    private Object rate(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        Store.Event event = visible(user, env.getArgument("eventId"));
        double rating = env.<Number>getArgument("rating").doubleValue();
        if (event == null || rating < 0 || rating > 5) return Store.result(false);
        event.ratings.put(user.id, rating);
        return Store.result(true);
    }

    private Object report(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        Store.Event event = visible(user, env.getArgument("eventId"));
        if (event == null) return Store.result(false);
        Store.EventReport report = new Store.EventReport();
        report.userId = user.id;
        report.complainTypeId = env.getArgument("complainTypeId");
        report.text = env.getArgument("text");
        event.reports.add(report);
        return Store.result(true);
    }

    /**
     * Stores a live event of the caller with its devices: the caller's own reachable cameras, or the phone. null when
     * the token is unknown or a device is not one the caller may broadcast from.
     */
    private Object create(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        String devices = env.getArgument("deviceTypes");
        List<Map<String, Object>> list;
        try {
            list = PeepServer.GSON.fromJson(devices, new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (JsonParseException e) {
            return null;
        }
        if (user == null || list == null || list.isEmpty()) return null;
        for (Map<String, Object> device : list) {
            if ("camera".equals(device.get("deviceType"))) {
                Store.Camera camera = String.valueOf(device.get("deviceId")).matches("\\d+")
                        ? store.camera(Integer.parseInt(String.valueOf(device.get("deviceId")))) : null;
                if (camera == null || camera.ownerId != user.id || !camera.reachable) return null;
            } else if (!"mobile".equals(device.get("deviceType"))) {
                return null;
            }
        }
        Store.Event event = new Store.Event();
        event.id = store.events.stream().mapToInt(e -> e.id).max().orElse(0) + 1;
        event.ownerId = user.id;
        event.name = env.getArgument("name");
        event.description = env.getArgument("description");
        event.location = env.getArgument("location");
        event.isPublic = env.getArgument("isPublic");
        event.devices = devices;
        event.category = env.getArgument("category");
        event.contacts = new ArrayList<>(env.<List<String>>getArgument("contacts"));
        event.thumbnail = env.getArgument("thumbnail");
        store.events.add(event);
        return eventMap(event);
    }

    private String url(Store.Event event, String what) {
        return server.baseUrl() + "/events/" + event.id + "/" + what;
    }

    Map<String, Object> eventMap(Store.Event event) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", event.id);
        map.put("name", event.name);
        map.put("description", event.description);
        map.put("category", event.category);
        map.put("locationName", event.location);
        map.put("parentUrl", url(event, "live"));
        map.put("thumbnailUrl", event.thumbnail.startsWith("http") ? event.thumbnail : url(event, "thumb"));
        map.put("isHappening", event.happening);
        map.put("isPopular", event.popular);
        map.put("isTrashed", event.trashed);
        map.put("adminUserId", event.ownerId);
        map.put("rating", event.ratings.values().stream().mapToDouble(Double::doubleValue).average().orElse(0));
        map.put("viewCount", event.viewCount);
        map.put("creator", Store.userMap(store.user(event.ownerId)));
        List<String> archiveUrls = new ArrayList<>();
        if (!event.happening) archiveUrls.add(url(event, "archive.mp4"));
        map.put("archiveUrls", archiveUrls);
        map.put("urls", new ArrayList<>(Collections.singletonList(url(event, "live"))));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Store.EventComment comment : event.comments) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", comment.id);
            item.put("eventId", event.id);
            item.put("userId", comment.userId);
            item.put("comment", comment.text);
            item.put("user", Store.userMap(store.user(comment.userId)));
            comments.add(item);
        }
        map.put("comments", comments);
        return map;
    }

    /** /events/ID/live: a plain player page; /events/ID/archive.mp4: the recording; /events/ID/thumb: its picture. */
    private void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Store.Event event = parts.length == 4 && parts[2].matches("\\d+") ? event(Integer.parseInt(parts[2])) : null;
        if (event == null) {
            PeepServer.notFound(exchange, "No such event");
        } else if (parts[3].equals("live")) {
            String page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                    + "<body style=\"margin:0;background:#000;color:#fff;font-family:sans-serif\"><video controls autoplay"
                    + " muted playsinline poster=\"thumb\" style=\"width:100%\"></video><p>Live: " + event.name
                    + "</p></body></html>";
            PeepServer.respond(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        } else if (parts[3].equals("archive.mp4") && !event.happening) {
            // The stand-in recording: an MP4 file-type box with no tracks (there is no camera to record from).
            byte[] box = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
            PeepServer.respond(exchange, 200, "video/mp4", box);
        } else if (parts[3].equals("thumb")) {
            byte[] picture = picture(event.thumbnail);
            PeepServer.respond(exchange, 200, picture[0] == (byte) 0x89 ? "image/png" : "image/jpeg", picture);
        } else {
            PeepServer.notFound(exchange, "Not found");
        }
    }

    /** The Base64 PNG or JPEG picture that the event was created with; else a plain placeholder picture. */
    private static byte[] picture(String thumbnail) throws IOException {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(thumbnail);
            if (bytes.length > 3 && (bytes[0] == (byte) 0x89 && bytes[1] == 'P' || bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8)) {
                return bytes;
            }
        } catch (IllegalArgumentException notBase64) {
            // the placeholder below
        }
        return PeepServer.png(160, 90, 0x3F51B5);
    }
}
