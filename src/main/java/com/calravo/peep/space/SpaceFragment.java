/*
 * Shows the user's place cameras in a three-column grid and lets them pick some to open as
 * snapshots or as a stream. onCreate reads the user id and token from shared preferences and asks
 * PresentMyPlace for the list. The result returns through showLocationList, which stores the
 * camera count and builds the grid on the UI thread. Selection state lives on the CamerasMyPlace
 * items; getMarkerSelect reads it from MyPlaceAdapterAll's static receiptList into an
 * id-to-selected map for the next screen. The activity is kept from onAttach to onDetach, and
 * onCreate needs it to find the tab bar.
 */
package com.calravo.peep.space;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.myplace.IsButtonVisible;
import com.calravo.peep.myplace.MyPlaceAdapterAll;
import com.calravo.peep.myplace.PresentMyPlace;
import com.calravo.peep.myplace.ViewMyPlace;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpaceFragment extends Fragment implements ViewMyPlace, IsButtonVisible {

    /**
     * Set in onAttach and cleared in onDetach; onCreate and the list callbacks post to the UI
     * thread through it.
     */
    private Activity activity;

    /**
     * Required empty public constructor
     */
    public SpaceFragment() {
    }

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

    /**
     * Factory method to create new instance of SpaceFragment
     *
     * @return A fragment created with this method
     */
    public static SpaceFragment newInstance() {
        SpaceFragment spaceFragment = new SpaceFragment();
        return spaceFragment;
    }

    /**
     * Filled by initPrefs, with 0 and an empty token as defaults when nothing is stored.
     */
    private int userId;
    private String userToken;
    private SharedPreferenceManager sharedPreferenceManager;
    private ProgressDialog progressDialog;
    @BindView(R.id.snap_rv_space)
    RecyclerView snap_rv_space;
    @BindView(R.id.selectAllText)
    TextView selectAllText;
    MyPlaceAdapterAll viewerAdapter;
    @BindView(R.id.btn_snap_space)
    Button btnSnap;
    @BindView(R.id.btn_stream_space)
    Button btnStream;
    @BindView(R.id.conSpace)
    ConstraintLayout constraintLayout;
    private ArrayList<CamerasMyPlace> receiptList = new ArrayList<>();
    /**
     * Maps each camera id, as a string, to whether it is selected; rebuilt on every button tap.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<>();
    /**
     * Replaced as a whole by showLocationList; the grid is built from its values.
     */
    private HashMap<String, CamerasMyPlace> locations = new HashMap<>();
    /**
     * Filled from a string resource by the view binding; shown when no camera is selected.
     */
    String askForCameraSelect;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before this fragment's view exists, so it looks the tab bar up in the activity's
        // layout.
        tabLayout = activity.findViewById(R.id.appTab);
        //App Tab layout will be hidden
        hideTabBarLayout();
        sharedPreferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        // Must come before the request, whose arguments are the user id and token read here.
        initPrefs();
        PresentMyPlace presentMyPlace = new PresentMyPlace(this);
        // The answer comes back through showLocationList or showError, and startLoading and
        // stopLoading may be called around it.
        presentMyPlace.getLocationListMyPlace(userId, userToken, false, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Installs a VM policy built with no checks enabled, replacing the current policy for the
        // whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_space, container, false);
        // Needed so that onCreateOptionsMenu is called, where the menu is cleared.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called to initialize prefs
     */
    private void initPrefs() {
        userId = sharedPreferenceManager.getIntValue(KeyString.KEY_ID, 0);
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    /**
     * Called for hiding tab layout bar
     */
    public void hideTabBarLayout() {
        // runOnUiThread runs the block at once when already on the UI thread, otherwise it posts
        // it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("space", "run: tab");
                tabLayout.setVisibility(View.GONE);
                tabLayout.removeAllTabs();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves this screen with no menu items, including those added by the
        // activity.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void startLoading() {
        // Each call creates a new dialog and overwrites the field, so stopLoading dismisses only
        // the latest one.
        progressDialog = Util.createProgressDialog(activity);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        // Requires startLoading to have run first; otherwise progressDialog is null.
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        progressDialog.dismiss();
    }

    @Override
    public void showLocationList(HashMap<String, CamerasMyPlace> camerasMyPlaceHashMap) {
        Log.d("SpaceFragment", "showLocationList: " + camerasMyPlaceHashMap);
        locations = camerasMyPlaceHashMap;
        // An empty map only shows a toast: the stored count and the grid are left as they were.
        if (locations.size() > 0) {
            updateSharedPrefsWithCamNo(locations.size());
            // The grid and adapter must be touched on the UI thread.
            activity.runOnUiThread(this::setRecycler);
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, "No space camera available now", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Update shared prefs with total number of camera available in space tab
     */
    private void updateSharedPrefsWithCamNo(int camNo) {
        sharedPreferenceManager.setValue(KeyString.SPACE_CAMERA_NO, camNo);
    }

    public void setRecycler() {
        // Rebuilt from the map's values; HashMap order is not defined, so the grid order may
        // change between loads.
        receiptList.clear();
        for (Map.Entry<String, CamerasMyPlace> entry : locations.entrySet()) {
            receiptList.add(entry.getValue());
        }
        snap_rv_space.setHasFixedSize(false);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        snap_rv_space.setLayoutManager(manager);
        LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(
                snap_rv_space.getContext(),
                R.anim.layout_slide_from_bottom);
        // The adapter gets this fragment as IsButtonVisible, so it can show or hide the buttons
        // and the select-all text.
        viewerAdapter = new MyPlaceAdapterAll(activity, receiptList, this);
        snap_rv_space.setAdapter(viewerAdapter);
        snap_rv_space.setLayoutAnimation(layoutAnimation);
        viewerAdapter.notifyDataSetChanged();
        // Plays the slide-from-bottom animation on the next layout pass.
        snap_rv_space.scheduleLayoutAnimation();
        btnSnap.setVisibility(View.VISIBLE);
        btnStream.setVisibility(View.VISIBLE);

        // A tap on the background clears every selection; isCheckSee and countSelected are reset
        // inside the loop, so they end as false and 0 for any list size.
        constraintLayout.setOnClickListener(v -> {
            for (int i = 0; i < receiptList.size(); i++) {
                receiptList.get(i).setSelected(false);
                viewerAdapter.notifyDataSetChanged();
                viewerAdapter.isCheckSee = false;
                viewerAdapter.countSelected = 0;
            }
        });

        // Selects every camera; countSelected grows by one per item from its current value, e.g.
        // from 0 to 5 for five cameras.
        selectAllText.setOnClickListener(v1 -> {
            for (int i = 0; i < receiptList.size(); i++) {
                receiptList.get(i).setSelected(true);
                viewerAdapter.notifyDataSetChanged();
                viewerAdapter.isCheckSee = true;
                viewerAdapter.countSelected++;
            }
        });

    }


    /**
     * Opens SnapActivity with the selection map and "Private" as PreviousActivity when
     * Util.isCameraSelected accepts the map; otherwise shows askForCameraSelect.
     */
    @OnClick(R.id.btn_snap_space)
    public void Snap() {
        markerSelect = getMarkerSelect();
        if (!Util.isCameraSelected(markerSelect)) {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, SnapActivity.class);
            // HashMap is Serializable, so the map travels as a Serializable extra.
            intent.putExtra(KeyString.CAMERA_ID, markerSelect);
            intent.putExtra("PreviousActivity", "Private");
            startActivity(intent);
        }
    }

    /**
     * Same check as Snap, but opens StreamActivity without a PreviousActivity extra and shows a
     * longer toast.
     */
    @OnClick(R.id.btn_stream_space)
    public void showStream() {
        markerSelect = getMarkerSelect();
        if (Util.isCameraSelected(markerSelect)) {
            Intent intent = new Intent(activity, StreamActivity.class);
            intent.putExtra(KeyString.CAMERA_ID, markerSelect);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads MyPlaceAdapterAll's static receiptList, not this fragment's list, and gives every item
     * an entry, true or false; the same field map is cleared and refilled each time.
     */
    private HashMap<String, Boolean> getMarkerSelect() {
        markerSelect.clear();
        for (int i = 0; i < MyPlaceAdapterAll.receiptList.size(); i++) {
            if (MyPlaceAdapterAll.receiptList.get(i).getSelected()) {
                markerSelect.put(MyPlaceAdapterAll.receiptList.get(i).getId().toString(), true);
            } else {
                markerSelect.put(MyPlaceAdapterAll.receiptList.get(i).getId().toString(), false);
            }
        }
        return markerSelect;
    }

    /**
     * Acts only when the buttons are hidden, so repeated calls do not restart the animation.
     */
    @Override
    public void buttonVisible() {
        if (btnSnap.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_up);
            btnSnap.setVisibility(View.VISIBLE);
            btnStream.setVisibility(View.VISIBLE);
            btnSnap.startAnimation(animation);
            btnStream.startAnimation(animation);
        }
    }

    @Override
    public void buttonHide() {

        // The buttons are set GONE before the slide-down starts; both buttons share one Animation
        // object.
        if (btnSnap.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_down);
            btnStream.setVisibility(View.GONE);
            btnSnap.setVisibility(View.GONE);
            btnSnap.startAnimation(animation);
            btnStream.startAnimation(animation);
        }

    }

    @Override
    public void selectAllVisible() {

        selectAllText.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectAllHide() {

        selectAllText.setVisibility(View.GONE);
    }
}
