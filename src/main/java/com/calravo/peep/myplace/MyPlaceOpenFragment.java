/*
 * Works from the place's cameras in the "map3" argument and the badge count in
 * "notificationCount3". It asks PresentMyPlace for the open cameras and keeps only those also
 * present in the place, in the order the server's map iterates, as receiptList. That list feeds a
 * MyPlaceAdapterAll, which calls back through IsButtonVisible to show or hide Snap, Stream and
 * select all. Snap and Stream pass a map from camera id to selection to the next screen. The bell
 * badge starts from the argument and then follows NotificationCountUpdated events; registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.calravo.peep.myplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Open page of My Place: those of the user's cameras that are open to everyone (the open cameras, asked of the
 * server, that are in the place), in the All page's grid, with Snap, Stream and the bell.
 */
public class MyPlaceOpenFragment extends Fragment implements ViewMyPlace, IsButtonVisible {

    private Activity activity;
    /**
     * Starts empty, so without a "map3" argument no open camera matches and the grid stays empty.
     */
    private HashMap<String, CamerasMyPlace> mMap = new HashMap<>();
    /**
     * Holds the same objects as mMap, so selection set here or by the adapter marks them in both.
     */
    private ArrayList<CamerasMyPlace> receiptList = new ArrayList<>();
    private int pendingSMSCount;
    private TextView smsCountTxt;
    private ImageView imageBell;
    private View btnSnap, btnStream, selectAll;
    private RecyclerView grid;
    private MyPlaceAdapterAll adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Arguments are required: a null bundle would throw on this line.
        if (bundle.getSerializable("map3") != null) {
            mMap = (HashMap<String, CamerasMyPlace>) bundle.getSerializable("map3");
        }
        // getInt gives 0 when the key is absent, which hides the badge.
        pendingSMSCount = bundle.getInt("notificationCount3");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_place_all, container, false);
        setHasOptionsMenu(true);
        grid = view.findViewById(R.id.snap_rv_all);
        btnSnap = view.findViewById(R.id.snap);
        btnStream = view.findViewById(R.id.btn_stream_all);
        selectAll = view.findViewById(R.id.selectAllText);
        btnSnap.setOnClickListener(v -> start(new Intent(activity, SnapActivity.class).putExtra("PreviousActivity", "Private")));
        btnStream.setOnClickListener(v -> start(new Intent(activity, StreamActivity.class)));
        // Marks every listed camera and sets the adapter's countSelected to match, using the
        // adapter built in showLocationList.
        selectAll.setOnClickListener(v -> {
            for (CamerasMyPlace camera : receiptList) camera.setSelected(true);
            adapter.countSelected = receiptList.size();
            adapter.notifyDataSetChanged();
        });
        // Three columns, scrolling vertically.
        grid.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        new PresentMyPlace(this).getLocationListMyPlace(preferenceManager.getIntValue(KeyString.KEY_ID, 0),
                preferenceManager.getValue(KeyString.KEY_TOKEN, ""), true, false);
        return view;
    }

    /** Opens Snap or Stream with the cameras of this page and their selection, if one is selected. */
    private void start(Intent intent) {
        // Covers every camera on the page, selected or not. For example, cameras 3 and 5 with only
        // 5 ticked give {"3": false, "5": true}.
        HashMap<String, Boolean> markerSelect = new HashMap<>();
        for (CamerasMyPlace camera : receiptList) markerSelect.put(camera.getId().toString(), camera.getSelected());
        if (Util.isCameraSelected(markerSelect)) {
            startActivity(intent.putExtra(KeyString.CAMERA_ID, markerSelect));
        } else {
            Toast.makeText(getContext(), R.string.ask_for_camera_select, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This page shows no loader or error of its own.
     */
    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showError() {
    }

    /** The open cameras: those of them that are in the place make the grid. */
    @Override
    public void showLocationList(HashMap<String, CamerasMyPlace> openCameras) {
        activity.runOnUiThread(() -> {
            // Cleared first so that a repeated result does not list cameras twice.
            receiptList.clear();
            for (String id : openCameras.keySet()) {
                // Keeps the open cameras that are in the place. For example, place {1, 2, 4} and
                // open {2, 4, 9} give cameras 2 and 4.
                if (mMap.containsKey(id)) receiptList.add(mMap.get(id));
            }
            // A fresh adapter for each result, with this fragment as its callback for the buttons.
            adapter = new MyPlaceAdapterAll(activity, receiptList, this);
            grid.setAdapter(adapter);
        });
    }

    @Override
    public void buttonVisible() {
        btnSnap.setVisibility(View.VISIBLE);
        btnStream.setVisibility(View.VISIBLE);
    }

    @Override
    public void buttonHide() {
        btnSnap.setVisibility(View.GONE);
        btnStream.setVisibility(View.GONE);
    }

    @Override
    public void selectAllVisible() {
        selectAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectAllHide() {
        selectAll.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops the items the hosting screens added first; MainActivity adds its subscription
        // entry back in onPrepareOptionsMenu.
        menu.clear();
        inflater.inflate(R.menu.my_place_open_menu, menu);
        MenuItem item = menu.findItem(R.id.notifyMyPlace);
        View notificationView = MenuItemCompat.getActionView(item);
        smsCountTxt = notificationView.findViewById(R.id.notification_badge);
        imageBell = notificationView.findViewById(R.id.notification_bell_icon);
        setupBadge();
        // The custom action view takes the clicks itself, so they are passed on to
        // onOptionsItemSelected.
        notificationView.setOnClickListener(view -> onOptionsItemSelected(item));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notifyMyPlace) {
            startActivity(new Intent(activity, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupBadge() {
        // The badge views exist only after the menu is made; a count that arrives earlier is
        // stored and shown once the menu is made.
        if (smsCountTxt == null) return;
        smsCountTxt.setVisibility(pendingSMSCount == 0 ? View.GONE : View.VISIBLE);
        // Shows at most 99, so a count of 150 shows "99"; at 0 the badge is hidden and the bell
        // shows the empty icon.
        smsCountTxt.setText(String.valueOf(Math.min(pendingSMSCount, 99)));
        imageBell.setImageResource(pendingSMSCount == 0 ? R.mipmap.empty_notification_icon : R.mipmap.non_empty_notification_icon);
    }

    /**
     * Delivered on the main thread, so the badge views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdated(NotificationCountUpdated notificationCountUpdated) {
        pendingSMSCount = notificationCountUpdated.count.getCounter();
        setupBadge();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
