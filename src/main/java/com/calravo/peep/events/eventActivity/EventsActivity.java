/*
 * Hosts the events screen. On creation it reads the saved user token and id, asks EventPresenter
 * for all events, and swaps fragments in container_event as the bottom navigation bar is tapped.
 * The current event list lives in eventItemList and is replaced each time the presenter reports a
 * result, while categoriesDataList is rebuilt from it before a fragment is built. Background
 * reloads start from EventBus messages sent by other screens, and their results are posted back
 * over EventBus, so the activity stays registered from onCreate until onDestroy.
 */
package com.calravo.peep.events.eventActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.CommentOrRateInEvent;
import com.calravo.peep.entity.eventBus.StopOrDeleteArcEvent;
import com.calravo.peep.entity.eventBus.UpdateCommentOrRateEvent;
import com.calravo.peep.entity.eventBus.UpdateEventList;
import com.calravo.peep.entity.eventBus.UpdateMoreFragmentEvent;
import com.calravo.peep.entity.events.CategoriesData;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventAll.EventAllFragment;
import com.calravo.peep.events.eventArchive.EventArchiveFragment;
import com.calravo.peep.events.eventCreate.EventCreateFragment;
import com.calravo.peep.events.eventMore.EventMoreFragment;
import com.calravo.peep.events.eventPopular.EventPopularFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventsActivity extends AppCompatActivity implements EventView {

    @BindView(R.id.search_event)
    SearchView search_event;
    @BindView(R.id.con_search)
    ConstraintLayout con_search;
    @BindView(R.id.label_all_categories)
    TextView label_all_categories;
    @BindView(R.id.container_event)
    ConstraintLayout container_event;

    /**
     * The view binding fills this from R.string.event_activity_title, so it is null until
     * ButterKnife.bind runs.
     */
    String event_activity_title;

    private SharedPreferenceManager preferenceManager;
    private String userToken;
    private int userId;
    private SpaceNavigationView spaceNavigationView;
    /**
     * Holds the distinct categories found in eventItemList; setCategoriesData assigns a fresh list
     * here instead of clearing this one.
     */
    private List<CategoriesData> categoriesDataList = new ArrayList<>();
    private List<EventItem> eventItemList = new ArrayList<>();

    private ProgressDialog progressDialog;

    private EventPresenter eventPresenter;

    /**
     * onCommentEvent sets this just before a reload so that eventLoadSuccessInBack knows which
     * event to look up; it stays 0 until the first comment or rate message.
     */
    private  int eventIdToBeUpdated;
    /**
     * True for a comment and false for a rate; it is null until the first such message arrives and
     * is passed unchanged into UpdateCommentOrRateEvent.
     */
    private Boolean isCommentOrRate;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        // Binding must come before setEventActionBar, which reads event_activity_title, a field
        // the binding fills.
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; the subscriber methods below receive nothing
        // unless this runs.
        EventBus.getDefault().register(EventsActivity.this);
        setEventActionBar();
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        // Must run before setListItem, which sends userToken with the request.
        initPrefs();
        eventPresenter = new EventPresenter(this);

        // Requests the event list in foreground mode, and the result reaches showEvents, which
        // replaces the fragment shown below.
        setListItem();

        spaceNavigationView = findViewById(R.id.space);

        // Shows the All tab at once with the lists as they stand now, which are empty unless the
        // presenter has already reported.
        EventAllFragment eventAllFragment = new EventAllFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventList", (Serializable) eventItemList);
        bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
        eventAllFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_event, eventAllFragment, "EventAllFragment").commit();


        spaceNavigationView.addSpaceItem(new SpaceItem("All"));
        spaceNavigationView.addSpaceItem(new SpaceItem("Popular"));
        spaceNavigationView.addSpaceItem(new SpaceItem("Archive"));
        spaceNavigationView.addSpaceItem(new SpaceItem("More"));
        spaceNavigationView.shouldShowFullBadgeText(true);
        spaceNavigationView.setCentreButtonIconColorFilterEnabled(false);

        // Each tab rebuilds the categories from the latest eventItemList and creates a new
        // fragment, so switching tabs shows current data and never reuses an old fragment.
        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                hideKeyBoard();
                // The centre button opens the create screen and passes "all" set to "allEvent" in
                // its arguments.
                EventCreateFragment eventCreateFragment = new EventCreateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("all", "allEvent");
                eventCreateFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container_event, eventCreateFragment, "EventCreateFragment").commit();

            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                hideKeyBoard();
                Log.d("onItemClick ", itemIndex + " " + itemName);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The indexes follow the order of the four addSpaceItem calls: 0 All, 1 Popular, 2
                // Archive, 3 More. Any other index leaves the transaction uncommitted and the
                // screen unchanged.
                if (itemIndex == 0) {
                    EventAllFragment eventAllFragment = new EventAllFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    bundle.putSerializable("eventList", (Serializable) eventItemList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventAllFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventAllFragment, "EventAllFragment").commit();
                } else if (itemIndex == 1) {
                    EventPopularFragment eventPopularFragment = new EventPopularFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    bundle.putSerializable("eventList", (Serializable) eventItemList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventPopularFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventPopularFragment, "EventPopularFragment").commit();
                } else if (itemIndex == 2) {
                    EventArchiveFragment eventArchiveFragment = new EventArchiveFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();

                    // Archive gets only the events whose getArchiveOrLive is true; for example, of
                    // five events with two flagged true, the fragment receives those two.
                    List<EventItem> filterList = new ArrayList<>();
                    for (int i = 0; i < eventItemList.size(); i++) {
                        if(eventItemList.get(i).getArchiveOrLive()){
                            filterList.add(eventItemList.get(i));
                        }
                    }
                    Log.d("archive frag", "onItemClick: "+filterList.size());
                    bundle.putSerializable("eventList", (Serializable) filterList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventArchiveFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventArchiveFragment, "EventArchiveFragment").commit();
                } else if (itemIndex == 3) {
                    EventMoreFragment eventMoreFragment = new EventMoreFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    // More lists only the events whose admin id matches the signed-in user's id,
                    // and unlike the other tabs it receives no categories list.
                    List<EventItem> userEventList = new ArrayList<>();
                    for (int i = 0; i < eventItemList.size(); i++) {
                        if(eventItemList.get(i).getAdminUserId() == userId){
                            userEventList.add(eventItemList.get(i));
                        }
                    }

                    bundle.putSerializable("eventList", (Serializable) userEventList);
                    eventMoreFragment.setArguments(bundle);

                    transaction.replace(R.id.container_event, eventMoreFragment, "EventMoreFragment").commit();
                }
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                hideKeyBoard();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (itemIndex == 0) {
                    EventAllFragment eventAllFragment = new EventAllFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    bundle.putSerializable("eventList", (Serializable) eventItemList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventAllFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventAllFragment, "EventAllFragment").commit();
                } else if (itemIndex == 1) {
                    EventPopularFragment eventPopularFragment = new EventPopularFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    bundle.putSerializable("eventList", (Serializable) eventItemList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventPopularFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventPopularFragment, "EventPopularFragment").commit();
                } else if (itemIndex == 2) {
                    EventArchiveFragment eventArchiveFragment = new EventArchiveFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    List<EventItem> filterList = new ArrayList<>();
                    for (int i = 0; i < eventItemList.size(); i++) {
                        if(eventItemList.get(i).getArchiveOrLive()){
                            filterList.add(eventItemList.get(i));
                        }
                    }
                    bundle.putSerializable("eventList", (Serializable) filterList);
                    bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                    eventArchiveFragment.setArguments(bundle);
                    transaction.replace(R.id.container_event, eventArchiveFragment, "EventArchiveFragment").commit();
                } else if (itemIndex == 3) {
                    EventMoreFragment eventMoreFragment = new EventMoreFragment();
                    Bundle bundle = new Bundle();
                    setCategoriesData();
                    List<EventItem> userEventList = new ArrayList<>();
                    for (int i = 0; i < eventItemList.size(); i++) {
                        if(eventItemList.get(i).getAdminUserId() == userId){
                            userEventList.add(eventItemList.get(i));
                        }
                    }

                    bundle.putSerializable("eventList", (Serializable) userEventList);
                    eventMoreFragment.setArguments(bundle);

                    transaction.replace(R.id.container_event, eventMoreFragment, "EventMoreFragment").commit();
                }
            }
        });
    }

    private void setEventActionBar () {
        // Replaces the default title with the custom title_bar_center layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view is found by resource name, so title_bar_center must contain a view with
        // id action_bar_title or textview is null.
        TextView textview = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textview.setText(event_activity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initPrefs () {
        // The fallback values apply when these keys have never been saved.
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
    }

    private void setListItem () {
        eventPresenter.getAllEvent(userToken, false, "eventActivity");
    }

    /**
     * Builds one unselected CategoriesData for each distinct category name in eventItemList, in
     * order of first appearance; for example, the categories Music, Sport, Music give the list
     * Music, Sport.
     */
    private void setCategoriesData () {
        categoriesDataList = new ArrayList<>();
        CategoriesData categoriesData;

        for (int i = 0; i < eventItemList.size(); i++) {
            if (!isCategoriesExist(eventItemList.get(i).getEventCategories())) {
                categoriesData = new CategoriesData();
                categoriesData.setName(eventItemList.get(i).getEventCategories());
                categoriesData.setSelected(false);
                categoriesDataList.add(categoriesData);
            }
        }
    }

    /**
     * Scans the categories gathered so far in a linear pass and keeps looping after a match; it
     * returns true if any name equals s.
     */
    private Boolean isCategoriesExist (String s) {
        Boolean result = false;
        for (int i = 0; i < categoriesDataList.size(); i++) {
            if (categoriesDataList.get(i).getName().equals(s))
                result = true;
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the navigation view keep its own state across recreation of the activity.
        spaceNavigationView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no break, so after going back the call still falls through to the
                // superclass handler.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoading () {
        // Every call creates a new dialog, and stopLoading dismisses only the one from the latest
        // call, so start and stop are expected to come in pairs.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading () {
        progressDialog.dismiss();
    }

    @Override
    public void showEvents (List<EventItem> eventItemList) {
        // The field is assigned before posting to the UI thread, so later tab taps see the new
        // list even if the Runnable has not run yet.
        this.eventItemList = eventItemList;
        // Fragment and toast work is posted to the main thread, so this callback works whichever
        // thread the presenter calls it on.
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                // Categories are rebuilt before the bundle is made so that the All tab receives
                // categories matching the new events.
                setCategoriesData();
                if (eventItemList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Currently no event", Toast.LENGTH_SHORT).show();
                }
                EventAllFragment eventAllFragment = new EventAllFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("eventList", (Serializable) eventItemList);
                bundle.putSerializable("categoriesList", (Serializable) categoriesDataList);
                eventAllFragment.setArguments(bundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container_event, eventAllFragment, "EventAllFragment")
                        .commit();
            }
        });


    }

    @Override
    public void eventsLoadFailed (final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                Toast.makeText(getApplicationContext(), "Failed to load event.Please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void emptyEvent () {
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                Toast.makeText(getApplicationContext(), "NO event currently", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles background reloads. Unlike showEvents it changes no fragment; it only stores the
     * list and posts it, then adds a targeted message chosen by the caller tag in from.
     */
    @Override
    public void eventLoadSuccessInBack (List<EventItem> eventItemList, String from) {
        this.eventItemList = eventItemList;
        // Every background result is posted as UpdateEventList, whichever caller started it.
        EventBus.getDefault().post(new UpdateEventList(eventItemList));
        Log.d("apisuccess", "eventLoadSuccessInBack: ");

        //for event more fragment in case archive or stop an event
        if (from.equals("moreFragment")) {
            EventBus.getDefault().post(new UpdateMoreFragmentEvent(eventItemList));

        } else if (from.equals("eventViewActivity")) {
            Log.d("commentUpdate", "eventLoadSuccessInBack: ");
            // If no event has the stored id, this blank EventItem is what gets posted; if several
            // events share the id, the last match wins.
            EventItem eventItem = new EventItem();
            for (int i = 0; i < eventItemList.size(); i++) {
               if(eventItemList.get(i).getEventId() == eventIdToBeUpdated){
                   eventItem = eventItemList.get(i);
               }
            }
            // isCommentOrRate tells subscribers whether the change was a comment (true) or a rate
            // (false).
            EventBus.getDefault().post(new UpdateCommentOrRateEvent(eventItem,isCommentOrRate));
        }
    }

    @Override
    public void onDestroy () {
        // Unregistering before super keeps EventBus messages from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A StopOrDeleteArcEvent starts a background reload tagged "moreFragment", whose result makes
     * eventLoadSuccessInBack post UpdateMoreFragmentEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent (StopOrDeleteArcEvent stopOrDeleteArcEvent) {
        eventPresenter.getAllEvent(userToken, true, "moreFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent (CommentOrRateInEvent commentEvent) {
        // Any other value of commentOrRate is ignored.
        if(commentEvent.commentOrRate.equals("comment") || commentEvent.commentOrRate.equals("rate")){
            // The id and the flag are stored before the reload because its reply is read in
            // eventLoadSuccessInBack, not returned here.
            eventIdToBeUpdated = commentEvent.eventId;
            isCommentOrRate = commentEvent.commentOrRate.equals("comment");
            eventPresenter.getAllEvent(userToken, true, "eventViewActivity");
        }
    }
    private void hideKeyBoard () {
        // Sets the window's soft input mode to always hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
