/*
 * Backend replacement: the cameras that a user may see.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CameraApi {

    private final Store store;

    CameraApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("camerasByUser", this::camerasByUser);
    }

    /** The user's own cameras, the Space cameras, and those shared with the user. */
    static boolean isInPlace(Store.User user, Store.Camera camera) {
        return camera.ownerId == user.id || camera.sharedWithEveryone || camera.viewer(user.id) != null;
    }

    /**
     * isPublic true: the open cameras; false: the cameras of the user's place. Each camera carries its groups and
     * the asking user's own groups. The token must belong to the user.
     */
    private Object camerasByUser(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"), env.getArgument("userId"));
        List<Map<String, Object>> cameras = new ArrayList<>();
        if (user == null) return cameras;
        boolean open = env.getArgument("isPublic");
        for (Store.Camera camera : store.cameras) {
            if (open ? camera.isPublic : isInPlace(user, camera)) cameras.add(cameraMap(camera, user));
        }
        return cameras;
    }

    static Map<String, Object> cameraMap(Store.Camera camera, Store.User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", camera.id);
        map.put("name", camera.name);
        map.put("address", camera.address);
        map.put("lat", camera.lat);
        map.put("lon", camera.lon);
        map.put("adminUserId", camera.ownerId);
        map.put("isReachable", camera.reachable);
        List<Map<String, Object>> groups = new ArrayList<>();
        List<String> names = new ArrayList<>(camera.groups);
        names.addAll(camera.userGroups.getOrDefault(user.id, new ArrayList<>()));
        for (String name : names) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", groups.size() + 1);
            group.put("name", name);
            groups.add(group);
        }
        map.put("groups", groups);
        return map;
    }
}
