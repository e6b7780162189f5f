/*
 * Drives the events screens under Robolectric against the Backend test server. It covers the All,
 * Popular, Archive and More tabs, search, and the event view with its live page or recording. It
 * also covers commenting, rating, reporting and sharing, plus an owner stopping, deleting,
 * trashing and restoring events. Most tests seed events with EventScreens.event, sign in through
 * openEvents and wait for a title to appear, then use openStarted to open whatever screen the last
 * tap started. Several tests swap in a closed server URL or an error-answering client to check the
 * failure toasts, and one holds the store's lock to delay the backend's answers; close() destroys
 * every opened activity after each test.
 */
package com.calravo.peep.events;

import static com.calravo.peep.events.EventScreens.count;
import static com.calravo.peep.events.EventScreens.row;
import static com.calravo.peep.events.EventScreens.tab;
import static com.calravo.peep.events.EventScreens.tap;
import static com.calravo.peep.events.EventScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventActivity.EventsActivity;
import com.calravo.peep.events.eventView.EventViewActivity;
import com.calravo.peep.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Browse, search, watch, rate, comment, report, share, and manage one's own events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class EventsTest {

    /**
     * Records each activity a test opens so that close() can destroy them all.
     */
    private final EventScreens screens = new EventScreens();

    @Before
    public void startBackend() {
        // Backend.server() is called first so the backend is running before any screen loads.
        Backend.server();
    }

    @After
    public void close() {
        // Without this teardown, activities left open could keep taking updates into the next
        // test.
        screens.closeAll();
    }

    private static String rowTexts(EventsActivity activity, int row) {
        // Returns the texts of one row in the shown tab, for example the "Dhaka Marathon|..."
        // entries of recycler_five_star.
        return texts(tab(activity).findViewById(row));
    }

    @Test
    public void browseRowsByRatingCategoriesPopularAndArchive() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        // Events are grouped into rows by rating; in the demo data these four titles sit in the
        // five, four, three and one star rows.
        assertTrue(rowTexts(activity, R.id.recycler_five_star).contains("Dhaka Marathon|"));
        assertTrue(rowTexts(activity, R.id.recycler_four_star).contains("Rock Night at Bashundhara|"));
        assertTrue(rowTexts(activity, R.id.recycler_three_star).contains("Street Food Festival|"));
        assertTrue(rowTexts(activity, R.id.recycler_one_star).contains("Demo Shop Launch|"));
        String all = texts(tab(activity));
        // another user's private and trashed events are not listed; one's own trashed one is
        assertFalse(all.contains("Rahim Garage Opening") || all.contains("Old Fashion Week"));
        assertTrue(all.contains("Demo Media Talk|"));

        // Tapping the Sports category filters every row: Rock Night disappears, and the two-star
        // row, left empty, is hidden.
        tap(tab(activity), "Sports");
        assertTrue(rowTexts(activity, R.id.recycler_five_star).contains("Dhaka Marathon|"));
        assertTrue(rowTexts(activity, R.id.recycler_four_star).contains("Demo Cricket Match|"));
        assertFalse(texts(tab(activity)).contains("Rock Night at Bashundhara"));
        assertEquals(View.GONE, tab(activity).findViewById(R.id.recycler_two_star).getVisibility());

        tap(activity.findViewById(R.id.space), "Popular");
        String popular = texts(tab(activity));
        assertTrue(popular.contains("Dhaka Marathon|") && !popular.contains("Street Food Festival"));
        // count splits the tab's text on "|" and counts exact matches, so a title listed in two
        // rows would count as 2.
        assertEquals("a 4.0 event shows in one row", 1, count(popular, "Rock Night at Bashundhara"));

        tap(activity.findViewById(R.id.space), "Archive");
        String archive = texts(tab(activity));
        assertTrue(archive.contains("Demo Cricket Match|") && !archive.contains("Dhaka Marathon"));
        assertEquals(1, count(archive, "Rock Night at Bashundhara"));
        // Selecting Archive a second time must neither clear nor duplicate the list, so the whole
        // tab's text is compared with the first pass.
        tap(activity.findViewById(R.id.space), "Archive");
        assertEquals("reselecting keeps the archived events", archive, texts(tab(activity)));
    }

    @Test
    public void noEventsAndFailedLoadsAreToldInToasts() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "demo@peep.test");
        // With the stored token replaced, the load returns no events and the screen shows the
        // empty toast.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication(), KeyString.PREFERENCE_NAME)
                .setValue(KeyString.KEY_TOKEN, "expired");
        screens.start();
        Backend.waitUntil("the empty toast", () -> ShadowToast.showedToast("NO event currently"));

        // With the server URL set to closedUrl(), the load fails and the failure toast shows.
        Backend.withServerUrl(Backend.closedUrl(), () -> {
            screens.start();
            Backend.waitUntil("the failure toast", () -> ShadowToast.showedToast("Failed to load event.Please try again"));
        });
        // an answer with errors and no data is a failed load too
        ShadowToast.reset();
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            screens.start();
            Backend.waitUntil("the failure toast", () -> ShadowToast.showedToast("Failed to load event.Please try again"));
        });
    }

    @Test
    public void searchingATitleOpensTheEvent() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        tab(activity).findViewById(R.id.con_search).performClick();
        View search = tab(activity).findViewById(R.id.floating_search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        ((EditText) search.findViewById(R.id.search_bar_text)).setText("marathon");
        Backend.waitUntil("the suggestion", () -> texts(search.findViewById(R.id.suggestions_list)).contains("Dhaka Marathon|"));
        assertFalse(texts(search.findViewById(R.id.suggestions_list)).contains("Rock Night"));
        tap(search.findViewById(R.id.suggestions_list), "Dhaka Marathon");
        // A suggestion opens EventViewActivity with the picked event as the serialized EventItem
        // extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dhaka Marathon", ((EventItem) next.getSerializableExtra("EventItem")).getEventTitle());
    }

    @Test
    public void aReusedCardKeepsTheThumbnailOfItsNewEvent() throws Exception {
        // Both events are seeded for user 2 as not live and marked popular, so both appear in the
        // Popular, Archive and All tabs.
        Store.Event slow = EventScreens.event(Backend.server().store.user(2), "Slow Picture", false);
        Store.Event quick = EventScreens.event(Backend.server().store.user(2), "Quick Picture", false);
        // The socket accepts connections but never answers, so the slow thumbnail only ends in a
        // time-out; try-with-resources closes the socket at the end.
        try (ServerSocket silent = new ServerSocket(0)) {
            slow.thumbnail = "http://localhost:" + silent.getLocalPort() + "/thumb";
            slow.popular = quick.popular = true;
            EventsActivity activity = screens.openEvents("demo@peep.test", "Slow Picture");
            Map<ImageView, Drawable> shown = new HashMap<>();
            for (String name : new String[]{"Popular", "Archive", "All"}) {
                tap(activity.findViewById(R.id.space), name);
                View card = row(tab(activity), "Slow Picture");
                RecyclerView list = (RecyclerView) card.getParent();
                // the card is reused for the other event while its own picture still loads
                list.getAdapter().bindViewHolder(list.getChildViewHolder(card), list.getChildAdapterPosition(row(list, "Quick Picture")));
                ImageView thumb = card.findViewById(R.id.event_item_thumb);
                // The wait ends once the thumb's scale type turns FIT_XY, which this test treats
                // as the quick picture being shown.
                Backend.waitUntil("the quick picture", () -> thumb.getScaleType() == ImageView.ScaleType.FIT_XY);
                shown.put(thumb, thumb.getDrawable());
            }
            // A 3.5 second wait gives the slow load time to time out; each card must still show
            // the drawable recorded for the quick event, so the late result did not overwrite it.
            long end = System.currentTimeMillis() + 3500;
            Backend.waitUntil("the slow picture's time-out", () -> System.currentTimeMillis() > end);
            for (ImageView thumb : shown.keySet()) assertSame(shown.get(thumb), thumb.getDrawable());
        } finally {
            // the other tests' rows stay as they were
            Backend.server().store.events.removeAll(Arrays.asList(slow, quick));
        }
    }

    @Test
    public void watchingShowsTheEventAndPlaysTheLivePageOrTheRecording() throws Exception {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        tap(tab(activity), "Dhaka Marathon");
        EventViewActivity live = screens.openStarted(activity);
        // All visible texts of the event view, joined with "|"; the title, description, commenter,
        // comment and comment count are all read from this one string.
        String shown = texts(live.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Dhaka Marathon|The city run from Hatirjheel"));
        assertTrue(shown.contains("Rahim|") && shown.contains("Peep|What a finish!|") && shown.contains("|1| comments|"));
        assertEquals(4.5f, ((RatingBar) live.findViewById(R.id.rating_event_view)).getRating(), 0.01);
        for (int id : new int[]{R.id.rating_event_view, R.id.comment_number_text, R.id.tv_report, R.id.ed_comment}) {
            assertTrue(live.findViewById(id).isShown());
        }
        // The first child of main_content is the WebView that the live page loads into; its URL
        // ends in /events/1/live, and the server serves it as HTML.
        WebView page = (WebView) ((android.view.ViewGroup) live.findViewById(R.id.main_content)).getChildAt(0);
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        assertTrue(pageUrl.endsWith("/events/1/live"));
        assertEquals("text/html", contentType(pageUrl));

        // An archived event shows a VideoView playing the mp4 recording instead of the live page.
        tap(tab(activity), "Rock Night at Bashundhara");
        EventViewActivity archived = screens.openStarted(activity);
        VideoView video = archived.findViewById(R.id.arc_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        String recording = shadowOf(video).getVideoURIString();
        assertTrue(recording.endsWith("/events/2/archive.mp4"));
        assertEquals("video/mp4", contentType(recording));
    }

    private static String contentType(String url) throws Exception {
        // Opens a real HTTP connection to the URL the screen loaded, so the test server must be
        // up; an answer other than 200 fails the test before the content type is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        return connection.getContentType();
    }

    @Test
    public void commentRateReportAndShareRefreshTheEventAndTheLists() {
        // A new live event by user 2 starts in the one-star row before anyone rates it.
        Store.Event talk = EventScreens.event(Backend.server().store.user(2), "Budget Talk", true);
        EventsActivity activity = screens.openEvents("demo@peep.test", "Budget Talk");
        assertTrue(rowTexts(activity, R.id.recycler_one_star).contains("Budget Talk|"));
        tap(tab(activity), "Budget Talk");
        EventViewActivity view = screens.openStarted(activity);

        // Sending an empty comment is refused; a sent comment clears the box, raises the count to
        // 1 and is stored on the event.
        view.findViewById(R.id.btn_comment).performClick();
        assertTrue(ShadowToast.showedToast("Your comment is empty"));
        EditText comment = view.findViewById(R.id.ed_comment);
        comment.setText("Nice one");
        view.findViewById(R.id.btn_comment).performClick();
        Backend.waitUntil("the comment", () -> texts(view.findViewById(R.id.recycler_comement_details)).contains("Demo|Nice one|"));
        assertEquals("1", ((TextView) view.findViewById(R.id.comment_number_text)).getText().toString());
        assertEquals("", comment.getText().toString());
        assertEquals("Nice one", talk.comments.get(0).text);

        view.findViewById(R.id.rating_provider).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar_dialog)).setRating(4.5f);
        // Submitting 4.5 updates the view's rating bar and stores 4.5 in the event's ratings; the
        // lists then show the event in the five-star row.
        rating.findViewById(R.id.rating_submit).performClick();
        Backend.waitUntil("the new rating", () -> ShadowToast.showedToast("rating success"));
        assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.rating_event_view)).getRating(), 0.01);
        assertEquals(4.5, talk.ratings.get(1), 0.01);
        assertTrue("the lists follow", rowTexts(activity, R.id.recycler_five_star).contains("Budget Talk|"));

        view.findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Sending before a cause is chosen is refused; the causes load from the backend, and Spam
        // is stored with complain type 2.
        report.findViewById(R.id.btn_send).performClick();
        assertTrue(ShadowToast.showedToast("Please select a cause for report"));
        Backend.waitUntil("the causes", () -> texts(report.findViewById(R.id.recycler_report_reason)).contains("Spam|"));
        tap(report.findViewById(R.id.recycler_report_reason), "Spam");
        report.findViewById(R.id.btn_send).performClick();
        Backend.waitUntil("the report", () -> ShadowToast.showedToast("Report Success"));
        assertEquals("Spam", talk.reports.get(0).text);
        assertEquals(2, talk.reports.get(0).complainTypeId);

        view.findViewById(R.id.share_icon).performClick();
        // Share starts an ACTION_SEND intent whose text carries the event link.
        Intent share = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("placeview event"));
    }

    @Test
    public void aClosedEventScreenNoLongerFollowsUpdates() {
        EventScreens.event(Backend.server().store.user(2), "First Show", true);
        EventScreens.event(Backend.server().store.user(2), "Second Show", true);
        EventsActivity activity = screens.openEvents("demo@peep.test", "Second Show");
        tap(tab(activity), "First Show");
        // The first view is finished and every screen closed before the second opens, so a first
        // view still following updates would add toasts when the second rating arrives.
        screens.openStarted(activity).finish();
        screens.closeAll();
        activity = screens.openEvents("demo@peep.test", "Second Show");
        tap(tab(activity), "Second Show");
        EventViewActivity second = screens.openStarted(activity);
        // Toasts are counted just before rating, so only those caused by this rating are compared.
        int toasts = ShadowToast.shownToastCount();
        second.findViewById(R.id.rating_provider).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar_dialog)).setRating(3f);
        rating.findViewById(R.id.rating_submit).performClick();
        Backend.waitUntil("the new rating", () -> ShadowToast.showedToast("rating success"));
        // Checked after a further wait, so that updates arriving late are counted as well.
        Backend.waitUntil("late updates", () -> true);
        assertEquals("\"Rating Success!\" and one \"rating success\"", toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void myEventsAreStoppedDeletedTrashedRestoredAndDeletedForGood() {
        // The new owner has four events, A and D live and B and C not, so More first lists only
        // the two live ones.
        Store.User owner = Backend.newUser("Owner");
        Store.Event a = EventScreens.event(owner, "Launch A", true);
        Store.Event d = EventScreens.event(owner, "Launch D", true);
        Store.Event b = EventScreens.event(owner, "Talk B", false);
        Store.Event c = EventScreens.event(owner, "Talk C", false);
        EventsActivity activity = screens.openEvents(owner.email, "Launch A");
        tap(activity.findViewById(R.id.space), "More");
        View more = tab(activity);
        lists(more, "Launch A|Launch D|");

        row(more, "Launch A").findViewById(R.id.tv_stop_event).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        // Tapping "no" in the stop dialog and then Stop removes A from the store instead of
        // keeping it.
        stop.findViewById(R.id.label_no).performClick();
        stop.findViewById(R.id.btn_stop).performClick();
        lists(more, "Launch D|");
        assertFalse(Backend.server().store.events.contains(a));
        // After a stop that deleted, the next Stop pressed as its dialog shows keeps the event in the archive.
        row(more, "Launch D").findViewById(R.id.tv_stop_event).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_stop).performClick();
        lists(more, "");
        assertTrue(ShadowToast.showedToast("Stop Event Success"));
        assertTrue(Backend.server().store.events.contains(d) && !d.happening);

        // The archive list holds the stopped D and the never-live B and C; delete there moves B
        // and C to the trash rather than removing them.
        more.findViewById(R.id.tv_archive_event).performClick();
        lists(more, "Launch D|Talk B|Talk C|");
        row(more, "Talk B").findViewById(R.id.tv_delete_event).performClick();
        row(more, "Talk C").findViewById(R.id.tv_delete_event).performClick();
        lists(more, "Launch D|");
        assertTrue(ShadowToast.showedToast("Event Successfully Deleted from archive"));
        assertTrue(b.trashed && c.trashed);

        // Trash lists B and C; restore sends B back to the archive, while delete in the trash asks
        // for confirmation and then removes C from the store.
        more.findViewById(R.id.tv_trash_event).performClick();
        lists(more, "Talk B|Talk C|");
        row(more, "Talk B").findViewById(R.id.tv_restore_event).performClick();
        lists(more, "Talk C|");
        assertTrue(ShadowToast.showedToast("Event Successfully Restored from Trash"));
        row(more, "Talk C").findViewById(R.id.tv_delete_event).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        lists(more, "");
        assertFalse(Backend.server().store.events.contains(c));
        more.findViewById(R.id.tv_archive_event).performClick();
        lists(more, "Launch D|Talk B|");
        // The owner's More lists don't show the demo user's Dhaka Marathon.
        assertNull(EventScreens.withText(more, "Dhaka Marathon"));
    }

    // My events and the event screen when answers fail, come late or find the tab left.

    @Test
    public void answersWithErrorsAndNoDataAreToldAsFailures() throws Exception {
        // Show T is marked trashed directly in the store, so the trash list has a row to restore.
        Store.User owner = Backend.newUser("Erring");
        EventScreens.event(owner, "Show L", true);
        EventScreens.event(owner, "Show A", false);
        Store.Event trashed = EventScreens.event(owner, "Show T", false);
        trashed.trashed = true;
        EventsActivity activity = screens.openEvents(owner.email, "Dhaka Marathon");
        tap(activity.findViewById(R.id.space), "More");
        View more = tab(activity);
        lists(more, "Show L|");
        // Each action in this block goes through an error-answering client, so stop, delete,
        // restore, rating and report each show their own failure toast.
        Backend.withApolloClient(Backend.clientAnsweringErrors(), () -> {
            row(more, "Show L").findViewById(R.id.tv_stop_event).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_stop).performClick();
            Backend.waitUntil("the stop failure", () -> ShadowToast.showedToast("Stop Event Failed"));
            more.findViewById(R.id.tv_archive_event).performClick();
            lists(more, "Show A|");
            row(more, "Show A").findViewById(R.id.tv_delete_event).performClick();
            Backend.waitUntil("the delete failure", () -> ShadowToast.showedToast("Something wrong! Event didn't Deleted from archive"));
            more.findViewById(R.id.tv_trash_event).performClick();
            lists(more, "Show T|");
            row(more, "Show T").findViewById(R.id.tv_restore_event).performClick();
            Backend.waitUntil("the restore failure", () -> ShadowToast.showedToast("Something wrong! Event didn't Restored from Trash"));

            tap(activity.findViewById(R.id.space), "All");
            tap(tab(activity), "Show L");
            EventViewActivity view = screens.openStarted(activity);
            view.findViewById(R.id.rating_provider).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rating_submit).performClick();
            Backend.waitUntil("the rating failure", () -> ShadowToast.showedToast("Rating Failed"));
            view.findViewById(R.id.tv_report).performClick();
            Dialog report = ShadowDialog.getLatestDialog();
            Backend.waitUntil("the causes", () -> texts(report.findViewById(R.id.recycler_report_reason)).contains("Spam|"));
            tap(report.findViewById(R.id.recycler_report_reason), "Spam");
            report.findViewById(R.id.btn_send).performClick();
            Backend.waitUntil("the report failure", () -> ShadowToast.showedToast("Report Failed"));
        });
        assertFalse(ShadowToast.showedToast("Event Successfully Deleted from archive") || ShadowToast.showedToast("Rating Success!"));
    }

    @Test
    public void aDeletedRowGoesAtOnceAndARestoreAnsweredAfterTheTabIsLeftStillRefreshes() {
        Store.User owner = Backend.newUser("Keeper");
        // Talk B and Talk C sit in the archive, and Talk T is already in the trash.
        EventScreens.event(owner, "Talk B", false);
        EventScreens.event(owner, "Talk C", false);
        Store.Event trashed = EventScreens.event(owner, "Talk T", false);
        trashed.trashed = true;
        EventsActivity activity = screens.openEvents(owner.email, "Talk B");
        tap(activity.findViewById(R.id.space), "More");
        View more = tab(activity);
        more.findViewById(R.id.tv_archive_event).performClick();
        lists(more, "Talk B|Talk C|");
        Store store = Backend.server().store;
        synchronized (store) { // the backend answers once the block ends
            row(more, "Talk B").findViewById(R.id.tv_delete_event).performClick();
            // The deleted row leaves the list while the store is still locked, before the backend
            // can answer.
            lists(more, "Talk C|");
        }
        more.findViewById(R.id.tv_trash_event).performClick();
        lists(more, "Talk B|Talk T|");
        synchronized (store) {
            row(more, "Talk T").findViewById(R.id.tv_restore_event).performClick();
            // The tab is left for All before the restore is answered; reopening More and its trash
            // then shows only Talk B, so the late answer still refreshed the list.
            tap(activity.findViewById(R.id.space), "All");
        }
        tap(activity.findViewById(R.id.space), "More");
        View again = tab(activity);
        again.findViewById(R.id.tv_trash_event).performClick();
        lists(again, "Talk B|");
    }

    @Test
    public void leavingFullScreenVideoKeepsThePage() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        tap(tab(activity), "Dhaka Marathon");
        EventViewActivity live = screens.openStarted(activity);
        WebView page = (WebView) ((android.view.ViewGroup) live.findViewById(R.id.main_content)).getChildAt(0);
        // the page and a link followed on it, in the page's history
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl() + "?player=2");
        // Showing a custom view, as a page does for full-screen video, hides the page; back then
        // drops the custom view and shows the page again without going back in its history.
        shadowOf(page).getWebChromeClient().onShowCustomView(new View(live), () -> { });
        assertEquals(View.GONE, page.getVisibility());
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(0, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void aDeniedCameraEndsTheBroadcastInsteadOfAskingAgain() {
        EventsActivity activity = screens.openEvents("demo@peep.test", "Dhaka Marathon");
        tap(tab(activity), "Dhaka Marathon");
        // Setting isSocketOpened on the queued intent opens the view as a broadcaster, which asks
        // for the camera at once.
        shadowOf(activity).peekNextStartedActivity().putExtra("isSocketOpened", true);
        EventViewActivity broadcast = screens.openStarted(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(broadcast).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // After the denial, the last request must still be the same object, so no new request was
        // made, and the view finishes.
        broadcast.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(broadcast).getLastRequestedPermission());
        assertTrue(broadcast.isFinishing());
    }

    /** Waits until the More tab's list shows these event titles (each followed by "|"), and only these. */
    private static void lists(View more, String titles) {
        // Polls until the list matches exactly, so a list that is still loading, or that still
        // holds a removed row, keeps the wait going.
        Backend.waitUntil(titles, () -> titles(more).equals(titles));
    }

    private static String titles(View more) {
        StringBuilder titles = new StringBuilder();
        // Only the rows the RecyclerView has laid out as children are read, so rows scrolled out
        // of view would be missing from the titles.
        android.view.ViewGroup list = more.findViewById(R.id.recycler_more_live_archive);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.more_event_title)).getText()).append('|');
        }
        return titles.toString();
    }
}
