package com.calravo.peep.events;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.events.eventActivity.EventsActivity;
import com.calravo.peep.events.eventView.EventViewActivity;
import com.calravo.peep.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens the event screens as the app does and reads and taps what they show; makes events in the backend. */
final class EventScreens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens EventsActivity as the signed-in user. */
    EventsActivity start() {
        ActivityController<EventsActivity> controller = Robolectric.buildActivity(EventsActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Signs the user in and opens EventsActivity, waiting until its list shows the text. */
    EventsActivity openEvents(String email, String shown) {
        Backend.signIn(RuntimeEnvironment.getApplication(), email);
        EventsActivity activity = start();
        Backend.waitUntil(shown, () -> texts(tab(activity)).contains(shown));
        return activity;
    }

    /** Opens the activity that this one started last (EventViewActivity from a card, a suggestion or create). */
    EventViewActivity openStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        ActivityController<EventViewActivity> controller = Robolectric.buildActivity(EventViewActivity.class, next).setup();
        opened.add(controller);
        return controller.get();
    }

    void closeAll() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** The shown tab (the fragment in container_event). */
    static View tab(EventsActivity activity) {
        return activity.findViewById(R.id.container_event);
    }

    /** The texts of the visible text views under the view, each followed by "|". */
    static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** How many times the text shows among the texts. */
    static int count(String texts, String text) {
        int count = 0;
        for (String shown : texts.split("\\|")) if (shown.equals(text)) count++;
        return count;
    }

    /** The visible text view showing exactly this text. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        Backend.click(view);
    }

    /** The list row (a child of a RecyclerView) that shows this text. */
    static View row(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A new public event of the owner. */
    static Store.Event event(Store.User owner, String name, boolean live) {
        Store store = Backend.server().store;
        synchronized (store) {
            Store.Event event = new Store.Event();
            event.id = store.events.stream().mapToInt(e -> e.id).max().orElse(0) + 1;
            event.ownerId = owner.id;
            event.name = name;
            event.description = "About " + name;
            event.category = "Media";
            event.location = "Dhaka";
            event.isPublic = true;
            event.happening = live;
            store.events.add(event);
            return event;
        }
    }
}
