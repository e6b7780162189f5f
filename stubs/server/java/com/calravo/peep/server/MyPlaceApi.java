/*
 * Backend replacement: the viewers of a user's own cameras. An owner makes a PIN for a viewer's phone or e-mail (sent
 * by the SMS gateway stand-in, and as a notification when a user has that phone or e-mail); the user who redeems it
 * becomes a viewer of those cameras; the owner removes, pauses and resumes viewers.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MyPlaceApi {

    private final Store store;

    MyPlaceApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getCamerasWithAccessDetails", this::camerasWithAccessDetails);
        query.dataFetcher("getOtpForCameraAccessRequest", this::accessPin);
        query.dataFetcher("applyOtpForCameraAccessRequest", this::applyPin);
        query.dataFetcher("removeCameraAccessOfUsers", this::removeViewers);
        query.dataFetcher("pauseOrResumeCameraAccessOfUsers", this::pauseOrResumeViewers);
    }

    /** The camera if the user owns it; else null. */
    private Store.Camera owned(Store.User user, int cameraId) {
        Store.Camera camera = store.camera(cameraId);
        return user != null && camera != null && camera.ownerId == user.id ? camera : null;
    }

    /** Of the asked cameras, those that the token's user owns, each with its viewers. */
    private Object camerasWithAccessDetails(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        List<Map<String, Object>> cameras = new ArrayList<>();
        for (Integer id : (List<Integer>) env.getArgument("cameraIds")) {
            Store.Camera camera = id == null ? null : owned(user, id);
            if (camera == null) continue;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("cameraId", camera.id);
            map.put("cameraTitle", camera.name);
            map.put("adminUserId", camera.ownerId);
            List<Map<String, Object>> viewers = new ArrayList<>();
            for (Store.Viewer viewer : camera.viewers) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("name", viewer.name);
                v.put("userRef", viewer.userRef);
                v.put("isPaused", viewer.paused);
                viewers.add(v);
            }
            map.put("userRequest", viewers);
            cameras.add(map);
        }
        return cameras;
    }

    /**
     * A 6-digit PIN for the named viewer's phone or e-mail, if the token's user owns every asked camera: sent by SMS,
     * and as a notification to the user with that phone or e-mail if there is one.
     */
    private Object accessPin(DataFetchingEnvironment env) {
        Store.User owner = store.userForToken(env.getArgument("token"));
        List<Integer> ids = env.getArgument("cameraIds");
        Map<String, Object> answer = Store.result(false);
        answer.put("pin", null);
        if (owner == null || ids.isEmpty()) return answer;
        List<String> titles = new ArrayList<>();
        for (Integer id : ids) {
            Store.Camera camera = id == null ? null : owned(owner, id);
            if (camera == null) return answer;
            titles.add(camera.name);
        }
        Store.AccessPin pin = new Store.AccessPin();
        do {
            pin.pin = store.newCode();
        } while (unused(pin.pin) != null);
        pin.ownerId = owner.id;
        pin.cameraIds.addAll(ids);
        pin.name = env.getArgument("name");
        pin.phoneOrEmail = env.getArgument("phoneOrEmail");
        store.accessPins.add(pin);
        String sender = owner.firstName + " " + owner.lastName;
        String text = sender + " shares " + String.join(", ", titles) + " with you.";
        store.sendSms(pin.phoneOrEmail, text + " Your PIN: " + pin.pin, pin.pin);
        Store.User invited = store.userByPhoneOrEmail(pin.phoneOrEmail);
        if (invited != null) {
            Store.Notification notification = new Store.Notification();
            notification.id = store.notifications.stream().mapToInt(n -> n.id).max().orElse(0) + 1;
            notification.userId = invited.id;
            notification.senderName = sender;
            notification.senderPhone = owner.phone;
            notification.pin = pin.pin;
            notification.text = text;
            store.notifications.add(notification);
        }
        answer.put("result", true);
        answer.put("pin", pin.pin);
        return answer;
    }

    private Store.AccessPin unused(String code) {
        for (Store.AccessPin pin : store.accessPins) if (!pin.used && pin.pin.equals(code)) return pin;
        return null;
    }

    /** Redeems a PIN for the token's user: its cameras are shared with the user. False for an unknown or used PIN. */
    private Object applyPin(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        Store.AccessPin pin = user == null ? null : unused(env.getArgument("pin"));
        if (pin == null) return Store.result(false);
        pin.used = true;
        for (int id : pin.cameraIds) {
            Store.Camera camera = store.camera(id);
            if (camera == null || camera.ownerId != pin.ownerId || CameraApi.isInPlace(user, camera)) continue;
            Store.Viewer viewer = new Store.Viewer();
            viewer.userId = user.id;
            viewer.name = pin.name;
            viewer.userRef = pin.phoneOrEmail;
            camera.viewers.add(viewer);
        }
        return Store.result(true);
    }

    /** The viewers of a camera of the token's user with those refs; null unless each ref names one. */
    private List<Store.Viewer> listed(DataFetchingEnvironment env) {
        Store.Camera camera = owned(store.userForToken(env.getArgument("token")), env.getArgument("cameraId"));
        if (camera == null) return null;
        List<Store.Viewer> viewers = new ArrayList<>();
        for (String ref : (List<String>) env.getArgument("userRefs")) {
            int found = viewers.size();
            for (Store.Viewer viewer : camera.viewers) if (viewer.userRef.equals(ref)) viewers.add(viewer);
            if (viewers.size() == found) return null;
        }
        return viewers;
    }

    private Object removeViewers(DataFetchingEnvironment env) {
        List<Store.Viewer> viewers = listed(env);
        if (viewers == null) return Store.result(false);
        store.camera(env.getArgument("cameraId")).viewers.removeAll(viewers);
        return Store.result(true);
    }

    /** grantAccess false pauses the viewers, true resumes them. */
    private Object pauseOrResumeViewers(DataFetchingEnvironment env) {
        List<Store.Viewer> viewers = listed(env);
        if (viewers == null) return Store.result(false);
        boolean grant = env.getArgument("grantAccess");
        for (Store.Viewer viewer : viewers) viewer.paused = !grant;
        return Store.result(true);
    }
}
