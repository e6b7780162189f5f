/*
 * Shows the cameras of a map of address groups as a searchable, expandable list and opens a snap
 * or stream screen for the cameras picked in it. The "groups" and "count2" arguments feed
 * initialize, which loads the subscription preferences and rebuilds the sorted newGroupList that
 * onViewCreated hands to ExpandableAdapterGroup. The picked cameras come from the adapter's static
 * cameraIds list. snapGroup and streamGroup turn that list into markerSelect and go straight
 * through while the stored trial count is above zero. Otherwise they check the subscription
 * offline and then through CheckSubscriptionByUser, whose answer returns through the overridden
 * callbacks. onResume and setUserVisibleHint reset the selection, and EventBus keeps the
 * notification badge current.
 */
package com.calravo.peep.homePage;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.groupByAddress.GroupByAddress;
import com.calravo.peep.entity.groupByAddress.GroupItem;
import com.calravo.peep.favorites.NewFavoriteActivity;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.calravo.peep.subscription.checkSubscription.CheckSubscriptionByUser;
import com.calravo.peep.subscription.checkSubscription.SubscriptionCheckResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenGroupFragment extends Fragment implements
        SearchView.OnQueryTextListener, SearchView.OnCloseListener,IsButtonVisibleGroup,SubscriptionCheckResult {

    /**
     * Maps each group name to its cameras. It is replaced by the "groups" argument when that is
     * present; otherwise it stays empty and the list shows no groups.
     */
    private HashMap<String, ArrayList<GroupItem>> groupByAddress = new HashMap<>();
    ExpandableListView expListView;
    private SearchManager searchManager;
    private ExpandableAdapterGroup expandableAdapterGroup;
    private Activity activity;
    /**
     * Sorted, list-shaped copy of the groups. This same list object is given to the adapter, so
     * setToArrayList refills it in place rather than replacing it.
     */
    private ArrayList<GroupByAddress> newGroupList = new ArrayList<>();
    private View rootView;
    /**
     * Unread notification count, taken first from the "count2" argument and later from
     * NotificationCountUpdated events.
     */
    private int pendingSMSCount;
    private TextView smsCountTxt;
    private ImageView imageBell;
    Button snapGroupDown;
    Button streamGroupDown;
    /**
     * Holds the camera id string mapped to true for each selected camera; the snap and stream
     * screens receive this map under KeyString.CAMERA_ID.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<>();
    private SharedPreferenceManager preferenceManager;
    /**
     * isSnapButtonPressed stays null until snapGroup or streamGroup runs. It records which page to
     * open when an asynchronous subscription answer arrives.
     */
    private Boolean isSubscribedPrefs, isSnapButtonPressed;
    private String subscriptionExpiryDate;
    private CheckSubscriptionByUser checkSubscriptionByUser;
    /**
     * True once setUserVisibleHint has seen a created view and run initialize, which tells
     * onCreateView to skip its own initialize call.
     */
    private boolean isViewShown = false;

    interface OnFragmentInteractionListener {
    }

    public static OpenGroupFragment newInstance() {
        OpenGroupFragment fragment = new OpenGroupFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the calls below that need a context. onAttach runs before onCreate, so
        // initPrefs can already use it.
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the callbacks and menu code that use activity expect the fragment to
        // be attached.
        this.activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so badge events arrive for the fragment's
        // whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
        initialize();
    }

    /**
     * getArguments() must be non-null, as PageViewerAdapterOpen ensures. This also runs again from
     * onCreateView and setUserVisibleHint, and each run rebuilds the list and creates a new
     * CheckSubscriptionByUser with this fragment as its listener.
     */
    private void initialize() {
        if (getArguments().getSerializable("groups") != null)
            groupByAddress = (HashMap<String, ArrayList<GroupItem>>) getArguments().getSerializable("groups");
        pendingSMSCount = getArguments().getInt("count2");
        initPrefs();
        setToArrayList();

        checkSubscriptionByUser = new CheckSubscriptionByUser(getContext(), this);
    }

    private void initPrefs() {
        preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        // Cached once per initialize call. subscribedUser writes new values to the preferences but
        // not to these fields, so the offline check sees them only after the next initialize.
        isSubscribedPrefs = preferenceManager.getValue(KeyString.IS_SUBSCRIBED, false);
        subscriptionExpiryDate = preferenceManager.getValue(KeyString.EXPIRY_DATE, "");
    }

    /**
     * Snap button path. Example: with the trial preference never written, the default 3 applies, 3
     * > 0, and SnapActivity opens with no subscription check. At 0, an offline status of 1 opens
     * it directly and any other status starts the server check.
     */
    public void snapGroup() {
        isSnapButtonPressed = true;
        markerSelect = getMarkerSelect();

        // Only read here; it counts as 3 when the preference has never been written.
        int free_trial_snap = preferenceManager.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3);
        Log.d("group", "free_trial_snap: " + free_trial_snap);

        // If no camera is selected, a toast is shown and no screen opens.
        if (Util.isCameraSelected(markerSelect)) {
            if (free_trial_snap > 0) {
                takeToSnapPage();
            } else {
                int status = Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);

                // Only status 1 skips the network. Status 2 and every other value ask the server,
                // and the answer arrives later through the callbacks, so nothing opens here.
                if (status == 2) {
                    //Check from server to know the subscription
                    checkSubscriptionByUser.checkTransactionLog();
                } else if (status == 1) {
                    if (isSnapButtonPressed) {
                        takeToSnapPage();
                    } else {
                        takeToStreamPage();
                    }
                } else {
                    checkSubscriptionByUser.checkTransactionLog();
                }
            }
        } else {
            Toast.makeText(getContext(), "Please Select Atleast One Camera", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as snapGroup, with its own trial counter under STREAM_FREE_TRIAL_NUMBER.
     * isSnapButtonPressed is set to false so a later subscribedUser opens StreamActivity.
     */
    public void streamGroup() {
        isSnapButtonPressed = false;
        markerSelect = getMarkerSelect();

        int free_trial_snap = preferenceManager.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 3);
        Log.d("group", "free_trial_snap: " + free_trial_snap);

        if (Util.isCameraSelected(markerSelect)) {
            if (free_trial_snap > 0) {
                takeToStreamPage();
            } else {
                int status = Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);

                if (status == 2) {
                    //Check from server to know the subscription
                    checkSubscriptionByUser.checkTransactionLog();
                } else if (status == 1) {
                    if (isSnapButtonPressed) {
                        takeToSnapPage();
                    } else {
                        takeToStreamPage();
                    }
                } else {
                    checkSubscriptionByUser.checkTransactionLog();
                }
            }
        } else {
            Toast.makeText(getContext(), "Please Select Atleast One Camera", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void subscribedUser(String expiryDate) {
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, true);
        preferenceManager.setValue(KeyString.EXPIRY_DATE, expiryDate);

        if (isSnapButtonPressed) {
            takeToSnapPage();
        } else {
            takeToStreamPage();
        }
    }

    /**
     * Both pages receive the selection map under KeyString.CAMERA_ID and the same "Open" value
     * under "PreviousActivity".
     */
    private void takeToSnapPage() {
        Intent intent = new Intent(activity, SnapActivity.class);
        intent.putExtra(KeyString.CAMERA_ID, markerSelect);
        Log.d("snap", "takeToSnapPage: " + markerSelect);
        intent.putExtra("PreviousActivity", "Open");
        startActivity(intent);
    }

    private void takeToStreamPage() {
        Intent intent = new Intent(activity, StreamActivity.class);
        intent.putExtra(KeyString.CAMERA_ID, markerSelect);
        intent.putExtra("PreviousActivity", "Open");
        startActivity(intent);
    }

    @Override
    public void usSubscribedUser() {
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, false);

        activity.runOnUiThread(this::showPreSubscriptionPopUp);
    }

    @Override
    public void subscriptionCheckError() {
        // A failed check shows a retry dialog; its button dismisses the dialog and runs
        // checkTransactionLog again, so the result still comes back through these callbacks.
        activity.runOnUiThread(this::showRetrySubscriptionCheckPopUp);
    }

    @Override
    public void previouslySubscribed() {
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, false);

        activity.runOnUiThread(this::showRenewSubscriptionPopUp);
    }

    private void showRetrySubscriptionCheckPopUp() {
        View v = getLayoutInflater().inflate(R.layout.dialog_subscription_check_error, null);

        Button btn_retry = v.findViewById(R.id.btn_retry);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v).setTitle(null);
        AlertDialog ad = builder.create();

        try {
            // A transparent window background lets the inflated layout draw its own shape.
            // getWindow() can return null, and the catch absorbs that case.
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            // no window: keep the default background
        }
        ad.show();
        btn_retry.setOnClickListener(view -> {
            ad.dismiss();
            checkSubscriptionByUser.checkTransactionLog();
        });
    }

    private void showPreSubscriptionPopUp() {
        View v = getLayoutInflater().inflate(R.layout.dialog_ask_subscription, null);

        Button btn_sub = v.findViewById(R.id.btn_sub);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v).setTitle(null);
        AlertDialog ad = builder.create();

        try {
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            // no window: keep the default background
        }
        ad.show();
        // The prompt stays open after the button starts SubscriptionActivity, because nothing
        // dismisses it here.
        btn_sub.setOnClickListener(view -> {
            startActivity(new Intent(activity, SubscriptionActivity.class));
        });
    }

    private void showRenewSubscriptionPopUp() {
        View v = getLayoutInflater().inflate(R.layout.dialog_ask_renew_subscription, null);

        Button btn_sub = v.findViewById(R.id.btn_sub);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v).setTitle(null);
        AlertDialog ad = builder.create();

        try {
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            // no window: keep the default background
        }
        ad.show();
        btn_sub.setOnClickListener(view -> {
            startActivity(new Intent(activity, SubscriptionActivity.class));
        });
    }

    /**
     * Builds a fresh map from the adapter's static cameraIds; for example, ids 12 and 40 give
     * {"12"=true, "40"=true}. An empty selection gives an empty map, which Util.isCameraSelected
     * then judges.
     */
    private HashMap<String, Boolean> getMarkerSelect() {
        markerSelect = new HashMap<>();

        for (int i = 0; i < ExpandableAdapterGroup.cameraIds.size(); i++) {
            markerSelect.put(ExpandableAdapterGroup.cameraIds.get(i).toString(), true);
        }

        return markerSelect;
    }

    /**
     * Reuses each entry's own item list and clears every item's selected flag, so no camera
     * appears ticked. Groups sort by name ignoring case, so "beta", "Alpha", "city" become
     * "Alpha", "beta", "city".
     */
    public void setToArrayList() {
        newGroupList.clear();
        for (Map.Entry<String, ArrayList<GroupItem>> entry : groupByAddress.entrySet()) {
            GroupByAddress groupByAddress = new GroupByAddress();
            groupByAddress.setGroupName(entry.getKey());
            ArrayList<GroupItem> groupItemArrayList = entry.getValue();
            for (GroupItem groupItem1 : groupItemArrayList) {
                groupItem1.setSelected(false);
            }
            groupByAddress.setGroupItemArrayList(groupItemArrayList);
            newGroupList.add(groupByAddress);
            Collections.sort(newGroupList, (s1, s2) -> s1.getGroupName().compareToIgnoreCase(s2.getGroupName()));
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_group, container, false);
        // Skipped when setUserVisibleHint has already run initialize for a shown view.
        if (!isViewShown) {
            initialize();
        }
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        // Fills expListView and the two buttons and wires their taps to setSnapGroupDown and
        // setStreamGroupDown. onViewCreated depends on expListView being set here.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adapter reads newGroupList, which initialize has already filled, and receives this
        // fragment as its callback target for buttonVisible and buttonHide.
        expandableAdapterGroup = new ExpandableAdapterGroup(getContext(), newGroupList, this);
        expListView.setAdapter(expandableAdapterGroup);
        activity.runOnUiThread(() -> {
            expandableAdapterGroup.notifyDataSetChanged();
        });

        SearchView searchView = rootView.findViewById(R.id.searchBar);
        // SearchManager supplies the activity's searchable configuration, and the typed text is
        // routed to the query listeners below.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet. Expanding group 3 after group 1 collapses
            // group 1, so tapped groups open one at a time.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem)
                    expListView.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });
    }

    public void setSnapGroupDown() {
        snapGroup();
    }

    public void setStreamGroupDown() {
        streamGroup();
    }

    @Override
    public boolean onClose() {
        // Closing the search clears the filter by passing an empty query; returning false keeps
        // SearchView's own close handling.
        expandableAdapterGroup.filterData("");
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting filters the list and then expands the remaining groups so matches are
        // visible. Returning false lets SearchView also run its default submit action.
        expandableAdapterGroup.filterData(s);
        expandAll();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters on every keystroke without expanding any group.
        expandableAdapterGroup.filterData(s);
        return false;
    }

    private void expandAll() {
        int count = expandableAdapterGroup.getGroupCount();
        for (int i = 0; i < count; i++) {
            expListView.expandGroup(i);
        }
    }

    private void collapseAll() {
        int count = expandableAdapterGroup.getGroupCount();
        for (int i = 0; i < count; i++) {
            expListView.collapseGroup(i);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so this fragment's items replace whatever is already in the menu instead
        // of being added to it.
        menu.clear();
        activity.getMenuInflater().inflate(R.menu.open_place_notification_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_notifications);
        // The notification item uses a custom action view holding the badge and the bell. Such a
        // view does not trigger onOptionsItemSelected by itself, so the click listener below
        // forwards its taps.
        View count = MenuItemCompat.getActionView(item);

        smsCountTxt = count.findViewById(R.id.notification_badge);
        imageBell = count.findViewById(R.id.notification_bell_icon);

        if (pendingSMSCount == 0)
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        else
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);

        setupBadge();

        count.setOnClickListener(view -> onOptionsItemSelected(item));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_notifications:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case R.id.favorite:
                startActivity(new Intent(activity, NewFavoriteActivity.class));
                break;
            default:
                break;
        }
        // super is called for every id, so the return value follows Fragment's default even after
        // an activity has been started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the badge at zero and caps the shown number at 99, so 150 shows "99". Until
     * onCreateOptionsMenu has set smsCountTxt and imageBell, the count is only kept.
     */
    private void setupBadge() {
        if (smsCountTxt == null) return;
        if (pendingSMSCount == 0) {
            smsCountTxt.setVisibility(View.GONE);
            smsCountTxt.setText(String.valueOf(Math.min(pendingSMSCount, 99)));
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        } else {
            smsCountTxt.setVisibility(View.VISIBLE);
            smsCountTxt.setText(String.valueOf(Math.min(pendingSMSCount, 99)));
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
        }
    }

    @Override
    public void buttonVisible() {
        // Guarded on the snap button's current visibility so repeated calls do not replay the
        // slide. Both buttons share one loaded animation and change together.
        if (snapGroupDown.getVisibility() == View.INVISIBLE) {
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_up);
            snapGroupDown.setVisibility(View.VISIBLE);
            snapGroupDown.startAnimation(animation1);
            streamGroupDown.setVisibility(View.VISIBLE);
            streamGroupDown.startAnimation(animation1);
        }
    }

    @Override
    public void buttonHide() {
        // Mirror of buttonVisible: only a visible pair slides down, after which both buttons are
        // invisible.
        if (snapGroupDown.getVisibility() == View.VISIBLE) {
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_down);
            snapGroupDown.setVisibility(View.INVISIBLE);
            snapGroupDown.startAnimation(animation1);
            streamGroupDown.setVisibility(View.INVISIBLE);
            streamGroupDown.startAnimation(animation1);
        }
    }

    @Override
    public void onResume() {
        // On return, for example from SnapActivity, all selection state is cleared: item flags via
        // setToArrayList, the adapter's count and static id list, the expanded groups, the buttons
        // and markerSelect. On the UI thread, runOnUiThread runs the refresh immediately.
        setToArrayList();
        expandableAdapterGroup.cameraCount = 0;
        ExpandableAdapterGroup.cameraIds.clear();
        activity.runOnUiThread(() -> {
            expandableAdapterGroup.notifyDataSetChanged();
        });

        collapseAll();
        snapGroupDown.setVisibility(View.INVISIBLE);
        streamGroupDown.setVisibility(View.INVISIBLE);

        markerSelect.clear();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Leaving the page drops the selection map and folds all groups; onResume clears the rest.
        markerSelect.clear();
        collapseAll();
        super.onPause();
    }

    /**
     * MAIN mode delivers events on the main thread, so setupBadge can touch the badge views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdated(NotificationCountUpdated notificationCountUpdated) {
        pendingSMSCount = notificationCountUpdated.count.getCounter();

        setupBadge();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null) {
            isViewShown = true;
            initialize();
            if (isVisibleToUser) {
                setToArrayList();
                expandableAdapterGroup.cameraCount = 0;
                ExpandableAdapterGroup.cameraIds.clear();
                activity.runOnUiThread(() -> {
                    expandableAdapterGroup.notifyDataSetChanged();
                });

                collapseAll();
                snapGroupDown.setVisibility(View.INVISIBLE);
                streamGroupDown.setVisibility(View.INVISIBLE);

                markerSelect.clear();
            }
        } else {
            isViewShown = false;
        }
    }
}
