/*
 * Shows a set of cameras, passed in as a serialized map argument, as markers on a styled Google
 * map. The user can search them by name or address, or tap a marker to list every camera within
 * 100 metres. Choosing one camera from the search or the list highlights it and reveals the snap
 * and stream buttons. Those buttons look at the selection map, then the free-trial counts and
 * cached subscription preferences, and either open SnapActivity or StreamActivity or start an
 * online subscription check. That check answers through the SubscriptionCheckResult callbacks,
 * which navigate, store the result or show a dialog. A notification badge in the options menu
 * follows counts posted on the EventBus.
 */
package com.calravo.peep.homePage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.favorites.NewFavoriteActivity;
import com.calravo.peep.floatingview.CustomFloatingSearchView;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.calravo.peep.subscription.checkSubscription.CheckSubscriptionByUser;
import com.calravo.peep.subscription.checkSubscription.SubscriptionCheckResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the camera locations on a map to the user.
 */
public class OpenPlaceFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        MultipleMarkerSelectInterface, SubscriptionCheckResult {

    /**
     * Zoom level used for every camera move in this fragment: the initial view, focusing a
     * selected camera and a marker tap.
     */
    public static final float DEFAULT_ZOOM = 15f;

    /**
     * Host activity, set in onAttach and cleared in onDetach. It serves as the Context for
     * dialogs, toasts, icons and preferences, and as the UI-thread runner for callbacks, so those
     * paths expect the fragment to be attached.
     */
    private Activity activity;

    /**
     * Cameras keyed by the same string that becomes each marker's tag, so getCameraById can turn a
     * tapped marker back into its camera.
     */
    private HashMap<String, CamerasByUser> locationList = new HashMap<>();

    TextView no_of_camera_text;
    RecyclerView recyclerFocusedCam;
    Button snap,stream;

    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private static final String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Passed to requestPermissions so the permission result can be matched to this request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    /**
     * Only true when both location permissions were already granted when getLocationPermission
     * ran. A request made from that method leaves it false.
     */
    private boolean mLocationPermissionGrantedF = false;


    private GoogleMap mMap;
    private SupportMapFragment mapFragment;


    /**
     * Markers keyed by the camera id string, which is not necessarily the locationList key used as
     * the marker tag.
     */
    private HashMap<String, Marker> markers;
    /**
     * Selection state per camera id string. Util.isCameraSelected reads it to gate the snap and
     * stream buttons, and it is passed whole to the next screen under KeyString.CAMERA_ID.
     */
    private HashMap<String, Boolean> markerSelect;

    private CustomFloatingSearchView mSearchView;
    /**
     * Cameras within 100 m of the last tapped marker, rebuilt on every tap. It stays null until
     * the first tap.
     */
    private ArrayList<CamerasByUser> sameGroupCameraDetails;
    /**
     * Unread notification count shown on the menu badge. It starts from the "count1" argument and
     * is replaced by EventBus updates.
     */
    private int pendingSMSCount;

    private TextView smsCountTxt;
    private ImageView imageBell;


    private FancyShowCaseView fancyShowCaseView;
    private FancyShowCaseView fancyShowCaseViewRecycler;


    private SharedPreferenceManager preferenceManager;

    private Boolean isFirstTimeUser;
    private Boolean isSubscribedPrefs;
    /**
     * Remembers which button started the subscription flow, so subscribedUser, which arrives
     * later, can open the matching screen.
     */
    private Boolean is_snap_btn_pressed;
    private CheckSubscriptionByUser checkSubscriptionByUser;
    private String subscriptionExpiryDate;

    private int snap_free_trial_number;
    private int stream_free_trial_number;



    public static OpenPlaceFragment newInstance() {
        return new OpenPlaceFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        // Keeping the activity reference here makes it available before onCreate, which builds
        // CheckSubscriptionByUser with it.
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers for NotificationCountUpdated events; onDestroy unregisters, so the two must
        // stay paired.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {

            // The "map" argument must be a serialized HashMap of cameras. Without arguments, the
            // fragment starts with no cameras and a zero badge count.
            locationList = (HashMap<String, CamerasByUser>) getArguments().getSerializable("map");
            pendingSMSCount = getArguments().getInt("count1");

        } else {

            pendingSMSCount = 0;
            locationList = new HashMap<>();
        }
        checkSubscriptionByUser = new CheckSubscriptionByUser(activity, this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_open_place,
                container, false);

