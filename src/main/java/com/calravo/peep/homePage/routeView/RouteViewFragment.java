/*
 * Lets the user pick a start and an end place, fetches driving routes between them, draws each
 * alternative route as a clickable coloured polyline, and lists the cameras lying within 50 metres
 * of each route. A suggestion pick (getLatLong) or the device's last location fills originLatLong
 * and destinationLatLong. showRouteButtonPressed then calls showRoute, whose callback builds
 * lineOptionsList and polyLineDataMap, and addPolyOnMap draws them and fills camerasByRoute keyed
 * by route index. onPolylineClick reads that map into a dialog whose buttons open the snap or
 * stream screen, either directly while a free trial remains or after an offline or server
 * subscription check that answers through the SubscriptionCheckResult methods. mMap is set only in
 * onMapReady, so the route and location methods run after the map has loaded; a notification badge
 * count also arrives through fragment arguments and EventBus events.
 */
package com.calravo.peep.homePage.routeView;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.constant.AvoidType;
import com.akexorcist.googledirection.constant.TransportMode;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.ui.IconGenerator;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.entity.route_view.PolyLineTagData;
import com.calravo.peep.entity.route_view.RouteCameraData;
import com.calravo.peep.favorites.NewFavoriteActivity;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.calravo.peep.subscription.checkSubscription.CheckSubscriptionByUser;
import com.calravo.peep.subscription.checkSubscription.SubscriptionCheckResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SubscriptionCheckResult methods are how CheckSubscriptionByUser reports back; the map,
 * map-click and polyline-click callbacks come from the SupportMapFragment created in initGMaps.
 */
public class RouteViewFragment extends Fragment implements SubscriptionCheckResult, OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnPolylineClickListener {
    /**
     * Cameras keyed by a string, taken from the "mapCate" argument; addPolyOnMap tests every
     * value's lat/lon against every drawn route.
     */
    private HashMap<String, CamerasByUser> locationList = new HashMap<>();
    private Activity activity;
    private AutoCompleteAdapter mAdapterFrom;
    private AutoCompleteAdapter mAdapterTo;

    /**
     * Starts from the "count3" argument and is replaced by each NotificationCountUpdated event; it
     * picks the bell icon and badge text.
     */
    int pendingSMSCount;
    TextView smsCountTxt;
    private ImageView imageBell;

    FrameLayout mapLayout;
    /**
     * Toast text shown when a dialog button is pressed with no camera selected.
     */
    String ask_for_camera_select;
    /**
     * The temporary group is shown only while the panel is maximized; the route-showing group is
     * shown only while minimized and at least one route exists.
     */
    ConstraintLayout con_from_to, con_always_visible, con_visible_when_route_showing, con_temporary_visible;
    TextView maximize_or_minimize;
    TextView route_view_description;
    ImageView cross_from, cross_to;

    //list of line options
    private List<PolylineOptions> lineOptionsList = new ArrayList<>();
    //hashmap to store polyline -- polyLineTagData pair
    private HashMap<PolylineOptions, PolyLineTagData> polyLineDataMap = new HashMap<>();

    Button btn_show_route;
    private ProgressDialog pdRoute;
    private LatLng originLatLong, destinationLatLong;
    AutoCompleteTextView autocompletefrom, autocompleteto;

    private PlacesClient placesClient;
    private GoogleMap mMap;
    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * True means the panel is maximized; onCreate starts it at true and maximizeOrMinimize flips
     * it through the two view methods.
     */
    private Boolean isMaximizeOrMinimizeDialog;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    /**
     * Becomes true only once both location permissions are known to be granted; getCurrentLocation
     * branches on it.
     */
    private boolean mLocationPermissionGrantedF = false;
    private SupportMapFragment mapFragment;

