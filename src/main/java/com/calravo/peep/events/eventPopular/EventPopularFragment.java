/*
 * Shows events in five horizontal rows by rating band, with a category strip that narrows every
 * row to one category and a floating search box that matches titles and opens the chosen event.
 * The event and category lists come from the fragment arguments in onCreate. The views are bound
 * in onCreateView before onViewCreated builds the search box and rows. Later, categoriesItemClick
 * and onUpdateEventList rebuild all five rows from the shared fields eventItemList,
 * isRecyclerCategorized and categoriesSelected. The EventBus subscription lasts from onCreate to
 * onDestroy.
 */
package com.calravo.peep.events.eventPopular;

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

public class EventPopularFragment extends Fragment implements CategoriesClickInterface, EventPopularInterface {
    /**
     * Set in onAttach and cleared in onDetach; used as the context for every layout manager,
     * adapter and Intent, so rows can only be built while attached.
     */
    private Activity activity;
    private EventFloatingSearch mSearchView;
    // bound by EventPopularFragment_ViewBinding
    RecyclerView recycler_categories;
    ConstraintLayout con_search;
    RecyclerView recycler_five_star;
    RecyclerView recycler_four_star;
    RecyclerView recycler_three_star;
    RecyclerView recycler_two_star;
    RecyclerView recycler_one_star;
    TextView label_all_categories;
    /**
     * Only categoriesItemClick sets this, and only to true, so once a category is picked every
     * later rebuild stays filtered.
     */
    private Boolean isRecyclerCategorized = false;
    /**
     * Compared with equals against each event's category, so the match is exact and
     * case-sensitive.
     */
    private String categoriesSelected = "";
    /**
     * Empty defaults stand when the fragment is created without an argument bundle, so the rows
     * and search start empty.
     */
    private List<CategoriesData> categoriesDataList = new ArrayList<>();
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

    public EventPopularFragment() { }

    public static EventPopularFragment newInstance() {
        return new EventPopularFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so list updates reach onUpdateEventList
        // for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);

        // onAttach runs before onCreate, so activity is set here; getActionBar can return null,
        // and that failure is caught and only logged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            try{ activity.getActionBar().setElevation(8); }
            catch (Exception e){ Log.d("peepDebug", "onCreate: allnull"); }
        }

        Bundle eventBundle = this.getArguments();
        if(eventBundle != null){
            // Unchecked casts: the sender must put serializable lists under "eventList" and
            // "categoriesList" with these element types.
            eventItemList = (List<EventItem>) eventBundle.getSerializable("eventList");
            categoriesDataList = (List<CategoriesData>) eventBundle.getSerializable("categoriesList");
        }

        setSuggestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_all, container, false);
        // Binding runs EventPopularFragment_ViewBinding, which fills the view fields used from
        // onViewCreated on.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search view is looked up directly because the binding class does not cover it.
        mSearchView = view.findViewById(R.id.floating_search_view);

        setUpSearchBar();
        // On first creation isRecyclerCategorized is false, so all rows start unfiltered; if the
        // view is recreated later, the last chosen category still applies.
        setRecyclerCategories();
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);
        // A view holds one click listener, so this replaces the showSearchBox listener set during
        // binding; it also hides the label and focuses the search box.
        con_search.setOnClickListener(view1 -> {
            mSearchView.setVisibility(View.VISIBLE);
            con_search.setVisibility(View.GONE);
            mSearchView.setSearchFocused(true);
            label_all_categories.setVisibility(View.GONE);
        });
    }

    private void setSuggestions() {
        Log.d("bal", "setSuggestions: " + eventItemList );
        List<String> list = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++) {
            list.add(eventItemList.get(i).getEventTitle());
        }
    }

    private void setUpSearchBar() {
        mSearchView.setOnBindSuggestionCallback((suggestionView, leftIcon, rightIcon, textView, query, itemPosition) -> {
        });

        //set listener for query change in search bar query
        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // Rebuilds the suggestions on every query change from the current eventItemList, so a
            // list swapped in by onUpdateEventList is searched at once.
            List<EventItem> list = new ArrayList<>();
            for (int i = 0; i < eventItemList.size(); i++){
                // Matches if the lowercased title or the raw title contains the query: for "Jazz
                // Night", "jazz" matches through the first test and "Jazz" through the second, but
                // "JAZZ" matches neither; an empty query matches every title.
                if (eventItemList.get(i).getEventTitle().toLowerCase().contains(newQuery) || eventItemList.get(i).getEventTitle().contains(newQuery)){
                    list.add(eventItemList.get(i));
                }
            }
            mSearchView.swapSuggestions(list);
        });

        //set listener for when a suggestion is clicked or search is pressed
        mSearchView.setOnSearchListener(new EventFloatingSearch.OnSearchListener() {
            @Override
            public void onSuggestionClicked(EventItem searchSuggestion) {
                Log.d("eventSearch", "onSuggestionClicked: " + searchSuggestion);
                // Puts the chosen title in the box, then opens the event view with the item under
                // "EventItem", the same extra eventItemClickedPopular uses.
                mSearchView.setSearchText(searchSuggestion.getEventTitle());

                Intent i = new Intent(activity, EventViewActivity.class);
                i.putExtra("EventItem", searchSuggestion);
                startActivity(i);
            }

            @Override
            public void onSearchAction(String currentQuery) {
            }
        });

        //listen to home action from search bar
        mSearchView.setOnHomeActionClickListener(() -> Log.d("jn", "onHomeClicked: "));

        mSearchView.setOnFocusChangeListener(new EventFloatingSearch.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                Log.d("jn", "onFocus: ");
            }

            @Override
            public void onFocusCleared() {
                Log.d("jn", "onFocusCleared: ");
                mSearchView.setVisibility(View.GONE);
                con_search.setVisibility(View.VISIBLE);
                label_all_categories.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Swaps the bar for the search box but, unlike the click lambda in onViewCreated, neither
     * focuses it nor hides the label.
     */
    public void showSearchBox() {
        con_search.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
    }

    private void setRecyclerCategories() {
        recycler_categories.setHasFixedSize(false);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_categories.setLayoutManager(horizontalLayoutManager);
        // The fragment is passed as the CategoriesClickInterface, so category taps come back to
        // categoriesItemClick.
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, categoriesDataList, this);
        recycler_categories.setAdapter(categoryAdapter);
    }

    /**
     * Each call makes a new layout manager and adapter, so rebuilding a row replaces its adapter
     * instead of updating the old one; filtering runs in two stages, rating band first and then
     * category when isCategorized is true.
     */
    private void setRecyclerFiveStar(Boolean isCategorized) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_five_star.setHasFixedSize(false);
        recycler_five_star.setLayoutManager(horizontalLayoutManager);
        List<EventItem> listEventAll = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++){
            // Only ratings above 4 land here; exactly 4.0 goes to the four-star row. A null rating
            // throws on unboxing here and in the other rows.
            if (eventItemList.get(i).getEventRating() > 4){
                listEventAll.add(eventItemList.get(i));
            }
        }
        if (!isCategorized){
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, listEventAll, this, isCategorized);
            recycler_five_star.setAdapter(eventAdapterAll);
        }
        else {
            List<EventItem> filteredList = new ArrayList<>();
            for (int i = 0; i < listEventAll.size(); i++){
                // Calling equals on the event's category throws if that category is null; this
                // holds in every row.
                if (listEventAll.get(i).getEventCategories().equals(categoriesSelected)){
                    filteredList.add(listEventAll.get(i));
                }
            }
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, filteredList, this, isCategorized);
            recycler_five_star.setAdapter(eventAdapterAll);
        }
    }

    private void setRecyclerFourStar(Boolean isCategorized) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_four_star.setHasFixedSize(false);
        recycler_four_star.setLayoutManager(horizontalLayoutManager);
        List<EventItem> listEventAll = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++){
            // Band (3, 4]: 3.5 and 4.0 land here, 3.0 goes to the three-star row and 4.1 to the
            // five-star row.
            if (eventItemList.get(i).getEventRating() > 3 && eventItemList.get(i).getEventRating() <= 4){
                listEventAll.add(eventItemList.get(i));
            }
        }
        if (!isCategorized){
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, listEventAll, this, isCategorized);
            recycler_four_star.setAdapter(eventAdapterAll);
        }
        else {
            List<EventItem> filteredList = new ArrayList<>();
            for (int i = 0; i < listEventAll.size(); i++){
                if (listEventAll.get(i).getEventCategories().equals(categoriesSelected)){
                    filteredList.add(listEventAll.get(i));
                }
            }
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, filteredList, this, isCategorized);
            recycler_four_star.setAdapter(eventAdapterAll);
        }
    }

    private void setRecyclerThreeStar(Boolean isCategorized) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_three_star.setHasFixedSize(false);
        recycler_three_star.setLayoutManager(horizontalLayoutManager);
        List<EventItem> listEventAll = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++){
            // Band (2, 3]: 2.5 and 3.0 land here.
            if (eventItemList.get(i).getEventRating() > 2 && eventItemList.get(i).getEventRating() <= 3){
                listEventAll.add(eventItemList.get(i));
            }
        }
        if (!isCategorized){
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, listEventAll, this, isCategorized);
            recycler_three_star.setAdapter(eventAdapterAll);
        }
        else {
            List<EventItem> filteredList = new ArrayList<>();
            for (int i = 0; i < listEventAll.size(); i++){
                if (listEventAll.get(i).getEventCategories().equals(categoriesSelected)){
                    filteredList.add(listEventAll.get(i));
                }
            }
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, filteredList, this, isCategorized);
            recycler_three_star.setAdapter(eventAdapterAll);
        }
    }

    private void setRecyclerTwoStar(Boolean isCategorized) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_two_star.setHasFixedSize(false);
        recycler_two_star.setLayoutManager(horizontalLayoutManager);
        List<EventItem> listEventAll = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++){
            // Band (1, 2]: 1.5 and 2.0 land here, 1.0 goes to the one-star row.
            if (eventItemList.get(i).getEventRating() > 1 && eventItemList.get(i).getEventRating() <= 2){
                listEventAll.add(eventItemList.get(i));
            }
        }
        if (!isCategorized){
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, listEventAll, this, isCategorized);
            recycler_two_star.setAdapter(eventAdapterAll);
        }
        else {
            List<EventItem> filteredList = new ArrayList<>();
            for (int i = 0; i < listEventAll.size(); i++){
                if (listEventAll.get(i).getEventCategories().equals(categoriesSelected)){
                    filteredList.add(listEventAll.get(i));
                }
            }
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, filteredList, this, isCategorized);
            recycler_two_star.setAdapter(eventAdapterAll);
        }
    }

    private void setRecyclerOneStar(Boolean isCategorized) {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recycler_one_star.setHasFixedSize(false);
        recycler_one_star.setLayoutManager(horizontalLayoutManager);
        List<EventItem> listEventAll = new ArrayList<>();
        for (int i = 0; i < eventItemList.size(); i++){
            // The lower test truncates with intValue while the upper one compares the full value;
            // for a fractional rating, -0.5 truncates to 0 and lands here, 0.0 and 1.0 land here,
            // and -1.0 or below matches no row.
            if (eventItemList.get(i).getEventRating().intValue() >= 0 && eventItemList.get(i).getEventRating() <= 1){
                listEventAll.add(eventItemList.get(i));
            }
        }
        if (!isCategorized){
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, listEventAll, this, isCategorized);
            recycler_one_star.setAdapter(eventAdapterAll);
        }
        else {
            List<EventItem> filteredList = new ArrayList<>();
            for (int i = 0; i < listEventAll.size(); i++){
                if (listEventAll.get(i).getEventCategories().equals(categoriesSelected)){
                    filteredList.add(listEventAll.get(i));
                }
            }
            EventAdapterPopular eventAdapterAll = new EventAdapterPopular(activity, filteredList, this, isCategorized);
            recycler_one_star.setAdapter(eventAdapterAll);
        }
    }

    @Override
    public void categoriesItemClick(CategoriesData categoriesData) {
        Log.d("peepDebug", "categoriesItemClick: " + categoriesData.getName());
        // Nothing in this fragment sets this back to false, so there is no way to return to the
        // unfiltered rows.
        isRecyclerCategorized = true;
        categoriesSelected = categoriesData.getName();
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);
    }

    @Override
    public void eventItemClickedPopular(EventItem eventItem) {
        Intent i = new Intent(activity, EventViewActivity.class);
        i.putExtra("EventItem", eventItem);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, and made before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, as the RecyclerView adapter changes
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEventList(UpdateEventList updateEventList){
        Log.d("eventChangedPopular", "onUpdateEventList: ");
        // Swaps in the posted list as the new source for the rows and for later searches; the
        // current category filter is kept, and the category strip is not rebuilt.
        eventItemList = updateEventList.eventItemList;
        Log.d("eventChangedAll", "onUpdateEventList: ");
        setRecyclerFiveStar(isRecyclerCategorized);
        setRecyclerFourStar(isRecyclerCategorized);
        setRecyclerThreeStar(isRecyclerCategorized);
        setRecyclerTwoStar(isRecyclerCategorized);
        setRecyclerOneStar(isRecyclerCategorized);
    }
}
