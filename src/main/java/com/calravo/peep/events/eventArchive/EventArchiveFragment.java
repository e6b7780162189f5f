/*
 * Presents archived events as five horizontal rows split by rating, below a horizontal category
 * strip, with a floating search box that filters events by title. Events and categories come from
 * the fragment arguments in onCreate, and later lists arrive over the EventBus. Views are bound
 * and every row is built in onViewCreated. Picking a category stores its name and rebuilds all
 * five rows with new adapters holding only that category's events, and that choice stays in force
 * for later bus updates. Tapping an event row or a search suggestion opens EventViewActivity with
 * the event under the "EventItem" extra.
 */
package com.calravo.peep.events.eventArchive;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.eventBus.UpdateEventList;
import com.calravo.peep.entity.events.CategoriesData;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventActivity.CategoriesClickInterface;
import com.calravo.peep.events.eventActivity.CategoryAdapter;
import com.calravo.peep.events.eventAll.EventFloatingSearch;
import com.calravo.peep.events.eventView.EventViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventArchiveFragment extends Fragment implements CategoriesClickInterface, EventItemInterfaceArchive {

    @BindView(R.id.recycler_five_star)
    RecyclerView recycler_five_star;
    @BindView(R.id.recycler_categories)
    RecyclerView recycler_categories;
    @BindView(R.id.recycler_four_star)
    RecyclerView recycler_four_star;
    @BindView(R.id.recycler_three_star)
    RecyclerView recycler_three_star;
    @BindView(R.id.recycler_two_star)
    RecyclerView recycler_two_star;
    @BindView(R.id.recycler_one_star)
    RecyclerView recycler_one_star;
    @BindView(R.id.label_all_categories)
    TextView label_all_categories;
    @BindView(R.id.con_search) ConstraintLayout con_search;

    /**
     * Set in onAttach and cleared in onDetach; it is the context for layout managers, adapters and
     * intents, so those calls depend on the fragment being attached.
     */
    private Activity activity;
    /**
     * Once a category is picked this stays true for the fragment's life, and every later rebuild,
     * including bus updates, filters by categoriesSelected.
     */
    private Boolean isRecyclerCategorized = false;
    /**
     * Compared with equals against each event's category; the empty default matters only while
     * isRecyclerCategorized is false.
     */
    private String categoriesSelected = "";
    private EventFloatingSearch mSearchView;
    private List<CategoriesData> categoriesDataList = new ArrayList<>();
    /**
     * Replaced as a whole by the arguments in onCreate and by each UpdateEventList, and never
     * edited in place here.
     */
    private List<EventItem> eventItemList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    public EventArchiveFragment() {

    }

    public static EventArchiveFragment newInstance() {
        EventArchiveFragment fragment = new EventArchiveFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any exception from setting the elevation, for example when the host has no framework
            // action bar, is caught and only logged, so it cannot stop creation.
            try {
                activity.getActionBar().setElevation(8f);
            } catch (Exception e) {
                Log.d("jony", "onCreate: allnull");
            }
        }

        Bundle bundle = getArguments();
        // Without arguments both lists stay empty, so the category strip and every rating row
        // start empty.
        if (bundle != null) {
            eventItemList = (List<EventItem>) bundle.getSerializable("eventList");
            categoriesDataList = (List<CategoriesData>) bundle.getSerializable("categoriesList");
        }
        isRecyclerCategorized = false;
        setSuggestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up directly rather than through ButterKnife; it must be set before setUpSearchBar
        // registers listeners on it.
        mSearchView = view.findViewById(R.id.floating_search_view);

        setUpSearchBar();
        // Builds the category strip, then the five rating rows, using the current filter flag,
        // which is false on first creation.
        setRecyclerCategories();
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);

        // Swaps the static search pill for the live search view and focuses it; onFocusCleared
        // restores the pill and the label.
        con_search.setOnClickListener(v -> {
            mSearchView.setVisibility(View.VISIBLE);
            con_search.setVisibility(View.GONE);
            mSearchView.setSearchFocused(true);
            label_all_categories.setVisibility(View.GONE);
        });
    }

    private void setSuggestions() {

        Log.d("bal", "setSuggestions: " + eventItemList);

        List<String> eventNameList = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            String eventName = eventItemList.get(i).getEventTitle();
            eventNameList.add(eventName);
        }

    }

    private void setUpSearchBar() {

        mSearchView.setOnBindSuggestionCallback((view, leftIcon, body, bodyDetail, title, position) -> {
        });

        // Rebuilds the suggestions from the full list on each query change. A title matches if its
        // lowercased form or the title itself contains the query. The query is not lowercased, so
        // for "Jazz Night" the queries "jazz" and "Jazz" match but "JAZZ" does not, and an empty
        // query matches every title.
        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            List<EventItem> eventItemListFiltered = new ArrayList<>();
            for (int i = 0; i < eventItemList.size(); i++) {
                if (eventItemList.get(i).getEventTitle().toLowerCase().contains(newQuery) || eventItemList.get(i).getEventTitle().contains(newQuery)) {
                    eventItemListFiltered.add(eventItemList.get(i));
                }
            }
            mSearchView.swapSuggestions(eventItemListFiltered);
        });

        mSearchView.setOnSearchListener(new EventFloatingSearch.OnSearchListener() {
            @Override
            public void onSuggestionClicked(EventItem searchSuggestion) {

                Log.d("eventSearch", "onSuggestionClicked: " + searchSuggestion);

                // Puts the chosen title in the box before opening the event screen.
                mSearchView.setSearchText(searchSuggestion.getEventTitle());

                Intent intent = new Intent(activity, EventViewActivity.class);
                // Uses the same "EventItem" extra key as eventItemClicked, so EventViewActivity
                // receives the same extra from both entry points.
                intent.putExtra("EventItem", searchSuggestion);
                startActivity(intent);

            }

            @Override
            public void onSearchAction(String currentQuery) {

            }

        });

        mSearchView.setOnHomeActionClickListener(() -> Log.d("jn", "onHomeClicked: "));

        mSearchView.setOnFocusChangeListener(new EventFloatingSearch.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                Log.d("jn", "onFocus: ");
            }

            @Override
            public void onFocusCleared() {
                Log.d("jn", "onFocusCleared: ");

                // Losing focus hides the search view and brings back the pill and label, undoing
                // the con_search click handler.
                mSearchView.setVisibility(View.GONE);

                con_search.setVisibility(View.VISIBLE);
                label_all_categories.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Unlike the pill's click handler, this neither focuses the search view nor hides the category
     * label.
     */
    public void showSearchBox() {
        con_search.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter gets this fragment as its click interface, so a tapped category arrives in
     * categoriesItemClick.
     */
    private void setRecyclerCategories() {
        recycler_categories.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_categories.setLayoutManager(layoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, categoriesDataList, this);
        recycler_categories.setAdapter(categoryAdapter);
    }

    /**
     * Five-star row takes ratings above 4. The four-star row takes (3, 4], so a rating of exactly
     * 4 appears there only.
     */
    private void setRecyclerFiveStar(Boolean isRecyclerCategorized) {

        // Each call installs a fresh layout manager and adapter, so a rebuilt row starts again
        // from its first item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_five_star.setHasFixedSize(false);
        recycler_five_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemListFiltered = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            if (eventItemList.get(i).getEventRating() > 4)
                eventItemListFiltered.add(eventItemList.get(i));
        }

        // Filters by rating first and then, when categorized, by exact category name; for example,
        // a 4.5 event in "Music" shows here only if categoriesSelected is "Music".
        if (!isRecyclerCategorized) {

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFiltered, this);
            recycler_five_star.setAdapter(eventRecyclerAdapter);

        }
        else {
            List<EventItem> eventItemListFilteredTwo = new ArrayList<>();

            for (int i = 0; i < eventItemListFiltered.size(); i++) {
                if (eventItemListFiltered.get(i).getEventCategories().equals(categoriesSelected))
                    eventItemListFilteredTwo.add(eventItemListFiltered.get(i));
            }

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFilteredTwo, this);
            recycler_five_star.setAdapter(eventRecyclerAdapter);
        }
    }

    /**
     * Takes ratings in (3, 4]: 3.5 and 4.0 land here, and 3.0 goes to the three-star row.
     */
    private void setRecyclerFourStar(Boolean isRecyclerCategorized) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_four_star.setHasFixedSize(false);
        recycler_four_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemListFiltered = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            if (eventItemList.get(i).getEventRating() > 3 && eventItemList.get(i).getEventRating() <= 4)
                eventItemListFiltered.add(eventItemList.get(i));
        }

        if (!isRecyclerCategorized) {

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFiltered, this);
            recycler_four_star.setAdapter(eventRecyclerAdapter);
        }
        else {

            List<EventItem> eventItemListFilteredTwo = new ArrayList<>();

            for (int i = 0; i < eventItemListFiltered.size(); i++) {
                if (eventItemListFiltered.get(i).getEventCategories().equals(categoriesSelected))
                    eventItemListFilteredTwo.add(eventItemListFiltered.get(i));
            }

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFilteredTwo, this);
            recycler_four_star.setAdapter(eventRecyclerAdapter);
        }

    }

    /**
     * Takes ratings in (2, 3]: 3.0 lands here, and 2.0 goes to the two-star row.
     */
    private void setRecyclerThreeStar(Boolean isRecyclerCategorized) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_three_star.setHasFixedSize(false);
        recycler_three_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemListFiltered = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            if (eventItemList.get(i).getEventRating() > 2 && eventItemList.get(i).getEventRating() <= 3)
                eventItemListFiltered.add(eventItemList.get(i));
        }

        if (!isRecyclerCategorized) {

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFiltered, this);
            recycler_three_star.setAdapter(eventRecyclerAdapter);

        }
        else {

            List<EventItem> eventItemListFilteredTwo = new ArrayList<>();

            for (int i = 0; i < eventItemListFiltered.size(); i++) {
                if (eventItemListFiltered.get(i).getEventCategories().equals(categoriesSelected))
                    eventItemListFilteredTwo.add(eventItemListFiltered.get(i));
            }

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFilteredTwo, this);
            recycler_three_star.setAdapter(eventRecyclerAdapter);
        }

    }

    /**
     * Takes ratings in (1, 2]: 2.0 lands here, and 1.0 goes to the one-star row.
     */
    private void setRecyclerTwoStar(Boolean isRecyclerCategorized) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_two_star.setHasFixedSize(false);
        recycler_two_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemListFiltered = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            if (eventItemList.get(i).getEventRating() > 1 && eventItemList.get(i).getEventRating() <= 2)
                eventItemListFiltered.add(eventItemList.get(i));
        }

        if (!isRecyclerCategorized) {

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFiltered, this);
            recycler_two_star.setAdapter(eventRecyclerAdapter);

        }
        else {

            List<EventItem> eventItemListFilteredTwo = new ArrayList<>();

            for (int i = 0; i < eventItemListFiltered.size(); i++) {
                if (eventItemListFiltered.get(i).getEventCategories().equals(categoriesSelected))
                    eventItemListFilteredTwo.add(eventItemListFiltered.get(i));
            }

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFilteredTwo, this);
            recycler_two_star.setAdapter(eventRecyclerAdapter);
        }

    }

    private void setRecyclerOneStar(Boolean isRecyclerCategorized) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_one_star.setHasFixedSize(false);
        recycler_one_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemListFiltered = new ArrayList<>();

        for (int i = 0; i < eventItemList.size(); i++) {
            // intValue truncates toward zero, so the lower test passes for any rating above -1;
            // with the upper bound, this row takes ratings up to and including 1, such as 0.5 and
            // 1.0.
            if (eventItemList.get(i).getEventRating().intValue() >= 0 && eventItemList.get(i).getEventRating() <= 1)
                eventItemListFiltered.add(eventItemList.get(i));
        }

        if (!isRecyclerCategorized) {

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFiltered, this);
            recycler_one_star.setAdapter(eventRecyclerAdapter);
        }
        else {

            List<EventItem> eventItemListFilteredTwo = new ArrayList<>();

            for (int i = 0; i < eventItemListFiltered.size(); i++) {
                if (eventItemListFiltered.get(i).getEventCategories().equals(categoriesSelected))
                    eventItemListFilteredTwo.add(eventItemListFiltered.get(i));
            }

            EventArchiveAdapter eventRecyclerAdapter = new EventArchiveAdapter(activity, eventItemListFilteredTwo, this);
            recycler_one_star.setAdapter(eventRecyclerAdapter);
        }
    }

    /**
     * Rebuilds all five rows with new adapters restricted to the tapped category's name; tapping
     * another category replaces the filter rather than adding to it.
     */
    @Override
    public void categoriesItemClick(CategoriesData categoriesData) {
        categoriesSelected = categoriesData.getName();
        isRecyclerCategorized = true;
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);
    }

    /**
     * Called by EventArchiveAdapter when a row's container is tapped.
     */
    @Override
    public void eventItemClicked(EventItem eventItem) {
        Intent intent = new Intent(activity, EventViewActivity.class);
        intent.putExtra("EventItem", eventItem);
        startActivity(intent);
    }

    /**
     *
     * Event Bus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEventList(UpdateEventList eventItem){
        // Delivered on the main thread because of the Subscribe mode, so the RecyclerViews can be
        // rebuilt directly; the new list replaces the old one, and any current category filter is
        // applied again.
        Log.d("eventChangedArchive", "onUpdateEventList: ");
        eventItemList = eventItem.eventItemList;
        Log.d("eventChangedAll", "onUpdateEventList: ");
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the bus drops its reference before the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