    /**
     * Route index as a string ("0", "1", ...) to the cameras on that route; the key matches the
     * polyline tag read in onPolylineClick, and showRoute replaces the map on every request.
     */
    private HashMap<String, List<CamerasByUser>> camerasByRoute = new HashMap<>();
    /**
     * Camera id to selected flag, rebuilt on each dialog button press and passed as the CAMERA_ID
     * extra to the snap or stream screen.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<>();
    private CheckSubscriptionByUser checkSubscriptionByUser;
    private SharedPreferenceManager preferenceManager;
    private String subscriptionExpiryDate;
    /**
     * Values read once in initPrefs; the offline subscription check in the dialog buttons uses
     * these values.
     */
    private Boolean isSubscribedPrefs;
    /**
     * Records which dialog button started a check, so the later subscription callbacks know
     * whether to open the snap or the stream screen; it stays null until a button is pressed.
     */
    private Boolean isSnapButtonPressed;

    /**
     * Callers attach arguments with setArguments; onCreate reads "count3" and "mapCate" from them.
     */
    public static RouteViewFragment newInstance() {
        return new RouteViewFragment();
    }

    /**
     * The kept Activity serves as the Context for every service, dialog, toast and intent here;
     * onDetach clears it.
     */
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
        // Registration lets onNotificationCountUpdated receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        isMaximizeOrMinimizeDialog = true;
        Bundle data = getArguments();
        if (data != null) {
            // getInt returns 0 when the key is absent, which leaves the badge hidden.
            pendingSMSCount = data.getInt("count3");
        }
        // Without "mapCate", locationList stays empty and every route gets an empty camera list.
        if (getArguments().getSerializable("mapCate") != null) {
            locationList = (HashMap<String, CamerasByUser>) getArguments().getSerializable("mapCate");
        }


        // Places must be initialized before createClient; the one client serves both suggestion
        // adapters and getLatLong.
        Places.initialize(activity, "YOUR_GOOGLE_API_KEY");
        placesClient = Places.createClient(activity);

