/*
 * Shows all events in five horizontal lists split by rating band, below a horizontal list of
 * categories and a floating search box. The event and category lists arrive as serializable
 * fragment arguments in onCreate; onCreateView binds the view fields, and onViewCreated wires the
 * search bar and builds the category list and the five rating lists. Clicking a category sets a
 * shared flag and name that narrow every rating list to that category, and an UpdateEventList
 * event from EventBus replaces the event list and rebuilds the five lists under the same filter.
 * Clicking an event or a search suggestion opens EventViewActivity with that item.
 */
package com.calravo.peep.events.eventAll;

import android.app.Activity;
import android.content.Context;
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

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.entity.eventBus.UpdateEventList;
import com.calravo.peep.entity.events.CategoriesData;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventActivity.CategoriesClickInterface;
import com.calravo.peep.events.eventActivity.CategoryAdapter;
import com.calravo.peep.events.eventView.EventViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventAllFragment extends Fragment implements CategoriesClickInterface, EventItemClicked {

    /**
     * Set in onAttach and cleared in onDetach; it is the context for layout managers and intents,
     * so it is usable only between those two calls.
     */
    private Activity activity;
    /**
     * Custom floating search view, found by id in onViewCreated instead of being bound by
     * ButterKnife.
     */
    private EventFloatingSearch mSearchView;
    /**
     * Fields without private access are filled by EventAllFragment_ViewBinding during
     * onCreateView.
     */
    RecyclerView recycler_categories;
    ConstraintLayout con_search;
    RecyclerView recycler_five_star;
    RecyclerView recycler_four_star;
    RecyclerView recycler_three_star;
    RecyclerView recycler_two_star;
    RecyclerView recycler_one_star;
    /**
     * Becomes true on the first category click; within this class only onCreate sets it back to
     * false.
     */
    private Boolean isRecyclerCategorized = false;
    /**
     * Name that an item's category must equal exactly while the flag is true.
     */
    private String categoriesSelected = "";
    private List<CategoriesData> categoriesDataList = new ArrayList<>();
    TextView label_all_categories;
    /**
     * Starts empty so the list builders run with zero items when no arguments are given.
     */
    private List<EventItem> eventItemList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreate, so this is set when onCreate reads the action bar.
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public static EventAllFragment newInstance() {
        return new EventAllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; registering needs at least one @Subscribe
        // method, which onUpdateEventList provides.
        EventBus.getDefault().register(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getActionBar returns null when the activity has no framework action bar, and the
            // resulting exception is caught and only logged.
            try {
                activity.getActionBar().setElevation(8);
            } catch (Exception e) {
                Log.d("jony", "onCreate: allnull");
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys "eventList" and "categoriesList" must match those used when building the
            // arguments; without arguments both lists stay empty.
            eventItemList = (List<EventItem>) bundle.getSerializable("eventList");
            categoriesDataList = (List<CategoriesData>) bundle.getSerializable("categoriesList");
        }

        // Each new instance starts unfiltered, so every category is shown.
        isRecyclerCategorized = false;

        setSuggestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        // Must run before onViewCreated, which uses the bound recycler, con_search and label
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchView = view.findViewById(R.id.floating_search_view);

        // When the view is recreated without a new onCreate, as when returning from the back
        // stack, a category picked earlier still filters the lists, because the flag and name live
        // on the fragment.
        setUpSearchBar();
        setRecyclerCategories();
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);

        // A view holds one click listener, so this replaces the showSearchBox listener set by the
        // binding; this one also focuses the search box and hides the label.
        con_search.setOnClickListener(v -> {
            mSearchView.setVisibility(View.VISIBLE);
            mSearchView.setSearchFocused(true);
            con_search.setVisibility(View.GONE);
            label_all_categories.setVisibility(View.GONE);
        });

    }

    private void setSuggestions() {
        List<String> suggestionList = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            suggestionList.add(eventItemList.get(j).getEventTitle());
        }


    }

    /**
     * actions on search bar
     */
    private void setUpSearchBar() {

        mSearchView.setOnBindSuggestionCallback((suggestionView, leftIcon, textView, rightView,
                                                 text, position) -> {

        });

        // Runs on each change of the query text and rebuilds the suggestions from the full event
        // list.
        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {

            List<EventItem> tempList = new ArrayList<>();
            for (int j = 0; j < eventItemList.size(); j++) {
                // Matches when the lowercased title or the unchanged title contains the query. For
                // example, with the title "Jazz Night", the query "jazz" matches through the
                // lowercased title and "Jazz" through the unchanged one, while "JAZZ" matches
                // neither.
                if (eventItemList.get(j).getEventTitle().toLowerCase().contains(newQuery) || eventItemList.get(j).getEventTitle().contains(newQuery)) {
                    tempList.add(eventItemList.get(j));
                }
            }
            // An empty query matches every title, since contains("") is always true.
            mSearchView.swapSuggestions(tempList);

        });

        mSearchView.setOnSearchListener(new EventFloatingSearch.OnSearchListener() {
            @Override
            public void onSuggestionClicked(EventItem eventItem) {
                mSearchView.clearSearchFocus();
                Log.d("eventSearch", "onSuggestionClicked: " + eventItem);
                // Writes the chosen title into the box before opening the event.
                mSearchView.setSearchText(eventItem.getEventTitle());
                // Same launch as eventItemClicked: the item travels under the "EventItem" extra.
                Intent intent = new Intent(activity, EventViewActivity.class);
                intent.putExtra("EventItem", eventItem);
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
                // Reverses the con_search click: hides the floating box and shows the search bar
                // and the label again.
                mSearchView.setVisibility(View.GONE);
                con_search.setVisibility(View.VISIBLE);
                label_all_categories.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * show search box floating
     */
    public void showSearchBox() {
        // Shows the box without focusing it or hiding the label, unlike the click listener set in
        // onViewCreated.
        con_search.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
    }


    /**
     * recycler all categories
     */
    private void setRecyclerCategories() {
        recycler_categories.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_categories.setLayoutManager(layoutManager);

        // Passes this fragment as the click callback, so category clicks arrive in
        // categoriesItemClick.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categoriesDataList, this);
        recycler_categories.setAdapter(categoryAdapter);
    }

    /**
     * recycler five stars
     * @param isRecyclerCategorized
     */
    private void setRecyclerFiveStar(Boolean isRecyclerCategorized) {

        // Each call builds a new layout manager and adapter, so a rebuild replaces the whole list,
        // not just the changed rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_five_star.setHasFixedSize(false);
        recycler_five_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemsFive = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            // The five-star band holds ratings above 4: a rating of 4.5 lands here, while exactly
            // 4 goes to the four-star list.
            if (eventItemList.get(j).getEventRating() > 4) {
                eventItemsFive.add(eventItemList.get(j));
            }
        }
        Log.d("star", "setRecyclerFiveStar: " + eventItemsFive.size());

        // Unfiltered, the whole band is shown.
        if (!isRecyclerCategorized) {

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFive ,this);
            recycler_five_star.setAdapter(withStar);

            // An empty band hides the list so that it takes no space.
            if (eventItemsFive.size() == 0) {
                recycler_five_star.setVisibility(View.GONE);
            } else {
                recycler_five_star.setVisibility(View.VISIBLE);
            }

        } else {

            List<EventItem> eventItemsFilterFive = new ArrayList<>();
            for (int x = 0; x < eventItemsFive.size(); x++) {
                // Exact, case-sensitive equality with the clicked category name; items of other
                // categories are dropped from this band.
                if (eventItemsFive.get(x).getEventCategories().equals(categoriesSelected)) {
                    eventItemsFilterFive.add(eventItemsFive.get(x));
                }
            }

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFilterFive ,this);
            recycler_five_star.setAdapter(withStar);

            if (eventItemsFilterFive.size() == 0) {
                recycler_five_star.setVisibility(View.GONE);
            } else {
                recycler_five_star.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * recycler four stars
     * @param isRecyclerCategorized
     */
    private void setRecyclerFourStar(Boolean isRecyclerCategorized) {

        // Same steps as setRecyclerFiveStar, for the band above 3 up to 4.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_four_star.setHasFixedSize(false);
        recycler_four_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemsFour = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            // Band (3, 4]: a rating of 3 goes to the three-star list, while 3.5 and 4 land here.
            if (eventItemList.get(j).getEventRating() > 3 && eventItemList.get(j).getEventRating() <= 4) {
                eventItemsFour.add(eventItemList.get(j));
            }
        }

        Log.d("star", "setRecyclerFourStar: " + eventItemsFour.size());
        if (!isRecyclerCategorized) {
            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFour ,this);
            recycler_four_star.setAdapter(withStar);
            if (eventItemsFour.size() == 0) {
                recycler_four_star.setVisibility(View.GONE);
            } else {
                recycler_four_star.setVisibility(View.VISIBLE);
            }
        } else {

            List<EventItem> eventItemsFilterFour = new ArrayList<>();
            for (int x = 0; x < eventItemsFour.size(); x++) {
                if (eventItemsFour.get(x).getEventCategories().equals(categoriesSelected)) {
                    eventItemsFilterFour.add(eventItemsFour.get(x));
                }
            }

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFilterFour ,this);
            recycler_four_star.setAdapter(withStar);

            if (eventItemsFilterFour.size() == 0) {
                recycler_four_star.setVisibility(View.GONE);
            } else {
                recycler_four_star.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * recycler three stars
     * @param isRecyclerCategorized
     */
    private void setRecyclerThreeStar(Boolean isRecyclerCategorized) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_three_star.setHasFixedSize(false);
        recycler_three_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemsThree = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            // Band (2, 3]: a rating of 2 goes to the two-star list, and 3 lands here.
            if (eventItemList.get(j).getEventRating() > 2 && eventItemList.get(j).getEventRating() <= 3) {
                eventItemsThree.add(eventItemList.get(j));
            }
        }

        Log.d("star", "setRecyclerThreeStar: " + eventItemsThree.size());
        if (!isRecyclerCategorized) {
            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsThree ,this);
            recycler_three_star.setAdapter(withStar);
            if (eventItemsThree.size() == 0) {
                recycler_three_star.setVisibility(View.GONE);
            } else {
                recycler_three_star.setVisibility(View.VISIBLE);
            }
        } else {

            List<EventItem> eventItemsFilterThree = new ArrayList<>();
            for (int x = 0; x < eventItemsThree.size(); x++) {
                if (eventItemsThree.get(x).getEventCategories().equals(categoriesSelected)) {
                    eventItemsFilterThree.add(eventItemsThree.get(x));
                }
            }

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFilterThree ,this);
            recycler_three_star.setAdapter(withStar);

            if (eventItemsFilterThree.size() == 0) {
                recycler_three_star.setVisibility(View.GONE);
            } else {
                recycler_three_star.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * recycler two stars
     * @param isRecyclerCategorized
     */
    private void setRecyclerTwoStar(Boolean isRecyclerCategorized) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_two_star.setHasFixedSize(false);
        recycler_two_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemsTwo = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            // Band (1, 2]: a rating of 1 goes to the one-star list, and 2 lands here.
            if (eventItemList.get(j).getEventRating() > 1 && eventItemList.get(j).getEventRating() <= 2) {
                eventItemsTwo.add(eventItemList.get(j));
            }
        }

        // Logs the list itself, not its size as the other bands do.
        Log.d("two", "setRecyclerTwoStar: " + eventItemsTwo);
        if (!isRecyclerCategorized) {
            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsTwo ,this);
            recycler_two_star.setAdapter(withStar);
            if (eventItemsTwo.size() == 0) {
                recycler_two_star.setVisibility(View.GONE);
            } else {
                recycler_two_star.setVisibility(View.VISIBLE);
            }
        } else {

            List<EventItem> eventItemsFilterTwo = new ArrayList<>();
            for (int x = 0; x < eventItemsTwo.size(); x++) {
                if (eventItemsTwo.get(x).getEventCategories().equals(categoriesSelected)) {
                    eventItemsFilterTwo.add(eventItemsTwo.get(x));
                }
            }

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFilterTwo ,this);
            recycler_two_star.setAdapter(withStar);

            if (eventItemsFilterTwo.size() == 0) {
                recycler_two_star.setVisibility(View.GONE);
            } else {
                recycler_two_star.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * recycler one star
     * @param isRecyclerCategorized
     */
    private void setRecyclerOneStar(Boolean isRecyclerCategorized) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_one_star.setHasFixedSize(false);
        recycler_one_star.setLayoutManager(layoutManager);

        List<EventItem> eventItemsOne = new ArrayList<>();
        for (int j = 0; j < eventItemList.size(); j++) {
            // Band [0, 1], so both 0 and 1 land here; a rating below 0 appears in none of the five
            // lists.
            if (eventItemList.get(j).getEventRating() >= 0 && eventItemList.get(j).getEventRating() <= 1) {
                eventItemsOne.add(eventItemList.get(j));
            }
        }

        if (!isRecyclerCategorized) {
            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsOne ,this);
            recycler_one_star.setAdapter(withStar);
            if (eventItemsOne.size() == 0) {
                recycler_one_star.setVisibility(View.GONE);
            } else {
                recycler_one_star.setVisibility(View.VISIBLE);
            }
        } else {

            List<EventItem> eventItemsFilterOne = new ArrayList<>();
            for (int x = 0; x < eventItemsOne.size(); x++) {
                if (eventItemsOne.get(x).getEventCategories().equals(categoriesSelected)) {
                    eventItemsFilterOne.add(eventItemsOne.get(x));
                }
            }

            EventAdapterWithStar withStar = new EventAdapterWithStar(getContext(), eventItemsFilterOne ,this);
            recycler_one_star.setAdapter(withStar);

            if (eventItemsFilterOne.size() == 0) {
                recycler_one_star.setVisibility(View.GONE);
            } else {
                recycler_one_star.setVisibility(View.VISIBLE);
            }

        }


    }


    @Override
    public void categoriesItemClick(CategoriesData data) {
        Log.d("jony", "categoriesItemClick: " + data.getName());
        // From here on the flag stays true; later clicks only change the name, and
        // onUpdateEventList keeps applying it.
        isRecyclerCategorized = true;
        categoriesSelected = data.getName();

        // All five lists are rebuilt from eventItemList with new adapters; the category list
        // itself is left as it is.
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);

    }


    @Override
    public void eventItemClicked(EventItem eventItem, Context context) {
        // The context argument is not read; the attached activity is used to launch.
        Intent intentEvent = new Intent(activity, EventViewActivity.class);
        intentEvent.putExtra("EventItem", eventItem);
        startActivity(intentEvent);
    }

    /**
     * MAIN delivers the event on the main thread, so the lists can be rebuilt directly even when
     * the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEventList(UpdateEventList updateEventList) {

        // Replaces the list from the arguments; the search filter reads this field on the next
        // query change.
        eventItemList = updateEventList.eventItemList;

        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);

    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
