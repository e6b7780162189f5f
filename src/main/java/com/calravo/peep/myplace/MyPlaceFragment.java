package com.calravo.peep.myplace;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.entity.notification.NotificationCount;
import com.calravo.peep.notificationCount.PresentCount;
import com.calravo.peep.notificationCount.ViewCount;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * My Place: loads the user's cameras (the Space cameras left out) and the notification count, then shows the All,
 * Private and Open pages, whose tabs are the activity's appTab. With no camera, or when the cameras cannot be
 * loaded, it says so and offers to call for help.
 */
public class MyPlaceFragment extends Fragment implements ViewMyPlace, ViewCount {

    ImageView noCamImage;
    TextView textErrorNoCam;
    TextView contactPTP;
    String networkError;
    String noMyPlaceCameraMsg;

    private Activity activity;
    private ViewPager viewPager;
    private ProgressDialog progressDialog;
    private PresentCount presentCount;
    private int userId;
    private String userToken;
    private HashMap<String, CamerasMyPlace> locationList;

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
        View view = inflater.inflate(R.layout.fragment_my_place, container, false);
        ButterKnife.bind(this, view);
        viewPager = view.findViewById(R.id.my_place_pager);
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        presentCount = new PresentCount(this);
        new PresentMyPlace(this).getLocationListMyPlace(userId, userToken, false, false);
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

    /** Dials the help number. */
    void setContactPTP() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.ptp_help_number))));
    }

    @Override
    public void startLoading() {
        progressDialog = Util.createProgressDialog(activity);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        activity.runOnUiThread(() -> showEmpty(networkError));
    }

    @Override
    public void showLocationList(HashMap<String, CamerasMyPlace> list) {
        activity.runOnUiThread(() -> {
            if (list.isEmpty()) {
                showEmpty(noMyPlaceCameraMsg);
            } else {
                locationList = list;
                presentCount.getNotificationCount(userToken, userId);
            }
        });
    }

    /** The empty view with its message, and no tabs. */
    private void showEmpty(String message) {
        textErrorNoCam.setText(message);
        noCamImage.setVisibility(View.VISIBLE);
        textErrorNoCam.setVisibility(View.VISIBLE);
        contactPTP.setVisibility(View.VISIBLE);
        TabLayout appTab = activity.findViewById(R.id.appTab);
        appTab.setupWithViewPager(null);
    }

    @Override
    public void showCount(NotificationCount notificationCount) {
        activity.runOnUiThread(() -> {
            EventBus.getDefault().post(new NotificationCountUpdated(notificationCount));
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new PageViewerAdapter(getChildFragmentManager(), locationList, notificationCount));
                // The tab strip is the activity's, which another page may have emptied or hidden: it is rebuilt here.
                TabLayout appTab = activity.findViewById(R.id.appTab);
                appTab.setVisibility(View.VISIBLE);
                appTab.setupWithViewPager(viewPager);
                appTab.getTabAt(0).setText("All");
                appTab.getTabAt(1).setText("Private");
                appTab.getTabAt(2).setText("Open");
            }
        });
    }
}
