/*
 * Backend replacement: snapshots and live streams of cameras. Cameras are devices, so a snapshot is a plain picture of
 * one colour per camera served by this server, and a live stream is a plain page of this server showing the cameras'
 * latest snapshots.
 */
package com.calravo.peep.server;

import com.sun.net.httpserver.HttpExchange;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MediaApi {

    private final PeepServer server;
    private final Store store;
    /** Each capture's key (its picture's name) with the camera it shows. */
    private final Map<String, Integer> captures = new HashMap<>();
    /** The latest capture of each camera. */
    private final Map<Integer, String> latest = new HashMap<>();
    /** Each stream page's key with the cameras it shows. */
    private final Map<String, List<Store.Camera>> streams = new HashMap<>();

    MediaApi(PeepServer server) {
        this.server = server;
        store = server.store;
        server.route("/snap/", this::picture);
        server.route("/stream/", this::page);
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getScreenCaptures", this::screenCaptures)
                .dataFetcher("getLiveStreamUrl", this::liveStreamUrl);
    }

    /** Open cameras, and those of the user's place unless the owner has paused the user as a viewer. */
    static boolean mayWatch(Store.User user, Store.Camera camera) {
        Store.Viewer viewer = camera.viewer(user.id);
        return camera.isPublic || camera.ownerId == user.id || camera.sharedWithEveryone || viewer != null && !viewer.paused;
    }

    /** The requested cameras that the user may watch, in the order asked for. */
    private List<Store.Camera> watchable(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        List<Store.Camera> cameras = new ArrayList<>();
        if (user == null) return cameras;
        for (Object id : (List<?>) env.getArgument("cameraIds")) {
            Store.Camera camera = id == null ? null : store.camera(((Number) id).intValue());
            if (camera != null && mayWatch(user, camera)) cameras.add(camera);
        }
        return cameras;
    }

    /** The URL of the camera's latest picture; a new capture when asked for a fresh one or when there is none. */
    private String captureUrl(Store.Camera camera, boolean fresh) {
        String key = latest.get(camera.id);
        if (fresh || key == null) {
            key = Store.newKey();
            captures.put(key, camera.id);
            latest.put(camera.id, key);
        }
        return server.baseUrl() + "/snap/" + key + ".png";
    }

    private Object screenCaptures(DataFetchingEnvironment env) {
        boolean fresh = env.getArgument("forceUpdate");
        List<Map<String, Object>> screenshots = new ArrayList<>();
        for (Store.Camera camera : watchable(env)) {
            Map<String, Object> shot = new LinkedHashMap<>();
            shot.put("url", captureUrl(camera, fresh));
            shot.put("cameraId", camera.id);
            shot.put("cameraTitle", camera.name);
            screenshots.add(shot);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("screenshots", screenshots);
        return answer;
    }

    private Object liveStreamUrl(DataFetchingEnvironment env) {
        String key = Store.newKey();
        streams.put(key, watchable(env));
        Map<String, Object> liveStreams = new LinkedHashMap<>();
        liveStreams.put("url", server.baseUrl() + "/stream/" + key);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("liveStreams", liveStreams);
        return answer;
    }

    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/snap/".length()).replace(".png", "");
        Integer cameraId = captures.get(name);
        if (cameraId == null) {
            PeepServer.notFound(exchange, "no such picture");
            return;
        }
        PeepServer.respond(exchange, 200, "image/png",
                PeepServer.png(320, 180, Color.HSBtoRGB((cameraId * 0.17f) % 1, 0.5f, 0.8f)));
    }

    private void page(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><title>Live stream</title></head><body>");
        List<Store.Camera> cameras = streams.get(exchange.getRequestURI().getPath().substring("/stream/".length()));
        if (cameras == null) {
            PeepServer.notFound(exchange, "no such stream");
            return;
        }
        for (Store.Camera camera : cameras) {
            html.append("<h3>").append(camera.name.replace("<", "&lt;")).append("</h3><img width=\"100%\" src=\"")
                    .append(captureUrl(camera, false)).append("\">");
        }
        PeepServer.respond(exchange, 200, "text/html", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