        initPrefs();
        // Results of checkTransactionLog come back through subscribedUser, usSubscribedUser,
        // subscriptionCheckError and previouslySubscribed.
        checkSubscriptionByUser = new CheckSubscriptionByUser(activity, this);
    }

    private void initPrefs() {
        preferenceManager = new SharedPreferenceManager(activity,
                KeyString.PREFERENCE_NAME);
        // Defaults when nothing is stored: not subscribed, empty expiry date.
        isSubscribedPrefs = preferenceManager.getValue(KeyString.IS_SUBSCRIBED, false);
        subscriptionExpiryDate = preferenceManager.getValue(KeyString.EXPIRY_DATE, "");
    }

    private void setUpAutoCompleteTextViewFrom() {
        // With a threshold of 1, suggestions are requested from the first typed character.
        autocompletefrom.setThreshold(1);

        mAdapterFrom = new AutoCompleteAdapter(activity, placesClient, true);

        autocompletefrom.setAdapter(mAdapterFrom);

    }

    private void setUpAutoCompleteTextViewTo() {
        autocompleteto.setThreshold(1);

        mAdapterTo = new AutoCompleteAdapter(activity, placesClient, false);

        autocompleteto.setAdapter(mAdapterTo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map loads asynchronously, so onMapReady may run after the listeners below are in
        // place.
        initGMaps();
        setUpAutoCompleteTextViewFrom();
        setUpAutoCompleteTextViewTo();

        // Choosing a suggestion only starts a place fetch; the coordinate is stored when the fetch
        // succeeds, so a quick press of the route button can still see the old value.
        autocompletefrom.setOnItemClickListener((parent, view1, position, id) ->
                getLatLong(mAdapterFrom.getItem(position).getPlaceId(), true));

        autocompleteto.setOnItemClickListener((parent, view1, position, id) ->
                getLatLong(mAdapterTo.getItem(position).getPlaceId(), false));
        autocompletefrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text, for example after
                // typing one letter or after "Current Location" is filled in.
                if (s.length() > 0) {
                    cross_from.setVisibility(View.VISIBLE);
                } else {
                    cross_from.setVisibility(View.GONE);
                }
            }
        });
        autocompleteto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    cross_to.setVisibility(View.VISIBLE);
                } else {
                    cross_to.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Clears the text and the destination coordinate together, so showRouteButtonPressed refuses
     * to route until a new place is picked.
     */
    public void clearToAutoCompletedText() {

        autocompleteto.setText("");
        destinationLatLong = null;
        cross_to.setVisibility(View.GONE);
    }


    /**
     * Also drops an origin set from the device location, not only one picked from suggestions.
     */
    public void clearFromAutoCompletedText() {

        autocompletefrom.setText("");
        originLatLong = null;
        cross_from.setVisibility(View.GONE);
    }

    /**
     * Requests only the ID and LAT_LNG fields of the place; on success the coordinate goes to the
     * origin when isOrigin is true and to the destination otherwise. On failure neither field
     * changes, and only ApiException failures are logged.
     */
    private void getLatLong(String placeId, Boolean isOrigin) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            Log.i("SnapActivity", "Place found: " + place.getLatLng());
            if (isOrigin) {
                originLatLong = place.getLatLng();

            } else {
                destinationLatLong = place.getLatLng();
            }
            Log.d("place", "ba: " + place.getLatLng());

        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                Log.e("SnapActivity", "Place not found: " + exception.getMessage());
            }
        });
    }

    private void initGMaps() {
        // The map fragment is created once per fragment instance and getMapAsync is registered
        // only then; later calls only re-attach the same instance.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            mapFragment.getMapAsync(this);
        }
        // commitAllowingStateLoss lets the transaction go through even after the host state has
        // been saved, instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.map2, mapFragment).commitAllowingStateLoss();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on mMap is non-null; getCurrentLocation and every route method rely on it.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        setMapCustomStyle(mMap);
        getCurrentLocation();

        mMap.setOnMapClickListener(this);
        mMap.setOnPolylineClickListener(this);
    }

    private void setMapCustomStyle(GoogleMap googleMap) {
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));

            // setMapStyle returns false when the JSON cannot be parsed; the map then keeps its
            // default style.
            if (!success) {
                Log.e("SnapActivity", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("SnapActivity", "Can't find style. Error: ", e);
        }
    }

    private void getCurrentLocation() {
        // On the first call the flag is still false, so permissions are checked or requested
        // first; only a later call with the flag set enables the location layer here.
        if (mLocationPermissionGrantedF) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


                return;
            }
            mMap.setMyLocationEnabled(true);
            // The blue location dot is shown, but the built-in locate button and the map toolbar
            // are hidden.
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            setSourceDestinationCurrentLocation();

        } else
            getLocationPermission();
    }


    /**
     * Only when both permissions are already granted does it skip the request; otherwise both are
     * requested together under LOCATION_PERMISSION_REQUEST_CODE.
     */
    public void getLocationPermission() {
        String[] permissn = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGrantedF = true;
                setSourceDestinationCurrentLocation();

            } else {
                ActivityCompat.requestPermissions(activity, permissn, LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissn, LOCATION_PERMISSION_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Success is accepted only when both permissions asked for, fine and coarse
            // location, were granted.
            if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGrantedF = true;
                setSourceDestinationCurrentLocation();
                // mMap is set by this point, because the permission request starts from onMapReady
                // through getCurrentLocation.
                mMap.setMyLocationEnabled(true);
            } else {
                Toast.makeText(activity, "You have to provide location permission to access this feature", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setSourceDestinationCurrentLocation() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // With an empty Criteria and enabledOnly true, the result is the best currently enabled
        // provider or null.
        String provider = locationManager.getBestProvider(criteria, true);

        // Returns quietly when neither permission is held, before any location is read.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With no enabled provider, or no cached fix, the origin and "from" text stay unchanged.
        Location location = provider == null ? null : locationManager.getLastKnownLocation(provider);
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            Log.d("SnapActivity", "setSourceDestinationCurrentLocation: aise" + latLng);
            // Filling the text also fires the "from" TextWatcher, which shows the clear icon.
            autocompletefrom.setText("Current Location");
            // Zoom level 12, animated over 500 ms, with no completion callback.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12), 500, null);
            originLatLong = latLng;

        }

    }

    public void showRouteButtonPressed() {
        Log.d("SnapActivity", "showRouteButtonPressed: ");
        // Hides the soft keyboard from whichever view has focus before routing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The map is cleared before the input is checked, so a refused request still leaves an
        // empty map.
        mMap.clear();

        if (originLatLong == null || destinationLatLong == null) {
            Toast.makeText(activity, "Please provide valid start and end address", Toast.LENGTH_SHORT).show();
        } else {
            showRoute(originLatLong, destinationLatLong);
        }

    }

    /**
     * The current flag decides the direction: maximized collapses, minimized expands.
     */
    public void maximizeOrMinimize() {
        if (isMaximizeOrMinimizeDialog) {
            minimizeRouteView();
        } else {
            maximizeRouteView();
        }

    }

    /**
     * Shows the input group, hides the route-info group, and plays one slide-up animation on both
     * remaining groups.
     */
    private void maximizeRouteView() {
        isMaximizeOrMinimizeDialog = true;
        con_temporary_visible.setVisibility(View.VISIBLE);
        con_visible_when_route_showing.setVisibility(View.GONE);
        Animation slide_up_animation = AnimationUtils.loadAnimation(activity,
                R.anim.button_slide_up);
        con_temporary_visible.startAnimation(slide_up_animation);
        con_always_visible.startAnimation(slide_up_animation);
        maximize_or_minimize.setText("Minimize");
    }

    private void minimizeRouteView() {
        isMaximizeOrMinimizeDialog = false;
        con_temporary_visible.setVisibility(View.GONE);

        // The route-info group appears only when the last successful search left at least one
        // polyline option.
        if (lineOptionsList.size() > 0) {
            con_visible_when_route_showing.setVisibility(View.VISIBLE);
        } else {
            con_visible_when_route_showing.setVisibility(View.GONE);
        }

        Animation slide_down_animation = AnimationUtils.loadAnimation(activity,
                R.anim.button_slide_down);
        con_temporary_visible.startAnimation(slide_down_animation);
        con_always_visible.startAnimation(slide_down_animation);
        maximize_or_minimize.setText("Maximize");

    }

    private void showRoute(LatLng startLatLong, LatLng endLatLong) {
        // This dialog is dismissed on success inside the route loop, on a non-OK response, and on
        // request failure.
        pdRoute = Util.createProgressDialog(activity);
        pdRoute.show();
        // Cameras are reset as soon as a request starts, while lineOptionsList and polyLineDataMap
        // are replaced only when an OK response arrives.
        camerasByRoute = new HashMap<>();

        // Driving request with alternative routes allowed, and highways, tolls, ferries and indoor
        // steps avoided.
        GoogleDirection.withServerKey("YOUR_GOOGLE_API_KEY")
                .from(startLatLong)
                .to(endLatLong)
                .avoid(AvoidType.HIGHWAYS).avoid(AvoidType.TOLLS).avoid(AvoidType.FERRIES).avoid(AvoidType.INDOOR)
                .alternativeRoute(true)
                .optimizeWaypoints(false)
                .transitMode(TransportMode.DRIVING)
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction) {
                        if (direction.isOK()) {
                            lineOptionsList = new ArrayList<>();
                            polyLineDataMap = new HashMap<>();
                            Log.d("SnapActivity", "onDirectionSuccess:" + direction.getRouteList().size());

                            //create markers
                            IconGenerator iconGeneratorMarker = new IconGenerator(activity);
                            // One generator and one inflated view are reused for both labels:
                            // makeIcon renders the view as it stands, so each label must be
                            // rendered before the next setText changes the title.
                            iconGeneratorMarker.setBackground(null);
                            View customMarkerView = View.inflate(activity, R.layout.route_view_marker_info_window, null);
                            iconGeneratorMarker.setContentView(customMarkerView);
                            TextView title_tv = customMarkerView.findViewById(R.id.tv_address_right);
                            TextView timing_tv = customMarkerView.findViewById(R.id.tv_timing_right);

                            //start loc
                            title_tv.setText(direction.getRouteList().get(0).getLegList().get(0).getStartAddress());
                            timing_tv.setVisibility(View.GONE);
                            // Each endpoint gets two markers: the address label centred on the
                            // point through anchor 0.5/0.5, plus a default pin.
                            mMap.addMarker(new MarkerOptions().position(startLatLong).anchor((float) 0.5, (float) 0.5)
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconGeneratorMarker.makeIcon("current"))));
                            mMap.addMarker(new MarkerOptions().position(startLatLong));

                            //end loc
                            title_tv.setText(direction.getRouteList().get(0).getLegList().get(0).getEndAddress());
                            timing_tv.setVisibility(View.GONE);
                            mMap.addMarker(new MarkerOptions().position(endLatLong).anchor((float) 0.5, (float) 0.5)
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconGeneratorMarker.makeIcon("current"))));
                            mMap.addMarker(new MarkerOptions().position(endLatLong));

                            //find info for each polyline
                            for (int i = 0; i < direction.getRouteList().size(); i++) {

                                Route route = direction.getRouteList().get(i);
                                // Only the first leg is read; no waypoints are added to the
                                // request, so each route has a single leg.
                                Leg leg = route.getLegList().get(0);
                                ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
                                PolylineOptions polylineOptions = new PolylineOptions();
                                polylineOptions.addAll(directionPositionList);
                                // Colour by route index: 0 red, 1 blue, 2 black, 3 and above
                                // green.
                                if (i == 0) {
                                    polylineOptions.color(Color.RED);
                                } else if (i == 1) {
                                    polylineOptions.color(Color.BLUE);
                                } else if (i == 2) {
                                    polylineOptions.color(Color.BLACK);
                                } else {
                                    polylineOptions.color(Color.GREEN);
                                }

                                lineOptionsList.add(polylineOptions);

                                // Tag data carries total distance, total duration and the route
                                // index, which later keys camerasByRoute.
                                PolyLineTagData polyLineTagData = new PolyLineTagData();
                                polyLineTagData.setDistanceInMeter(route.getTotalDistance());
                                polyLineTagData.setDurationInSeconds(route.getTotalDuration());
                                polyLineTagData.setPolyLineTag(i);
                                // The same PolylineOptions instance kept in lineOptionsList is the
                                // lookup key in addPolyOnMap.
                                polyLineDataMap.put(polylineOptions, polyLineTagData);

                                // Runs on every pass of the loop; the progress dialog closes
                                // during the first route.
                                if (pdRoute != null) {
                                    Log.d("SnapActivity", "onDirectionSuccess: loading sesh");
                                    pdRoute.dismiss();
                                }

                            }
                            // Drawing and camera matching start only after all routes have been
                            // collected.
                            addPolyOnMap();
                        } else {
                            if (pdRoute != null) {
                                pdRoute.dismiss();
                            }
                            Toast.makeText(activity, "Failed to found any route", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        if (pdRoute != null) {
                            pdRoute.dismiss();
                        }
                        Toast.makeText(activity, "Failed to found any route", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void addPolyOnMap() {
        // With no routes only a toast is shown, but the panel still collapses and the camera still
        // moves to the destination.
        if (lineOptionsList.size() == 0) {
            Toast.makeText(activity, "No route Found", Toast.LENGTH_SHORT).show();
        } else {
            //loop through the list of "Polyline Options"
            for (int polyLineListCount = 0; polyLineListCount < lineOptionsList.size(); polyLineListCount++) {
                //list to store cameras on the polyline(route)
                List<CamerasByUser> camArr = new ArrayList<>();
                // addPolyline returns the drawn Polyline; its tag is what onPolylineClick reads
                // back.
                Polyline polyline = mMap.addPolyline(lineOptionsList.get(polyLineListCount));
                Log.d("SnapActivity", "addPolyOnMap: route " + polyLineListCount);
                polyline.setWidth(6);
                polyline.setClickable(true);
                polyline.setTag(polyLineDataMap.get(lineOptionsList.get(polyLineListCount)));

                for (Map.Entry<String, CamerasByUser> entry : locationList.entrySet()) {
                    CamerasByUser val = entry.getValue();
                    double lat = val.getLat();
                    double lon = val.getLon();
                    LatLng latLng = new LatLng(lat, lon);
                    //check if the location is on current route or not
                    boolean check = PolyUtil.isLocationOnPath(latLng, polyline.getPoints(), true, 50);
                    if (check) {
                        Log.d("SnapActivity", "camera on road : " + val.getName() + " " + val.getAddress());
                        camArr.add(val);
                        activity.runOnUiThread(() -> {
                            try {
                                LatLng latLon2 = new LatLng(lat, lon);
                            } catch (Exception e) {
                                Log.e("loc_e", "" + e.getMessage());
                            }
                        });
                    }
                }
                Log.d("SnapActivity", "addPolyOnMap: " + polyLineListCount + "  " + camArr);
                // For example, route 1 is stored under "1", the same value as its polyLineTag.
                camerasByRoute.put(String.valueOf(polyLineListCount), camArr);
            }


        }
        // Once drawing is finished, the panel collapses and the camera moves to the destination at
        // zoom 12.
        minimizeRouteView();
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destinationLatLong, 12), 500, null);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_view, container, false);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        // Binds views from the inflated layout onto this fragment's fields.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu so only this menu's items remain.
        menu.clear();
        activity.getMenuInflater().inflate(R.menu.open_place_notification_menu, menu);
        MenuItem item = menu.findItem(R.id.action_notifications);
        // A custom action view does not route taps to onOptionsItemSelected on its own, so the
        // click is forwarded explicitly below.
        View view = MenuItemCompat.getActionView(item);
        smsCountTxt = view.findViewById(R.id.notification_badge);
        imageBell = view.findViewById(R.id.notification_bell_icon);
        // The bell is chosen from the current count here, and setupBadge then applies the same
        // rule together with the badge text.
        if (pendingSMSCount != 0) {
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
        } else {
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        }

        setupBadge();

        view.setOnClickListener(v -> onOptionsItemSelected(item));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        switch (item.getItemId()) {
            // The notification bell opens NotificationActivity.
            case R.id.action_notifications: {
                Intent i = new Intent(activity, NotificationActivity.class);
                startActivity(i);

                break;
            }

            // The favorite menu item opens NewFavoriteActivity.
            case R.id.favorite: {
                Intent intent = new Intent(activity, NewFavoriteActivity.class);
                startActivity(intent);

                break;
            }


            default:
                break;
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Until onCreateOptionsMenu sets smsCountTxt and imageBell, the count is only kept. The badge
     * is hidden at 0 and capped at 99, so a count of 150 shows "99".
     */
    private void setupBadge() {
        if (smsCountTxt == null) return;
        Log.d("SnapActivity", "setupBadge: " + pendingSMSCount);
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

    /**
     * Delivered on the main thread, so setupBadge can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdated(NotificationCountUpdated updatedCount) {
        // The event's counter replaces the stored count; it is not added to it.
        pendingSMSCount = updatedCount.count.getCounter();
        setupBadge();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map collapses the panel and hides the keyboard, the same keyboard handling
        // as the route button.
        minimizeRouteView();
        View vaiew = activity.getCurrentFocus();
        if (vaiew != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(vaiew.getWindowToken(), 0);
        }
    }

    @Override
    public void onPolylineClick(Polyline polyline) {

        Log.d("SnapActivity", "onPolylineClick: " + polyline.getTag());
        Log.d("SnapActivity", "onPolylineClick: " + camerasByRoute);

        View alert;
        Button btn_snap_dialog, btn_stream_dialog;
        RecyclerView routeRecyclerView;
        // A fresh dialog view is inflated for each polyline click; no reference to the dialog is
        // kept.
        alert = getLayoutInflater().inflate(R.layout.dialog_route_camera_view, null);
        btn_snap_dialog = alert.findViewById(R.id.btn_route_snap);
        btn_stream_dialog = alert.findViewById(R.id.btn_route_stream);
        routeRecyclerView = alert.findViewById(R.id.recycler_route_cam_list);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setView(alert).setTitle(null);

        // The dialog is shown first, and its list and texts are filled in afterwards on the same
        // inflated view.
        builder.create().show();

        routeRecyclerView.setHasFixedSize(true);
        routeRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The tag is the PolyLineTagData attached in addPolyOnMap.
        PolyLineTagData polyLineTagData = (PolyLineTagData) polyline.getTag();

        TextView name = alert.findViewById(R.id.route_name);
        TextView duration = alert.findViewById(R.id.tv_duration);
        TextView distance = alert.findViewById(R.id.tv_distance);

        name.setText("Route-" + polyLineTagData.getPolyLineTag());
        // Division by 1000f gives kilometres with decimals, e.g. 12345 m shows as 12.345 km.
        distance.setText("Distance:" + polyLineTagData.getDistanceInMeter() / 1000f + " km");
        // Seconds divided by 60, e.g. 600 s shows as 10 minutes.
        duration.setText("Estimated Time: " + (polyLineTagData.getDurationInSeconds())/60 + " minutes(approx.)");



        // The route index from the tag selects the camera list stored for that polyline.
        List<CamerasByUser> camerasByUserArr = camerasByRoute.get(String.valueOf(polyLineTagData.getPolyLineTag()));
        List<RouteCameraData> routeCameraDataArr = new ArrayList<>();

        for (CamerasByUser cameras :
                camerasByUserArr) {
            RouteCameraData routeCameraData = new RouteCameraData();
            routeCameraData.setCamerasByUser(cameras);
            // Every camera starts unselected each time the dialog opens.
            routeCameraData.setSelected(false);
            routeCameraDataArr.add(routeCameraData);
        }
        RouteCameraListAdapter routeCameraListAdapter = new RouteCameraListAdapter(activity, routeCameraDataArr);
        routeRecyclerView.setAdapter(routeCameraListAdapter);

        btn_snap_dialog.setOnClickListener(view -> {
            isSnapButtonPressed = true;
            markerSelect = new HashMap<>();
            for (RouteCameraData data :
                    RouteCameraListAdapter.routeCameraDataList) {
                markerSelect.put(data.getCamerasByUser().getId().toString(), data.getSelected());
            }
            // The snap free-trial count defaults to 3 when nothing is stored; it is only read
            // here.
            int free_trial_snap = preferenceManager.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER, 3);
            // With no camera selected, only the toast is shown and no check runs.
            if (!Util.isCameraSelected(markerSelect)) {
                Toast.makeText(activity, ask_for_camera_select, Toast.LENGTH_SHORT).show();
            } else if (free_trial_snap > 0) {

                takeToSnapPage();
            } else {
                // Result 1 proceeds at once; 2 and any other value fall back to the server check,
                // whose answer arrives through the SubscriptionCheckResult methods.
                int subscriptionCheckId = Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);
                if (subscriptionCheckId == 2) {
                    checkSubscriptionByUser.checkTransactionLog();
                } else if (subscriptionCheckId == 1) {
                    // isSnapButtonPressed was set to true at the top of this handler, so this
                    // branch opens the snap screen.
                    if (isSnapButtonPressed) {
                        takeToSnapPage();
                    } else {
                        takeToStreamPage();
                    }

                } else {
                    checkSubscriptionByUser.checkTransactionLog();// server check
                }

            }

        });
        btn_stream_dialog.setOnClickListener(view -> {
            // Mirrors the snap button, but sets the flag to false and reads the stream free-trial
            // count.
            isSnapButtonPressed = false;
            markerSelect = new HashMap<>();
            for (RouteCameraData data :
                    RouteCameraListAdapter.routeCameraDataList) {
                markerSelect.put(data.getCamerasByUser().getId().toString(), data.getSelected());
            }
            // The stream trial count has its own key and also defaults to 3.
            int free_trial_stream = preferenceManager.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 3);
            Log.d("favorite", "free_trial_snap: " + free_trial_stream);
            if (!Util.isCameraSelected(markerSelect)) {
                Toast.makeText(activity, ask_for_camera_select, Toast.LENGTH_SHORT).show();
            } else if (free_trial_stream > 0) {
                takeToStreamPage();
            } else {
                int subscriptionCheckId = Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);
                if (subscriptionCheckId == 2) {
                    checkSubscriptionByUser.checkTransactionLog();
                } else if (subscriptionCheckId == 1) {
                    if (isSnapButtonPressed) {
                        takeToSnapPage();
                    } else {
                        takeToStreamPage();
                    }

                } else {
                    checkSubscriptionByUser.checkTransactionLog();// server check
                }


            }


        });

    }

    private void takeToSnapPage() {
        Intent i = new Intent(activity, SnapActivity.class);
        // markerSelect is a HashMap and therefore Serializable, so it travels as a single extra.
        i.putExtra(KeyString.CAMERA_ID, markerSelect);
        i.putExtra("PreviousActivity", "Open");
        startActivity(i);

    }

    private void takeToStreamPage() {
        Intent intent = new Intent(activity, StreamActivity.class);
        intent.putExtra(KeyString.CAMERA_ID, markerSelect);
        intent.putExtra("PreviousActivity", "Open");
        startActivity(intent);
    }

    @Override
    public void subscribedUser(String endTime) {

        // Stores the subscribed state and the server's end time, then resumes the action the
        // pressed button asked for.
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, true);
        preferenceManager.setValue(KeyString.EXPIRY_DATE, endTime);
        if (isSnapButtonPressed) {
            takeToSnapPage();
        } else {
            takeToStreamPage();
        }


    }

    @Override
    public void usSubscribedUser() {
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, false);
        // The popup is posted to the UI thread, as in the other failure callbacks.
        activity.runOnUiThread(this::showPreSubscriptionPopUp);
    }

    @Override
    public void subscriptionCheckError() {
        // A failed check offers a retry popup instead of a decision.
        activity.runOnUiThread(this::showRetrySubscriptionCheckPopUp);
    }

    @Override
    public void previouslySubscribed() {
        // Marks the user as not subscribed and offers renewal.
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED, false);
        activity.runOnUiThread(this::showRenewSubscriptionPopUp);
    }

    private void showRetrySubscriptionCheckPopUp() {
        // Retry dismisses this popup and runs the server check again; its outcome arrives through
        // the same callbacks.
        View alert = getLayoutInflater().inflate(R.layout.dialog_subscription_check_error, null);
        Button btn_retry = alert.findViewById(R.id.btn_retry);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alert).setTitle(null);
        AlertDialog alertDialog = builder.create();
        try {
            // A transparent window background lets the layout's own shape show; when getWindow
            // returns null, the catch keeps the default framed look.
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            //let the popup form with shadow
        }
        alertDialog.show();
        btn_retry.setOnClickListener(v -> {
            alertDialog.dismiss();
            checkSubscriptionByUser.checkTransactionLog();
        });
    }

    private void showPreSubscriptionPopUp() {
        View alert = getLayoutInflater().inflate(R.layout.dialog_ask_subscription, null);
        Button btn_sub_buy = alert.findViewById(R.id.btn_sub);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alert).setTitle(null);
        AlertDialog alertDialog = builder.create();
        try {
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            //let the popup form with shadow
        }
        alertDialog.show();
        // The buy button opens SubscriptionActivity and leaves this dialog open.
        btn_sub_buy.setOnClickListener(v -> startActivity(new Intent(activity, SubscriptionActivity.class)));
    }

    private void showRenewSubscriptionPopUp() {
        View alert = getLayoutInflater().inflate(R.layout.dialog_ask_renew_subscription, null);
        Button btn_sub_renew = alert.findViewById(R.id.btn_sub);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alert).setTitle(null);
        AlertDialog alertDialog = builder.create();
        try {
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            //let the popup form with shadow
        }
        alertDialog.show();
        // As with the buy button, renewal opens SubscriptionActivity without dismissing the
        // dialog.
        btn_sub_renew.setOnClickListener(v -> startActivity(new Intent(activity, SubscriptionActivity.class)));
    }

}