        // Makes the host activity's tab bar visible each time this view is created.
        TabLayout appTab = activity.findViewById(R.id.appTab);
        appTab.setVisibility(View.VISIBLE);


        ButterKnife.bind(this, view);

        // Checks location permission before the map exists, so onMapReady can read
        // mLocationPermissionGrantedF.
        getLocationPermission();
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before initGMaps, because onMapReady fills the marker maps that init
        // creates empty.
        init();
        initGMaps();

        mSearchView = view.findViewById(R.id.floating_search_view);

        // Loads preferences before the tutorial check and before the click listeners, which use
        // preferenceManager.
        initPref();
        if (isFirstTimeUser) {
            showFirstTimeTutorial();
        }

        // Snap flow. With a camera selected, a positive free-trial count (default 3 when unset)
        // goes straight to the snap screen. Otherwise the cached subscription state is checked
        // offline: status 1 navigates, and any other status asks the server through
        // checkTransactionLog, whose answer comes back through the SubscriptionCheckResult
        // callbacks below.
        snap.setOnClickListener(view1 -> {
            is_snap_btn_pressed=true;
            snap_free_trial_number=preferenceManager.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER,3);
            Log.d("map","free_trial_snap: "+snap_free_trial_number);
            // Any snap press clears the first-time flag in preferences, but isFirstTimeUser keeps
            // the value read in initPref until the view is created again.
            preferenceManager.setValue(KeyString.FIRST_TIME_USER,false);

            if (Util.isCameraSelected(markerSelect)) {


                if(snap_free_trial_number>0)
                    takeUserToSnapPage();

                else {
                    int subscriptionStatus = Util.offlineSubscriptionCheck(
                            isSubscribedPrefs, subscriptionExpiryDate);

                    if (subscriptionStatus == 2) {
                        checkSubscriptionByUser.checkTransactionLog();
                    } else if (subscriptionStatus == 1) {
                        if(is_snap_btn_pressed)
                            takeUserToSnapPage();
                        else
                            takeUserToStreamPage();

                    } else {

                        checkSubscriptionByUser.checkTransactionLog();
                    }
                }


            } else {
                Toast.makeText(activity, "Please Select a Camera", Toast.LENGTH_LONG).show();
            }

        });

        // Stream flow mirrors snap: a trial count defaulting to 2, then the offline check, then
        // the online check. It sets is_snap_btn_pressed to false so a later subscribedUser opens
        // the stream screen.
        stream.setOnClickListener(view12 -> {
            is_snap_btn_pressed=false;
            stream_free_trial_number=preferenceManager.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER,2);
            Log.d("map","free_trial_stream: "+stream_free_trial_number);
            // No preference write happens here, unlike the snap flow, so pressing stream leaves
            // the first-time flag as it is.
            if (Util.isCameraSelected(markerSelect)){

                if(stream_free_trial_number>0)
                    takeUserToStreamPage();

                else {
                    int subscriptionStatus = Util.offlineSubscriptionCheck(
                            isSubscribedPrefs, subscriptionExpiryDate);

                    if (subscriptionStatus == 2) {
                        checkSubscriptionByUser.checkTransactionLog();
                    } else if (subscriptionStatus == 1) {
                        if(is_snap_btn_pressed)
                            takeUserToSnapPage();
                        else
                            takeUserToStreamPage();

                    } else {

                        checkSubscriptionByUser.checkTransactionLog();
                    }
                }

            }else{
                Toast.makeText(activity, "Please Select a Camera", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void initPref() {

        preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        // Each value falls back to false or empty when the preference has never been written.
        isFirstTimeUser = preferenceManager.getValue(KeyString.FIRST_TIME_USER, false);
        isSubscribedPrefs = preferenceManager.getValue(KeyString.IS_SUBSCRIBED, false);
        subscriptionExpiryDate = preferenceManager.getValue(KeyString.EXPIRY_DATE, "");

    }

    private void showFirstTimeTutorial() {

        // closeOnTouch(false) keeps the overlay open until the custom layout's "got it" view is
        // clicked.
        fancyShowCaseView = new FancyShowCaseView.Builder(activity)
                .closeOnTouch(false)
                .customView(R.layout.tutorial_first_page, view -> {
                    View got_it_btn = view.findViewById(R.id.text_view_got_it);
                    got_it_btn.setOnClickListener(view12 -> hideFancyCaseView());
                }).build();

        fancyShowCaseView.show();
    }

    private void hideFancyCaseView() {
        fancyShowCaseView.hide();
    }

    /**
     * Runs once the map from getMapAsync is ready. It depends on mSearchView, which onViewCreated
     * assigns right after initGMaps, because showLocationList wires listeners onto it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        setMapCustomStyle(mMap);

        // Markers are drawn before the permission check, so they appear even if the early return
        // below is taken.
        showLocationList();


        if (mLocationPermissionGrantedF) {

            // Reached only when the flag is true yet neither permission is currently granted. The
            // early return then also skips the marker and map click listeners.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;

            } else {

                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.getUiSettings().setMapToolbarEnabled(false);

                try {
                    // Enabling traffic may throw; failure is ignored so the listeners below are
                    // still set.
                    mMap.setTrafficEnabled(true);
                } catch (Exception ignored) { }

            }

        }

        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);




    }

    /**
     * Styles the map from R.raw.style_json. A style that fails to parse and a missing resource are
     * both only logged, and the map keeps its default look.
     */
    private void setMapCustomStyle(GoogleMap mapCustomization) {

        try {
            // Customise the styling of the base map using a JSON object defined in a raw resource file.
            boolean success = mapCustomization.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));

            if (!success) {
                Log.e("SnapActivity", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("SnapActivity", "Can't find style. Error: ", e);
        }
    }

    /**
     * Replaces locationList and adds one marker per camera on the UI thread. Each marker gets the
     * unselected 150×150 icon, is tagged with its map key, and is recorded as unselected in
     * markerSelect under its camera id.
     */
    public void setLocationOnMap(HashMap<String, CamerasByUser> locationList, GoogleMap mMap) {

        this.locationList = locationList;
        activity.runOnUiThread(() -> {
            // A single try wraps the whole loop, so an exception on one camera stops the rest from
            // being added and is only logged.
            try {
                for (Map.Entry<String, CamerasByUser> entry : locationList.entrySet()) {

                    String key = entry.getKey();

                    CamerasByUser value = entry.getValue();

                    LatLng latLng = new LatLng(value.getLat(),
                            value.getLon());


                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(value.getAddress())
                            .icon(BitmapDescriptorFactory.fromBitmap(Util.resizeMapIcons("cctv_unselected", 150, 150,activity))));

                    marker.setTag(key);

                    markers.put(value.getId().toString(),marker);
                    markerSelect.put(value.getId().toString(), false);


                }
            } catch (Exception e) {
                Log.e("loc_e", e.getMessage() + "");
            }


        });

        // After scheduling the markers, the view animates over 500 ms to a fixed coordinate at
        // DEFAULT_ZOOM.
        LatLng latLng = new LatLng(23.7561, 90.3872);
        mMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, DEFAULT_ZOOM), 500, null);

    }

    /**
     * Makes the given camera the only selection. Every markerSelect entry is set to false and
     * every icon reset, then the chosen id is set to state. With state true it gets the selected
     * icon and its info window, and the snap and stream buttons slide up if hidden. With false its
     * icon stays unselected and the buttons slide down if shown. Either way the view flies to it
     * over 3000 ms.
     */
    public void setLOcationFocus(CamerasByUser value, boolean state) {
        activity.runOnUiThread(() -> {

                // The marker is looked up by camera id. The camera must already have been added by
                // setLocationOnMap, or marker is null when its position is read.
                Marker marker=markers.get(value.getId().toString());
                // Putting an existing key while iterating the entry set does not change the map's
                // structure, so the loop does not throw ConcurrentModificationException.
                for (Map.Entry<String, Boolean> entry : markerSelect.entrySet()) {
                    markerSelect.put(entry.getKey(), false);
                }

                unMarkAllMarker();
                markerSelect.put(value.getId().toString(), state);

                LatLng latLng = marker.getPosition();


                if(state){

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.resizeMapIcons("cctv_selected", 150, 150, activity)));
                    marker.showInfoWindow();

                    if (snap.getVisibility()==View.GONE){

                        Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_up);
                        snap.setVisibility(View.VISIBLE);
                        stream.setVisibility(View.VISIBLE);
                        snap.startAnimation(anim);
                        stream.startAnimation(anim);

                    }
                }else {

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.resizeMapIcons("cctv_unselected", 150, 150, activity)));

                    if (snap.getVisibility()==View.VISIBLE){

                        Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_down);
                        snap.setVisibility(View.GONE);
                        stream.setVisibility(View.GONE);
                        snap.startAnimation(anim);
                        stream.startAnimation(anim);
                    }

                }

                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(latLng, DEFAULT_ZOOM), 3000, null);

        });
    }

    /**
     * Gives every known marker the unselected icon. Selection flags are left alone; callers reset
     * markerSelect themselves.
     */
    public void unMarkAllMarker() {
        for (Object key : markers.keySet()) {
            Marker marker = markers.get(key.toString());
            if (marker != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.resizeMapIcons("cctv_unselected", 150, 150, activity)));
            }
        }
    }

    /**
     * The tag is the locationList key, so the camera is found by its map key. Every camera,
     * including the tapped one at distance 0, whose great-circle distance from it is under 100 m
     * goes into sameGroupCameraDetails, which then feeds the list. Tapping only highlights the
     * icon and does not change markerSelect; a pick from the list, via cameraConfirmed, does that.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        Object tag = marker.getTag();
        assert tag != null;
        CamerasByUser value = getCameraById(tag.toString());

        LatLng latLng = new LatLng(value.getLat(),
                value.getLon());

        sameGroupCameraDetails = new ArrayList<>();


        for (Map.Entry<String, CamerasByUser> entry : locationList.entrySet()) {

            final CamerasByUser value2 = entry.getValue();

            LatLng latLng2 = new LatLng(value2.getLat(),
                    value2.getLon());

            if (Math.abs(SphericalUtil.computeDistanceBetween(latLng, latLng2)) < 100) {
                sameGroupCameraDetails.add(value2);
            }
        }

        unMarkAllMarker();
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.resizeMapIcons("cctv_selected", 150, 150,activity)));

        LatLng latLng3 = marker.getPosition();
        mMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(latLng3, DEFAULT_ZOOM), 2000, null);


        String no_of_cam=String.valueOf(sameGroupCameraDetails.size());


        // " Cameras here" has 13 characters, so the span covers all of it at 40 px while the count
        // gets 45 px. For 3 cameras nearby, the text reads "3" followed by two spaces and "Cameras
        // here", because of the concat separator plus the leading space.
        SpannableString spannableStringCamerasHere = new SpannableString(" Cameras here");
        spannableStringCamerasHere.setSpan(new AbsoluteSizeSpan(40), 0,13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spannable = new SpannableString(no_of_cam);
        spannable.setSpan(new AbsoluteSizeSpan(45), 0, no_of_cam.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CharSequence finalText = TextUtils.concat(spannable," ",spannableStringCamerasHere);
        no_of_camera_text.setText(finalText);


        // The count and list slide up together if either is hidden, so both always end up visible.
        if (no_of_camera_text.getVisibility() == View.GONE||recyclerFocusedCam.getVisibility()==View.GONE) {

            Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_up);
            no_of_camera_text.setVisibility(View.VISIBLE);
            no_of_camera_text.startAnimation(anim);

            recyclerFocusedCam.setVisibility(View.VISIBLE);
            recyclerFocusedCam.startAnimation(anim);
        }

        // With more than 4 cameras the list is capped at 500 px and scrolls; with 4 or fewer it
        // wraps its content.
        if(sameGroupCameraDetails.size()>4){
            ViewGroup.LayoutParams params = recyclerFocusedCam.getLayoutParams();
            params.height = 500;
            recyclerFocusedCam.setLayoutParams(params);
        }else {
            ViewGroup.LayoutParams params = recyclerFocusedCam.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerFocusedCam.setLayoutParams(params);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (activity, LinearLayoutManager.VERTICAL, false);

        // The adapter is built anew on each tap with the fragment as its
        // MultipleMarkerSelectInterface, so a choice in the list comes back through
        // cameraConfirmed.
        MultipleMarkerAdapter multipleMarkerAdapter = new MultipleMarkerAdapter(activity, sameGroupCameraDetails,this);
        recyclerFocusedCam.setLayoutManager(linearLayoutManager);
        recyclerFocusedCam.setAdapter(multipleMarkerAdapter);

        // First-time users get an overlay focused on the list. Touches still reach the list
        // through enableTouchOnFocusedView, and cameraConfirmed hides the overlay.
        if (isFirstTimeUser) {

            fancyShowCaseViewRecycler = new FancyShowCaseView.Builder(activity)
                    .closeOnTouch(false)
                    .focusOn(recyclerFocusedCam)
                    .customView(R.layout.tutorial_ask_to_select_from_recycler,

                            v -> {

                            }).enableTouchOnFocusedView(true)
                    .build();

            fancyShowCaseViewRecycler.show();

        }


        // Returning false lets the map also run its default marker-click behaviour after this
        // handler.
        return false;
    }



    public CamerasByUser getCameraById(String tag) {
        // Returns null for an unknown key; onMarkerClick would then fail on its first coordinate
        // read.
        return this.locationList.get(tag);
    }

    /**
     * Creates fresh, empty marker and selection maps, dropping anything held from an earlier view.
     */
    public void init() {

        markers = new HashMap<>();
        markerSelect = new HashMap<>();

    }

    private void initGMaps() {
        // The map fragment is created once and reused when the view is created again, then placed
        // into R.id.map2.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
        }
        // Asked on each view creation, since init has just emptied the marker maps that
        // onMapReady fills.
        mapFragment.getMapAsync(this);

        // commitAllowingStateLoss lets the transaction go through even after the host has saved
        // its state, without throwing.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.map2, mapFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Draws the markers and wires the search view: filtering as the query changes, hiding the
     * marker list on focus, and selecting a camera when a suggestion is clicked.
     */
    public void showLocationList() {

        setLocationOnMap(this.locationList, mMap);

        mSearchView.setOnBindSuggestionCallback((suggestionView, leftIcon, textView, rightIcon, item, itemPosition) -> {
        });
        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {

            List<CamerasByUser> filteredSearchListNew = new ArrayList<>();

            for (Map.Entry<String, CamerasByUser> entry : locationList.entrySet()) {

                CamerasByUser value = entry.getValue();

                // The query itself is not lowercased. A query like "main" matches "Main Road"
                // through the lowercased name, but "MAIN" matches only text that literally
                // contains "MAIN".
                if (value.getName().contains(newQuery) || value.getAddress().contains(newQuery) ||
                        value.getName().toLowerCase().contains(newQuery) || value.getAddress().toLowerCase().contains(newQuery)) {

                    filteredSearchListNew.add(value);

                }

            }
            mSearchView.swapSuggestions(filteredSearchListNew);
        });



        mSearchView.setOnFocusChangeListener(new CustomFloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

                // Focusing the search box hides the nearby-camera count and list so the
                // suggestions are not covered.
                if (no_of_camera_text.getVisibility() == View.VISIBLE || recyclerFocusedCam.getVisibility() == View.VISIBLE) {

                    Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_down);
                    no_of_camera_text.setVisibility(View.GONE);
                    recyclerFocusedCam.setVisibility(View.GONE);
                    no_of_camera_text.startAnimation(anim);
                    recyclerFocusedCam.startAnimation(anim);

                }

            }

            @Override
            public void onFocusCleared() {

            }
        });



        mSearchView.setOnSearchListener(new CustomFloatingSearchView.OnSearchListener() {

            @Override
            public void onSuggestionClicked(CamerasByUser searchSuggestion) {
                // A suggestion becomes the selected camera, which reveals the snap and stream
                // buttons. Clearing focus closes the suggestion list.
                setLOcationFocus(searchSuggestion, true);
                mSearchView.setSearchText(searchSuggestion.getName());
                mSearchView.clearSearchFocus();
            }

            @Override
            public void onSearchAction(String query) {
            }
        });



    }


    /**
     * Asks for both location permissions together whenever either is missing, and sets the flag
     * only when both are already granted.
     */
    public void getLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                mLocationPermissionGrantedF = true;
            } else {
                ActivityCompat.requestPermissions(activity,
                        permissions,
                        LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(activity,
                    permissions,
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

            // Clearing first keeps this fragment's menu from stacking on items already added by
            // the host or earlier calls.
            menu.clear();
         //inflate menu
            activity.getMenuInflater().inflate(R.menu.open_place_notification_menu, menu);
            //when using ActionView
            final MenuItem menuItem = menu.findItem(R.id.action_notifications);

            //use MenuItemCompat to retrieve the View
            View actionView = MenuItemCompat.getActionView(menuItem);

            //Get the textView for updating the text
            smsCountTxt = actionView.findViewById(R.id.notification_badge);

            //get the imageView
            imageBell = actionView.findViewById(R.id.notification_bell_icon);

            if(pendingSMSCount==0){
                imageBell.setImageResource(R.mipmap.empty_notification_icon);
            }else {
                imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
            }

            setupBadge();

            // The badge layout is an action view, which takes the taps, so its clicks are
            // forwarded to onOptionsItemSelected by hand.
            actionView.setOnClickListener(view -> onOptionsItemSelected(menuItem));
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
        }
        // The matching screen is started, but the superclass's result is still returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until the menu has created the badge. Counts above 99 display as 99, so 150
     * shows "99". At zero the badge is hidden, its text set to "0", and the bell switches to the
     * empty icon.
     */
    private void setupBadge() {
        if (smsCountTxt == null) return;
        if (pendingSMSCount == 0) {
            if (smsCountTxt.getVisibility() != View.GONE) {
                smsCountTxt.setVisibility(View.GONE);
            }
            smsCountTxt.setText(String.valueOf(Math.min(pendingSMSCount, 99)));
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        } else {
            smsCountTxt.setVisibility(View.VISIBLE);
            smsCountTxt.setText(String.valueOf(Math.min(pendingSMSCount, 99)));
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
        }
    }


    /**
     * A tap on empty map clears every selection, resets icons, hides the buttons and the nearby
     * list, and unflags the cameras last listed.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        for (Map.Entry<String, Boolean> entry : markerSelect.entrySet()) {
            markerSelect.put(entry.getKey(), false);
        }

        unMarkAllMarker();

        if (snap.getVisibility()==View.VISIBLE){

            Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_down);
            snap.setVisibility(View.GONE);
            stream.setVisibility(View.GONE);
            snap.startAnimation(anim);
            stream.startAnimation(anim);

        }

        if (no_of_camera_text.getVisibility() == View.VISIBLE||recyclerFocusedCam.getVisibility()==View.VISIBLE) {

            Animation anim = AnimationUtils.loadAnimation(activity,R.anim.button_slide_down);
            no_of_camera_text.setVisibility(View.GONE);
            recyclerFocusedCam.setVisibility(View.GONE);
            no_of_camera_text.startAnimation(anim);
            recyclerFocusedCam.startAnimation(anim);
        }

        // The try absorbs the NullPointerException that occurs when no marker has been tapped yet,
        // since sameGroupCameraDetails is first created in onMarkerClick.
        try {
            for (int i = 0; i < sameGroupCameraDetails.size(); i++) {
                sameGroupCameraDetails.get(i).setSelected(false);
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Builds a dialog from a custom layout. Its window background is set to transparent so only
     * the layout's own drawing shows. The button opens SubscriptionActivity.
     */
    private void showPreSubscriptionPopUp() {

        @SuppressLint("InflateParams")  View mView = getLayoutInflater().inflate(R.layout.dialog_ask_subscription,null);
        Button btn_sub = mView.findViewById(R.id.btn_sub);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(mView).setTitle(null);

        final AlertDialog alertDialog = alert.create();

        try {
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ignored) {

        }

        alertDialog.show();

        btn_sub.setOnClickListener(view -> {

            Intent intent = new Intent (activity, SubscriptionActivity.class);
            startActivity(intent);

        });
    }

    /**
     * Same dialog pattern as the pre-subscription pop-up, using the renewal layout; its button
     * also opens SubscriptionActivity.
     */
    private void showRenewSubscriptionPopUp() {

        @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_ask_renew_subscription,null);
        Button btn_sub = mView.findViewById(R.id.btn_sub);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(mView).setTitle(null);

        final AlertDialog alertDialog = alert.create();

        try {
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ignored) {

        }

        alertDialog.show();

        btn_sub.setOnClickListener(view -> {

            Intent intent = new Intent (activity, SubscriptionActivity.class);
            startActivity(intent);

        });
    }

    /**
     * Called by the list adapter when a camera is chosen. The recycler tutorial exists only if a
     * marker was tapped while isFirstTimeUser was true, so hiding depends on that same flag.
     */
    @Override
    public void cameraConfirmed(CamerasByUser item) {

        if (isFirstTimeUser) {
            fancyShowCaseViewRecycler.hide();
        }
        setLOcationFocus(item, true);
    }

    /**
     * Delivered on the main thread, so the badge views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdated(NotificationCountUpdated object) {

        pendingSMSCount=object.count.getCounter();
        setupBadge();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Online check confirmed a subscription: the flag and expiry are cached for later offline
     * checks, then the screen for the pressed button opens.
     */
    @Override
    public void subscribedUser(String expiryDate) {

        preferenceManager.setValue(KeyString.IS_SUBSCRIBED,true);
        preferenceManager.setValue(KeyString.EXPIRY_DATE,expiryDate);

        if(is_snap_btn_pressed)
            takeUserToSnapPage();
        else
            takeUserToStreamPage();
    }

    /**
     * Passes the whole selection map and an origin marker "Open" to SnapActivity.
     */
    private void takeUserToSnapPage(){

        Intent intent=new Intent(activity,SnapActivity.class);
        intent.putExtra(KeyString.CAMERA_ID,markerSelect);
        intent.putExtra("PreviousActivity","Open");
        startActivity(intent);

    }

    private void takeUserToStreamPage(){

        Intent intent=new Intent(activity, StreamActivity.class);
        intent.putExtra(KeyString.CAMERA_ID,markerSelect);
        intent.putExtra("PreviousActivity","Open");
        startActivity(intent);
    }

    /**
     * These callbacks touch views through runOnUiThread because the check may answer off the main
     * thread. A user without a subscription has the cached flag cleared and is offered one.
     */
    @Override
    public void usSubscribedUser() {

        activity.runOnUiThread(() -> {
            preferenceManager.setValue(KeyString.IS_SUBSCRIBED,false);
            showPreSubscriptionPopUp();
        });

    }

    @Override
    public void subscriptionCheckError() {
        activity.runOnUiThread(this::showRetrySubscriptionCheckPopUp);
    }

    /**
     * A lapsed subscriber has the cached flag cleared and is offered a renewal.
     */
    @Override
    public void previouslySubscribed() {

        activity.runOnUiThread(() -> {
            preferenceManager.setValue(KeyString.IS_SUBSCRIBED,false);
            showRenewSubscriptionPopUp();
        });
    }

    /**
     * Retry dismisses the dialog and repeats the online check, which reports again through the
     * same callbacks.
     */
    private void showRetrySubscriptionCheckPopUp() {

        @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_subscription_check_error,null);
        Button btn_retry = mView.findViewById(R.id.btn_retry);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(mView).setTitle(null);

        final AlertDialog alertDialog = alert.create();

        try {
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ignored) {

        }

        alertDialog.show();

        btn_retry.setOnClickListener(view -> {
            alertDialog.dismiss();
            checkSubscriptionByUser.checkTransactionLog();
        });
    }

}
