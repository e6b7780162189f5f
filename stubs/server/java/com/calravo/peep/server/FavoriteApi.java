/*
 * Backend replacement: a user's favourite cameras, kept as the user's own group (groupName, "Favorite" in the app) on
 * an open camera; camerasByUser shows that group on the camera to that user only.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.List;

class FavoriteApi {

    private final Store store;

    FavoriteApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("assignGroupToCamera", env -> Store.result(change(env, true)))
                .dataFetcher("removeGroupFromCamera", env -> Store.result(change(env, false)));
    }

    /** Puts the open camera into the user's group, or takes it out; true when that changed something. */
    private boolean change(DataFetchingEnvironment env, boolean add) {
        Store.User user = store.userForToken(env.getArgument("token"), env.getArgument("userId"));
        Store.Camera camera = store.camera(env.getArgument("cameraId"));
        if (user == null || camera == null || !camera.isPublic) return false;
        String group = env.getArgument("groupName");
        List<String> groups = camera.userGroups.computeIfAbsent(user.id, id -> new ArrayList<>());
        return add ? !groups.contains(group) && groups.add(group) : groups.remove(group);
    }
}
