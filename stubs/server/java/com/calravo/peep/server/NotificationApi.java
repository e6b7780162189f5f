/*
 * Backend replacement: a user's notifications (the camera-access invitations) and their unread count.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NotificationApi {

    private final Store store;

    NotificationApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getNotificationsCountOfUser", this::count)
                .dataFetcher("getNotificationsOfUser", this::notifications);
    }

    /** The number of the user's unread notifications (0 for a token of another user). */
    private Object count(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"), env.getArgument("userId"));
        int count = 0;
        for (Store.Notification n : store.notifications) if (user != null && n.userId == user.id && !n.read) count++;
        return Store.result(count);
    }

    /** The user's notifications, newest first, as they were before this call; the call marks them read. */
    private Object notifications(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"), env.getArgument("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (user == null) return list;
        for (Store.Notification n : store.notifications) {
            if (n.userId != user.id) continue;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", n.id);
            map.put("text", n.text);
            map.put("senderName", n.senderName);
            map.put("senderPhone", n.senderPhone);
            map.put("pin", n.pin);
            map.put("read", n.read);
            list.add(0, map);
            n.read = true;
        }
        return list;
    }
}
