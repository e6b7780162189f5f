/*
 * Drives the viewer-management screens under Robolectric against the backend's store. An owner
 * sends a six-character PIN for chosen cameras, the invited user redeems it from a notification,
 * and the owner then pauses, resumes and removes that viewer. setUp runs before each test and
 * makes two users and two cameras owned by the first. The helpers start a screen with the same
 * camera-id map the owner's menu passes, wait for its asynchronous lists to fill, and find rows by
 * their text. The other tests cover validation toasts, one-time PINs, selections left over after a
 * failed pause, quick taps, error answers and owner-only visibility.
 */
package com.calravo.peep.myplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calravo.peep.AddViewer.AddViewerActivity;
import com.calravo.peep.Backend;
import com.calravo.peep.PauseResumeViewer.PauseViewer;
import com.calravo.peep.PauseResumeViewer.ResumeActivity;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.addCameraAccess.AddCamAccessActivity;
import com.calravo.peep.deleteViewer.DeleteViewerActivity;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.server.Store;
import com.calravo.peep.snap.SnapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The viewers of one's own cameras: PINs, adding a camera with a PIN, pausing, resuming and removing viewers. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * Shared with the app's backend; every read or change below holds its monitor so the backend
     * never sees it half-updated.
     */
    private Store store;
    private Store.User owner, viewer;
    /**
     * Both cameras belong to owner; viewer starts with access to neither.
     */
    private Store.Camera gate, shop;
    /**
     * An empty list, compared against lists of names or cameras that should show nothing.
     */
    private final List<String> none = new ArrayList<>();

    /** An owner with two private cameras and a second user, both new to the store. */
    @Before
    public void setUp() {
        store = Backend.server().store;
        // Creating users and adding cameras while holding the lock keeps the max-id scan in
        // camera() and the add from interleaving with backend work.
        synchronized (store) {
            owner = Backend.newUser("Selina");
            viewer = Backend.newUser("Karim");
            gate = camera(owner, "Selina Gate");
            shop = camera(owner, "Selina Shop");
        }
    }

    private Store.Camera camera(Store.User owner, String name) {
        Store.Camera camera = new Store.Camera();
        // The new id is one past the largest id in the store, so two calls in a row give
        // consecutive ids. The store must already hold at least one camera, or getAsInt throws
        // NoSuchElementException.
        camera.id = store.cameras.stream().mapToInt(c -> c.id).max().getAsInt() + 1;
        camera.name = name;
        camera.address = "Dhaka";
        camera.lat = 23.75;
        camera.lon = 90.39;
        camera.ownerId = owner.id;
        store.cameras.add(camera);
        return camera;
    }

    private static void signIn(Store.User user) {
        // Signs in through the application context, so the screens built afterwards act as this
        // user.
        Backend.signIn(RuntimeEnvironment.getApplication(), user.email);
    }

    /** A screen started as My Place's menu starts it: with the user's own cameras. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Store.Camera... cameras) {
        HashMap<String, Boolean> map = new HashMap<>();
        // Keys are camera ids as strings and every value is false, unlike pictures(), which passes
        // true for its one camera.
        for (Store.Camera camera : cameras) map.put(String.valueOf(camera.id), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(KeyString.CAMERA_ID, map);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The texts (view textId) of the rows of a list. */
    private static List<String> texts(Activity activity, int listId, int textId) {
        // A RecyclerView only creates holders for laid-out positions, and
        // findViewHolderForAdapterPosition returns null for the rest, so the list is laid out
        // before the rows are read.
        RecyclerView list = Backend.laidOut(activity.findViewById(listId));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The camera strip of a viewer screen, once loaded. */
    private static void waitForCameras(Activity activity, int listId, int count) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter is null until the screen's cameras have loaded, so the check waits for an
        // adapter as well as the expected row count. A count of 0 thus still needs a loaded, empty
        // adapter.
        Backend.waitUntil("cameras", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Taps a camera of the strip, ticks the viewer and taps the button. */
    private static void tickAndSend(Activity activity, int strip, int names, int button, Store.Camera camera, String who) {
        // The camera is tapped first because that loads its viewers into the names list; only then
        // does the row for who exist to be ticked.
        Backend.row(activity.findViewById(strip), R.id.textViewTitle, camera.name).performClick();
        Backend.row(activity.findViewById(names), R.id.userNameDel, who).findViewById(R.id.userCheckDel).performClick();
        Backend.click(activity.findViewById(button));
    }

    /** The names in a viewer list after tapping a camera of the strip. */
    private static List<String> viewersShown(Activity activity, int strip, int names, Store.Camera camera) {
        // Shows the tapped camera's viewers before reading them; an empty result means the camera
        // has none in this screen's state.
        Backend.row(activity.findViewById(strip), R.id.textViewTitle, camera.name).performClick();
        return texts(activity, names, R.id.userNameDel);
    }

    /** How many pictures the signed-in user gets of the camera, from the snapshot screen as My Place starts it. */
    private static int pictures(Store.Camera camera) {
        HashMap<String, Boolean> map = new HashMap<>();
        map.put(String.valueOf(camera.id), true);
        // Opens the snapshot screen the way My Place does, with this camera's id marked true and
        // "Private" as the previous screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapActivity.class)
                .putExtra(KeyString.CAMERA_ID, map).putExtra("PreviousActivity", "Private");
        RecyclerView list = Robolectric.buildActivity(SnapActivity.class, intent).setup().get().findViewById(R.id.snap_rv);
        // The count is read only once an adapter is set, so it reflects loaded pictures rather
        // than a screen still waiting.
        Backend.waitUntil("pictures", () -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }

    private Store.Notification notificationOf(Store.User user) {
        synchronized (store) {
            // reduce keeps the last match, so the newest notification in list order for the user
            // is returned; null when the user has none.
            return store.notifications.stream().filter(n -> n.userId == user.id).reduce((a, b) -> b).orElse(null);
        }
    }

    /** The owner sends a PIN for the gate to the viewer's phone; answers the PIN shown. */
    private String sendPin(AddViewerActivity activity, String name, String phone) {
        // Opens the viewer form before its fields are filled in.
        Backend.click(activity.findViewById(R.id.addViewer));
        ((TextView) activity.findViewById(R.id.viewerName)).setText(name);
        ((TextView) activity.findViewById(R.id.editTextPhone)).setText(phone);
        activity.findViewById(R.id.btnSendViewCode).performClick();
        TextView code = activity.findViewById(R.id.code);
        // The PIN counts as sent once the code view is visible and holds exactly six characters.
        Backend.waitUntil("PIN", () -> code.getVisibility() == View.VISIBLE && code.getText().length() == 6);
        // Lets pending work settle so the next step starts from a quiet state.
        Backend.idle();
        return code.getText().toString();
    }

    @Test
    public void aSecondUserGetsThePinAddsTheCameraIsPausedResumedAndRemoved() {
        // The owner picks the gate (the shop unticked), names the viewer and sends: the PIN shows and goes out.
        signIn(owner);
        AddViewerActivity add = start(AddViewerActivity.class, gate, shop).get();
        waitForCameras(add, R.id.recyclerAddViewer, 2);
        assertEquals(0, Backend.laidOut(add.findViewById(R.id.recylerAddedViewer)).getAdapter().getItemCount());
        // Clicking the shop's checkbox unticks it, leaving only the gate selected for the PIN.
        Backend.row(add.findViewById(R.id.recyclerAddViewer), R.id.textViewTitle, shop.name).findViewById(R.id.checkBoxAdd).performClick();
        String pin = sendPin(add, "Karim", viewer.phone);
        synchronized (store) {
            // The PIN on screen must equal the last code the store recorded for the viewer's
            // phone.
            assertEquals(pin, store.lastCodeSentTo(viewer.phone));
        }

        // The PIN can be shared.
        TextView code = add.findViewById(R.id.code);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP two pixels in from the PIN view's right edge is the tap that shares the
        // code; the test then expects an ACTION_SEND intent carrying the PIN in its text.
        code.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, code.getRight() - 2, 5, 0));
        Intent share = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Your code to access PTP camera is " + pin, share.getStringExtra(Intent.EXTRA_TEXT));

        // The viewer gets it as a notification, which opens the add-camera screen with the sender and PIN filled in.
        assertEquals(none, new MyPlaceScreen(viewer.email).requested());
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView invitations = notifications.findViewById(R.id.notification_list);
        // Exactly one invitation row must appear; the sender line reads name, comma, phone.
        Backend.waitUntil("the invitation", () -> invitations.getChildCount() == 1);
        assertEquals("Selina Akter, " + owner.phone,
                ((TextView) invitations.getChildAt(0).findViewById(R.id.notification_sender)).getText().toString());
        invitations.getChildAt(0).performClick();
        Intent fromNotification = shadowOf(notifications).getNextStartedActivity();
        // The intent started from the notification row carries the sender and PIN into the
        // add-camera screen.
        AddCamAccessActivity addCam = Robolectric.buildActivity(AddCamAccessActivity.class, fromNotification).setup().get();
        assertEquals("Request from Selina Akter", ((TextView) addCam.findViewById(R.id.tvReq)).getText().toString());
        assertEquals(pin, ((TextView) addCam.findViewById(R.id.ed_pin)).getText().toString());
        addCam.findViewById(R.id.call_center_connect).performClick();
        // The call button dials the sender: the intent data is "tel: " followed by the owner's
        // phone.
        assertEquals("tel: " + owner.phone, shadowOf(addCam).getNextStartedActivity().getData().toString());
        Backend.idle();
        addCam.findViewById(R.id.btnAddPin).performClick();
        Backend.waitForToast(string(R.string.success_add_cam));
        // Success starts the home screen and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(addCam).getNextStartedActivity().getComponent().getClassName());
        assertTrue(addCam.isFinishing());
        // Only the gate was ticked, so only the gate joins the viewer's place, and the viewer gets
        // one picture of it.
        assertEquals(Collections.singletonList(gate.name), new MyPlaceScreen(viewer.email).requested());
        assertEquals(1, pictures(gate));

        // The owner sees the viewer as a chip, and on the gate in the pause screen; pauses the viewer.
        signIn(owner);
        add = start(AddViewerActivity.class, gate, shop).get();
        waitForCameras(add, R.id.recyclerAddViewer, 2);
        // The added-viewers strip now shows Karim as a chip.
        assertEquals(Collections.singletonList("Karim"), texts(add, R.id.recylerAddedViewer, R.id.viewerNameAdded));
        ActivityController<PauseViewer> pause = start(PauseViewer.class, gate, shop);
        waitForCameras(pause.get(), R.id.recyclerPauseViewer, 2);
        // Karim was given only the gate, so the shop's list in the pause screen is empty.
        assertEquals(none, viewersShown(pause.get(), R.id.recyclerPauseViewer, R.id.recylcerPauseName, shop));
        tickAndSend(pause.get(), R.id.recyclerPauseViewer, R.id.recylcerPauseName, R.id.btnPause, gate, "Karim");
        Backend.waitForToast(string(R.string.pause_success));
        // After the pause the strip reloads; Karim no longer appears under the gate because he is
        // already paused.
        waitForCameras(pause.get(), R.id.recyclerPauseViewer, 2);
        assertEquals(none, viewersShown(pause.get(), R.id.recyclerPauseViewer, R.id.recylcerPauseName, gate));

        // A paused viewer keeps the camera in the place but gets no picture of it; resumed, the viewer gets one.
        assertEquals(Collections.singletonList(gate.name), new MyPlaceScreen(viewer.email).requested());
        assertEquals(0, pictures(gate));
        signIn(owner);
        ActivityController<ResumeActivity> resume = start(ResumeActivity.class, gate, shop);
        waitForCameras(resume.get(), R.id.recyclerResumeViewer, 2);
        tickAndSend(resume.get(), R.id.recyclerResumeViewer, R.id.recylcerResumeName, R.id.btnResume, gate, "Karim");
        Backend.waitForToast("You have successfully resumed the viewer.");
        waitForCameras(resume.get(), R.id.recyclerResumeViewer, 2);
        // After resuming, Karim drops off the resume list, and as viewer he gets one picture
        // again.
        assertEquals(none, viewersShown(resume.get(), R.id.recyclerResumeViewer, R.id.recylcerResumeName, gate));
        signIn(viewer);
        assertEquals(1, pictures(gate));
        signIn(owner);

        // Removed by the owner: gone from the owner's list and from the viewer's place.
        ActivityController<DeleteViewerActivity> delete = start(DeleteViewerActivity.class, gate, shop);
        waitForCameras(delete.get(), R.id.recyclerDelViewer, 2);
        tickAndSend(delete.get(), R.id.recyclerDelViewer, R.id.recyclerDelName, R.id.btnDelete, gate, "Karim");
        Backend.waitForToast(string(R.string.removing_success));
        waitForCameras(delete.get(), R.id.recyclerDelViewer, 2);
        // Once deleted, the gate has no viewers, so the reload shows an empty list and the no-user
        // toast.
        assertEquals(none, viewersShown(delete.get(), R.id.recyclerDelViewer, R.id.recyclerDelName, gate));
        assertEquals(string(R.string.no_user_to_camera), ShadowToast.getTextOfLatestToast());
        assertEquals(none, new MyPlaceScreen(viewer.email).requested());
    }

    @Test
    public void aPinGoesOnlyForTheCamerasTickedAtTheTimeAndNeedsAPhone() {
        signIn(owner);
        AddViewerActivity add = start(AddViewerActivity.class, gate, shop).get();
        waitForCameras(add, R.id.recyclerAddViewer, 2);
        Backend.click(add.findViewById(R.id.addViewer));
        // Sending with empty fields is refused with a toast.
        add.findViewById(R.id.btnSendViewCode).performClick();
        Backend.waitForToast("Please Fill all the fields");
        Backend.idle();
        Backend.row(add.findViewById(R.id.recyclerAddViewer), R.id.textViewTitle, shop.name).findViewById(R.id.checkBoxAdd).performClick();
        // The phone field accepts an e-mail address, and it is stored as the PIN's phoneOrEmail.
        String pin = sendPin(add, "Rina", "rina@example.com");
        synchronized (store) {
            Store.AccessPin sent = store.accessPins.stream().filter(p -> p.pin.equals(pin)).findFirst().get();
            // Only the gate was ticked when the PIN went out, so only the gate's id is attached to
            // it.
            assertEquals(Collections.singletonList(gate.id), sent.cameraIds);
            assertEquals("rina@example.com", sent.phoneOrEmail);
        }
        // The PIN went to Rina's address, so Karim gets no notification.
        assertNull(notificationOf(viewer));
        // Unticking the gate as well leaves no camera selected, and the next send is refused.
        Backend.row(add.findViewById(R.id.recyclerAddViewer), R.id.textViewTitle, gate.name).findViewById(R.id.checkBoxAdd).performClick();
        add.findViewById(R.id.btnSendViewCode).performClick();
        Backend.waitForToast("Please select atleast one camera");
    }

    @Test
    public void aPinNeedsSixCharactersAndWorksOnce() {
        signIn(owner);
        AddViewerActivity add = start(AddViewerActivity.class, gate).get();
        waitForCameras(add, R.id.recyclerAddViewer, 1);
        String pin = sendPin(add, "Karim", viewer.phone);
        signIn(viewer);
        AddCamAccessActivity addCam = Robolectric.buildActivity(AddCamAccessActivity.class).setup().get();
        // Opened without a notification's intent, the screen hides its call text and call button.
        assertEquals(View.GONE, addCam.findViewById(R.id.call_text).getVisibility());
        assertEquals(View.GONE, addCam.findViewById(R.id.call_center_connect).getVisibility());
        TextView field = addCam.findViewById(R.id.ed_pin);
        // Five characters are rejected before any request is made, which is why the toast can be
        // read at once.
        field.setText(pin.substring(1));
        addCam.findViewById(R.id.btnAddPin).performClick();
        assertEquals("Please input 6 digit pin number", ShadowToast.getTextOfLatestToast());
        field.setText(pin);
        addCam.findViewById(R.id.btnAddPin).performClick();
        Backend.waitForToast(string(R.string.success_add_cam));
        // A fresh screen tries the same PIN again; it is refused and the screen stays open.
        addCam = Robolectric.buildActivity(AddCamAccessActivity.class).setup().get();
        ((TextView) addCam.findViewById(R.id.ed_pin)).setText(pin);
        addCam.findViewById(R.id.btnAddPin).performClick();
        Backend.waitForToast(string(R.string.ask_for_correct_pin));
        assertFalse(addCam.isFinishing());
        synchronized (store) {
            // The gate still has a single viewer, so reusing the PIN added no duplicate.
            assertEquals(1, gate.viewers.size());
        }
    }

    @Test
    public void aFailedPauseDoesNotCarryItsViewersIntoTheNext() {
        // Shares cameras straight through the store, skipping the PIN flow.
        MyPlaceScreen.share(gate, viewer);
        Store.User rina = Backend.newUser("Rina");
        MyPlaceScreen.share(shop, rina);
        signIn(owner);
        PauseViewer pause = start(PauseViewer.class, gate, shop).get();
        waitForCameras(pause, R.id.recyclerPauseViewer, 2);
        // Pausing with nothing ticked asks the user to select a camera.
        pause.findViewById(R.id.btnPause).performClick();
        assertEquals(string(R.string.pause_camera_selection), ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // Karim is removed meanwhile (from another device): pausing him fails.
        Backend.row(pause.findViewById(R.id.recyclerPauseViewer), R.id.textViewTitle, gate.name).performClick();
        Backend.row(pause.findViewById(R.id.recylcerPauseName), R.id.userNameDel, "Karim").findViewById(R.id.userCheckDel).performClick();
        synchronized (store) {
            // Emptying the gate's viewers in the store makes the next pause of Karim fail.
            gate.viewers.clear();
        }
        pause.findViewById(R.id.btnPause).performClick();
        Backend.waitForToast(string(R.string.pause_failed));
        Backend.idle();
        // The pause of Rina on the shop must succeed, and the shop's first viewer ends up paused.
        // So the failed request's tick on Karim was not sent again with it.
        tickAndSend(pause, R.id.recyclerPauseViewer, R.id.recylcerPauseName, R.id.btnPause, shop, "Rina");
        Backend.waitForToast(string(R.string.pause_success));
        synchronized (store) {
            assertTrue(shop.viewers.get(0).paused);
        }
    }

    /** Taps the gate's tile, then at once, before the strip is laid out again, the shop's. */
    private void tapGateThenShop(Activity activity, int strip, int tile) {
        // Both views are fetched before either click, so the second tap lands before the strip is
        // laid out again.
        View gateTile = Backend.row(activity.findViewById(strip), R.id.textViewTitle, gate.name).findViewById(tile);
        View shopTile = Backend.row(activity.findViewById(strip), R.id.textViewTitle, shop.name).findViewById(tile);
        gateTile.performClick();
        shopTile.performClick();
    }

    private boolean ticked(AddViewerActivity add, Store.Camera camera) {
        return ((CheckBox) Backend.row(add.findViewById(R.id.recyclerAddViewer), R.id.textViewTitle, camera.name)
                .findViewById(R.id.checkBoxAdd)).isChecked();
    }

    @Test
    public void quickTapsAndALongPressSelectTheCameraTappedLast() {
        MyPlaceScreen.share(shop, viewer);
        signIn(owner);
        PauseViewer pause = start(PauseViewer.class, gate, shop).get();
        waitForCameras(pause, R.id.recyclerPauseViewer, 2);
        tapGateThenShop(pause, R.id.recyclerPauseViewer, R.id.card);
        // The shop was tapped last, so the names list shows the shop's viewer, Karim, not the
        // gate's empty list.
        assertEquals(Collections.singletonList("Karim"), texts(pause, R.id.recylcerPauseName, R.id.userNameDel));
        DeleteViewerActivity delete = start(DeleteViewerActivity.class, gate, shop).get();
        waitForCameras(delete, R.id.recyclerDelViewer, 2);
        tapGateThenShop(delete, R.id.recyclerDelViewer, R.id.card);
        assertEquals(Collections.singletonList("Karim"), texts(delete, R.id.recyclerDelName, R.id.userNameDel));

        AddViewerActivity add = start(AddViewerActivity.class, gate, shop).get();
        waitForCameras(add, R.id.recyclerAddViewer, 2);
        tapGateThenShop(add, R.id.recyclerAddViewer, R.id.snapImageItem);
        // In the add screen a tap on a camera's image ticks that camera alone: after gate then
        // shop, only the shop is ticked.
        assertTrue(ticked(add, shop) && !ticked(add, gate));
        // A press held long: the tap that ends it counts as a click unless the long click took it, as on a phone.
        View gateImage = Backend.row(add.findViewById(R.id.recyclerAddViewer), R.id.textViewTitle, gate.name).findViewById(R.id.snapImageItem);
        // performLongClick returns whether a long-click listener consumed the press; only if none
        // did is the release also delivered as a click.
        if (!gateImage.performLongClick()) gateImage.performClick();
        assertTrue(ticked(add, gate) && !ticked(add, shop));
    }

    @Test
    public void answersWithErrorsAndNoDataShowTheNetworkError() throws Exception {
        MyPlaceScreen.share(gate, viewer);
        signIn(owner);
        AddViewerActivity add = start(AddViewerActivity.class, gate).get();
        // These screens load their cameras before the client is swapped, so their strips are
        // filled when the failing calls are made.
        waitForCameras(add, R.id.recyclerAddViewer, 1);
        PauseViewer pause = start(PauseViewer.class, gate).get();
        waitForCameras(pause, R.id.recyclerPauseViewer, 1);
        DeleteViewerActivity delete = start(DeleteViewerActivity.class, gate).get();
        waitForCameras(delete, R.id.recyclerDelViewer, 1);
        AddCamAccessActivity addCam = Robolectric.buildActivity(AddCamAccessActivity.class).setup().get();
        String error = string(R.string.network_error);
        // The Apollo client is swapped for one whose answers carry errors and no data; each action
        // inside must end with the network-error toast.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            // A fresh start has to load its cameras through the failing client, so starting the
            // screen alone is enough to raise the toast.
            assertEquals(error, Backend.toastAfter(() -> start(AddViewerActivity.class, gate)));
            assertEquals(error, Backend.toastAfter(() -> start(DeleteViewerActivity.class, gate)));
            // Only the phone field is filled before sending, and the send still ends with the
            // network-error toast.
            Backend.click(add.findViewById(R.id.addViewer));
            ((TextView) add.findViewById(R.id.editTextPhone)).setText(viewer.phone);
            assertEquals(error, Backend.toastAfter(() -> add.findViewById(R.id.btnSendViewCode).performClick()));
            assertEquals(error, Backend.toastAfter(() -> tickAndSend(pause, R.id.recyclerPauseViewer, R.id.recylcerPauseName, R.id.btnPause, gate, "Karim")));
            assertEquals(error, Backend.toastAfter(() -> tickAndSend(delete, R.id.recyclerDelViewer, R.id.recyclerDelName, R.id.btnDelete, gate, "Karim")));
            ((TextView) addCam.findViewById(R.id.ed_pin)).setText("123456");
            assertEquals(error, Backend.toastAfter(() -> addCam.findViewById(R.id.btnAddPin).performClick()));
        });
    }

    @Test
    public void onlyTheOwnerSeesACamerasViewers() {
        MyPlaceScreen.share(gate, viewer);
        signIn(viewer);
        DeleteViewerActivity delete = start(DeleteViewerActivity.class, gate).get();
        // Signed in as the viewer, the delete screen lists none of the gate's cameras; the owner
        // sees the one camera.
        waitForCameras(delete, R.id.recyclerDelViewer, 0);
        signIn(owner);
        delete = start(DeleteViewerActivity.class, gate).get();
        waitForCameras(delete, R.id.recyclerDelViewer, 1);
    }
}
