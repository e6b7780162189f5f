/*
 * Loads the user's open cameras and regroups them by group name for the group page. It then asks
 * for the notification count, and only once that arrives does it build the view pager, so the
 * pager is made with both results in hand. Results come back through the ViewMap and ViewCount
 * callbacks. Each callback moves its work to the UI thread through the attached activity. onResume
 * asks for the count again only after the pager exists, and showCount then just posts the new
 * count on the EventBus.
 */
package com.calravo.peep.homePage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.groupByAddress.GroupItem;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.entity.locationModel.Group;
import com.calravo.peep.entity.notification.NotificationCount;
import com.calravo.peep.notificationCount.PresentCount;
import com.calravo.peep.notificationCount.ViewCount;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The open places: loads the open cameras and the notification count, then shows the map, route and group pages,
 * whose tabs are the activity's appTab. Shows the offline view when the cameras cannot be loaded.
 */
public class OpenFragmentMain extends Fragment implements ViewMap, ViewCount {

    ImageView offline;
    TextView textError;
    TextView tryAgain;
    ConstraintLayout offlineLayout;

    /**
     * Set in onAttach and cleared in onDetach. The callbacks use it for the UI thread and for the
     * activity's tab strip.
     */
    private Activity activity;
    private ViewPager viewPager;
    private ProgressDialog progressDialog;
    private PresentMap presentMap;
    private PresentCount presentCount;
    private int userId;
    private String userToken;
    private HashMap<String, CamerasByUser> locationList;
    /**
     * Maps a group name to one GroupItem for each camera in that group.
     */
    private HashMap<String, ArrayList<GroupItem>> groupByAddress;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_main, container, false);
        ButterKnife.bind(this, view);
        viewPager = view.findViewById(R.id.open_view_pager);

        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        // The id and token fall back to 0 and "" when none is stored.
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        presentMap = new PresentMap(this);
        presentCount = new PresentCount(this);
        // Starts the camera load, whose outcome comes back through startLoading, stopLoading,
        // showLocationList or showError.
        presentMap.getLocationList(userId, userToken, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the notifications (or any other screen) the count is asked again, so the badges follow.
        if (viewPager.getAdapter() != null) {
            presentCount.getNotificationCount(userToken, userId);
        }
    }

    /**
     * Hides the offline view and repeats the same load with the stored id and token.
     */
    public void setTryAgain() {
        offlineLayout.setVisibility(View.GONE);
        presentMap.getLocationList(userId, userToken, true);
    }

    @Override
    public void startLoading() {
        // A new dialog is made for each load, and stopLoading dismisses the one made last.
        progressDialog = Util.createProgressDialog(activity);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showLocationList(HashMap<String, CamerasByUser> allowCameraList) {
        // Run on the UI thread whichever thread the presenter calls from.
        activity.runOnUiThread(() -> {
            locationList = allowCameraList;
            groupByAddress = new HashMap<>();
            // A camera in several groups gets a separate GroupItem under each one. For example,
            // camera 7 in "North" and in "Gate" gives two items, and selecting one does not mark
            // the other.
            for (CamerasByUser camera : allowCameraList.values()) {
                for (Group group : camera.getGroups()) {
                    GroupItem groupItem = new GroupItem();
                    groupItem.setId(camera.getId());
                    groupItem.setName(camera.getName());
                    groupItem.setAddress(camera.getAddress());
                    if (!groupByAddress.containsKey(group.getName())) {
                        groupByAddress.put(group.getName(), new ArrayList<>());
                    }
                    groupByAddress.get(group.getName()).add(groupItem);
                }
            }
            // The count is asked only after locationList and groupByAddress are filled, because
            // showCount hands both to the pager.
            presentCount.getNotificationCount(userToken, userId);
        });
    }

    @Override
    public void showError() {
        activity.runOnUiThread(() -> {
            textError.setText(R.string.network_error);
            offlineLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showCount(NotificationCount notificationCount) {
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new NotificationCountUpdated(notificationCount));
            // The pager is built once. Later counts, such as the one from onResume, only post the
            // event that updates the badges.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new PageViewerAdapterOpen(getChildFragmentManager(), locationList,
                        groupByAddress, notificationCount));
                // The tab strip is the activity's, which another page may have emptied: it is rebuilt here.
                TabLayout appTab = activity.findViewById(R.id.appTab);
                appTab.setupWithViewPager(viewPager);
                // The titles follow the pager's page order, from 0 to 2.
                appTab.getTabAt(0).setText("Map");
                appTab.getTabAt(1).setText("Route");
                appTab.getTabAt(2).setText("Groups");
            }
        });
    }
}
