/*
 * Shows the cameras passed in the "map" argument as a three-column staggered grid, lets the user
 * select some of them, and sends the selected ids to snapshot, stream and viewer-management
 * screens. Arguments are read in onCreate and views are bound in onCreateView, so onViewCreated
 * can build the list and adapter from both. Selection is stored as a flag on each CamerasMyPlace
 * row in receiptList, and getMarkerSelect or getMarkerSelectAdmin turns those flags into an
 * id-to-flag map that is passed as the CAMERA_ID extra. After the first layout a PresentSnap
 * request is made; screenshot lists arriving through showSnapList are cached as base64 strings in
 * preferences, and a count from the arguments and from EventBus events drives the bell badge.
 */
package com.calravo.peep.myplace;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravo.peep.AddViewer.AddViewerActivity;
import com.calravo.peep.NoAdminCam.NoAdminCamActivity;
import com.calravo.peep.PauseResumeViewer.PauseViewer;
import com.calravo.peep.PauseResumeViewer.ResumeActivity;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.addCameraAccess.AddCamAccessActivity;
import com.calravo.peep.archive.ArchiveActivity;
import com.calravo.peep.deleteViewer.DeleteViewerActivity;
import com.calravo.peep.entity.eventBus.NotificationCountUpdated;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.entity.screenshot.Screenshot;
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.PresentSnap;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.snap.ViewSnap;
import com.calravo.peep.stream.StreamActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyPlaceAllFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyPlaceAllFragment extends Fragment implements IsButtonVisible,
        ViewSnap,
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {

    /**
     * Set in onAttach and cleared in onDetach; intents, runOnUiThread and the search service all
     * go through it, so it is null outside the attached period.
     */
    private Activity activity;
    /**
     * Cameras keyed by string, taken from the "map" argument; stays empty when that argument is
     * missing, which gives an empty grid.
     */
    private HashMap<String, CamerasMyPlace> mMap = new HashMap<>();
    /**
     * Rows shown in the grid, rebuilt from mMap's values by setRecycler; the selection flags on
     * these rows are what the select-all, clear and id-map code read and write.
     */
    private ArrayList<CamerasMyPlace> receiptList = new ArrayList<>();
    MyPlaceAdapterAll viewerAdapter;
    @BindView(R.id.snap_rv_all)
    RecyclerView snapAll;
    @BindView(R.id.btn_stream_all)
    Button btnstream;
    @BindView(R.id.snap)
    Button btnsnap;
    private SearchManager searchManager;
    @BindView(R.id.conAllParent)
    ConstraintLayout constraintLayoutParent;
    /**
     * Reused map, cleared and refilled by getMarkerSelect or getMarkerSelectAdmin on each button
     * tap or menu action before being put into an intent.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<>();
    @BindView(R.id.selectAllText)
    TextView selectAll;
    private ImageView imageBell;
    private TextView smsCountTxt;
    /**
     * Starts from the "notificationCount" argument and is replaced by each
     * NotificationCountUpdated event; zero selects the empty bell icon.
     */
    private int pendingSMSCount;
    /**
     * Read from preferences with a default of 0; getMarkerSelectAdmin compares each camera's admin
     * user id against it.
     */
    private int userId;
    /**
     * Read from preferences with a default of an empty string and sent with the snapshot request.
     */
    private String userToken;
    /**
     * Created in onCreate with this fragment as its ViewSnap, so its results come back through
     * showSnapList and the other ViewSnap methods.
     */
    private PresentSnap presentSnap;
    SharedPreferenceManager preferenceManager;
    @BindString(R.string.ask_for_camera_select)
    String askForCameraSelect;
    @BindView(R.id.searchBar)
    SearchView searchView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so later lifecycle and click code can build intents and reach system services.
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public MyPlaceAllFragment() {
        // Required empty public constructor
    }

    public static MyPlaceAllFragment newInstance() {
        MyPlaceAllFragment fragment = new MyPlaceAllFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onNotificationCountUpdated to receive events; onDestroy unregisters, keeping
        // the two calls paired.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // A missing or null "map" keeps the empty HashMap, so setRecycler later builds an empty
        // list rather than failing.
        if (bundle.getSerializable("map") != null) {
            mMap = (HashMap<String, CamerasMyPlace>) bundle.getSerializable("map");
        }
        // Bundle.getInt returns 0 when the key is absent, which shows the empty bell and hides the
        // badge.
        pendingSMSCount = bundle.getInt("notificationCount");

        presentSnap = new PresentSnap(this);
        // getContext is valid here because onCreate runs after onAttach.
        initPrefs();
    }

    private void initPrefs() {
        preferenceManager = new SharedPreferenceManager(getContext(), KeyString.PREFERENCE_NAME);
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A VmPolicy builder with no detect calls replaces the process-wide VM policy with one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Runs here rather than in onCreate because setRecycler needs the views that ButterKnife
        // binds in onCreateView.
        setRecycler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_place_all, container, false);
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Stored for the search menu item, which uses it to set the SearchView's searchable info.
        searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        // The @BindView fields and askForCameraSelect are null until this call, so no view code
        // may run before it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void buttonVisible() {
        // Only btnsnap's visibility is tested; both buttons are switched together, so its state
        // stands for the pair and the animation does not replay when they are already shown.
        if (btnsnap.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_up);
            btnsnap.setVisibility(View.VISIBLE);
            btnstream.setVisibility(View.VISIBLE);
            btnsnap.startAnimation(animation);
            btnstream.startAnimation(animation);
        }
    }

    @Override
    public void buttonHide() {
        if (btnsnap.getVisibility() == View.VISIBLE) {
            // The same slide-down animation object is started on both buttons after they are set
            // to GONE.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_down);
            btnstream.setVisibility(View.GONE);
            btnsnap.setVisibility(View.GONE);
            btnsnap.startAnimation(animation);
            btnstream.startAnimation(animation);
        }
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
    public void onRefreshFailed() {
    }

    @Override
    public void showSnapList(final ArrayList<Screenshot> screenshotList) {
        try {
            // If activity is null the NullPointerException from this call is caught and logged
            // below; exceptions inside the posted block are not covered by that catch.
            activity.runOnUiThread(() -> {
                for (int i = 0; i < screenshotList.size(); i++) {
                    Screenshot screenshot = screenshotList.get(i);
                    // Each screenshot gets its own Glide request, and the bitmaps arrive
                    // independently and in no fixed order.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(screenshot.getUrl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Cache the snapshot per camera so the adapter can show it
                                    String BitmapString = Util.encodeTobase64(resource);
                                    // Stored under the camera id string, so a newer snapshot for
                                    // the same camera overwrites the older one.
                                    preferenceManager.setValue(screenshot.getCameraId().toString(), BitmapString);
                                    // Redraws the whole grid once per loaded bitmap, so a list of
                                    // 6 screenshots causes 6 full refreshes.
                                    viewerAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                }
                            });
                }
            });
        } catch (Exception e) {
            Log.d("SnapActivity", "showSnapList: " + e.getMessage());
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showRefreshImage(ArrayList<Screenshot> screenshotList) {

    }

    @Override
    public boolean onClose() {
        // Clearing the filter with an empty query brings back the full list; returning false
        // leaves SearchView's default close behaviour in place.
        viewerAdapter.filterData("");
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView carry out its default submit action after the list is
        // filtered.
        viewerAdapter.filterData(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke, so the grid follows the text as it is typed.
        viewerAdapter.filterData(newText);
        return false;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setRecycler() {
        // Clearing first keeps repeated calls from duplicating rows.
        receiptList.clear();
        // HashMap iteration order is not defined, so grid order does not follow the key order of
        // the argument map.
        for (Map.Entry<String, CamerasMyPlace> entry : mMap.entrySet()) {
            receiptList.add(entry.getValue());
        }
        snapAll.setHasFixedSize(false);
        // Three columns laid out vertically, with items of varying height packed into the shortest
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        snapAll.setLayoutManager(layoutManager);
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(snapAll.getContext(), R.anim.layout_slide_from_bottom);
        viewerAdapter = new MyPlaceAdapterAll(activity, receiptList, this);
        snapAll.setAdapter(viewerAdapter);
        snapAll.setLayoutAnimation(controller);
        // Together with scheduleLayoutAnimation this makes the rows slide in from the bottom on
        // the next layout pass.
        viewerAdapter.notifyDataSetChanged();
        snapAll.scheduleLayoutAnimation();
        // Both action buttons start visible whatever the selection state is.
        btnstream.setVisibility(View.VISIBLE);
        btnsnap.setVisibility(View.VISIBLE);
        // Tapping the background clears every selection and resets the adapter's isCheckSee to
        // false and countSelected to 0; with an empty list the loop body never runs, so those
        // adapter fields keep their old values.
        constraintLayoutParent.setOnClickListener((view) -> {
            for (int i = 0; i < receiptList.size(); i++) {
                receiptList.get(i).setSelected(false);
                viewerAdapter.notifyDataSetChanged();
                viewerAdapter.isCheckSee = false;
                viewerAdapter.countSelected = 0;
            }
        });
        // Marks every row selected; the adapter counter becomes the number of rows.
        selectAll.setOnClickListener((view -> {
            for (int i = 0; i < receiptList.size(); i++) {
                receiptList.get(i).setSelected(true);
                viewerAdapter.notifyDataSetChanged();
                viewerAdapter.isCheckSee = true;
                // With 5 rows, countSelected ends at 5; an empty list leaves the adapter fields
                // untouched.
                viewerAdapter.countSelected = receiptList.size();
            }
        }));
        // Load the snapshots once the list has been laid out
        snapAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes the token and the current value of MyPlaceAdapterAll.cameraIdsError as
                // they stand at the first layout.
                presentSnap.getSnapList(userToken, MyPlaceAdapterAll.cameraIdsError, false, false);
                // Removing the listener limits the request to the first layout; otherwise every
                // later relayout would send it again.
                snapAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.snap)
    public void Snap() {
        // The map lists every camera with its flag, and Util.isCameraSelected decides whether that
        // counts as a selection.
        markerSelect = getMarkerSelect();
        if (!Util.isCameraSelected(markerSelect)) {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, SnapActivity.class);
            intent.putExtra(KeyString.CAMERA_ID, markerSelect);
            // Tags the launch with PreviousActivity set to "Private" alongside the camera map.
            intent.putExtra("PreviousActivity", "Private");
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_stream_all)
    public void showStream() {
        markerSelect = getMarkerSelect();
        // Same check as Snap, but the toast is long and no PreviousActivity extra is sent.
        if (Util.isCameraSelected(markerSelect) == true) {
            Intent intent = new Intent(activity, StreamActivity.class);
            intent.putExtra(KeyString.CAMERA_ID, markerSelect);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops items already in the menu so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.private_fragment_private_menu, menu);
        MenuItem item = menu.findItem(R.id.notifyMyPlace);
        // The notification item uses a custom action view, and taps on such a view do not reach
        // onOptionsItemSelected by themselves, hence the listener below.
        View notificationView = MenuItemCompat.getActionView(item);
        smsCountTxt = notificationView.findViewById(R.id.notification_badge);
        imageBell = notificationView.findViewById(R.id.notification_bell_icon);
        // Sets the icon immediately from the current count; setupBadge then repeats the choice and
        // also sets the badge text.
        if (pendingSMSCount == 0) {
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        } else {
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
        }
        setupBadge();
        notificationView.setOnClickListener(view -> {
            onOptionsItemSelected(item);
        });
    }

    /**
     * Covers every camera in this page's receiptList (the list its adapter shows), keyed by id
     * string with its selection flag; a duplicate id keeps the last row's value.
     */
    private HashMap<String, Boolean> getMarkerSelect() {
        markerSelect.clear();
        for (int i = 0; i < receiptList.size(); i++) {
            if (receiptList.get(i).getSelected()) {
                markerSelect.put(receiptList.get(i).getId().toString(), true);
            } else {
                markerSelect.put(receiptList.get(i).getId().toString(), false);
            }
        }
        return markerSelect;
    }

    /**
     * Same as getMarkerSelect, but only cameras whose admin user id equals the stored userId are
     * included, so a user who administers none gets an empty map.
     */
    private HashMap<String, Boolean> getMarkerSelectAdmin() {
        markerSelect.clear();
        for (int i = 0; i < receiptList.size(); i++) {
            if (receiptList.get(i).getAdminUserId().intValue() == userId) {
                if (receiptList.get(i).getSelected()) {
                    markerSelect.put(receiptList.get(i).getId().toString(), true);
                } else {
                    markerSelect.put(receiptList.get(i).getId().toString(), false);
                }
            }
        }
        return markerSelect;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case ends with break and falls through to the super call below, whose
        // result is returned for every item.
        switch (item.getItemId()) {
            case R.id.menuAddViewer: {
                // An empty admin map sends the user to NoAdminCamActivity with a text and title;
                // otherwise the admin cameras and their flags go to AddViewerActivity. The delete,
                // pause and resume cases follow the same pattern.
                markerSelect = getMarkerSelectAdmin();
                if (markerSelect.size() == 0) {
                    Intent intent = new Intent(activity, NoAdminCamActivity.class);
                    intent.putExtra("text", "You have no camera of your own so you can't add viewer");
                    intent.putExtra("title", "Add Viewer");
                    startActivity(intent);
                } else {
                    Log.d("add", "onOptionsItemSelected: " + markerSelect);
                    Intent intent = new Intent(activity, AddViewerActivity.class);
                    intent.putExtra(KeyString.CAMERA_ID, markerSelect);
                    startActivity(intent);
                }
            }
            break;
            case R.id.menuDelViewer: {
                markerSelect = getMarkerSelectAdmin();
                if (markerSelect.size() == 0) {
                    Intent intent = new Intent(activity, NoAdminCamActivity.class);
                    intent.putExtra("text", "You have no camera of your own so you can't delete viewer");
                    intent.putExtra("title", "Delete Viewer");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, DeleteViewerActivity.class);
                    intent.putExtra(KeyString.CAMERA_ID, markerSelect);
                    startActivity(intent);
                }
            }
            break;
            case R.id.menuAddCam: {
                // Adding camera access needs no selection, so no map is built.
                startActivity(new Intent(activity, AddCamAccessActivity.class));
            }
            break;
            case R.id.menuPauseCam: {
                markerSelect = getMarkerSelectAdmin();
                if (markerSelect.size() == 0) {
                    Intent intent = new Intent(activity, NoAdminCamActivity.class);
                    intent.putExtra("text", "You have no camera of your own so you can't pause viewer");
                    intent.putExtra("title", "Pause Viewer");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PauseViewer.class);
                    intent.putExtra(KeyString.CAMERA_ID, markerSelect);
                    startActivity(intent);
                }
            }
            break;
            case R.id.notifyMyPlace: {
                // Reached from the menu and from the action view's click listener set up in
                // onCreateOptionsMenu.
                startActivity(new Intent(activity, NotificationActivity.class));
            }
            break;
            case R.id.menuResumeCam: {
                markerSelect = getMarkerSelectAdmin();
                if (markerSelect.size() == 0) {
                    Intent intent = new Intent(activity, NoAdminCamActivity.class);
                    intent.putExtra("text", "You have no camera of your own so you can't resume viewer");
                    intent.putExtra("title", "Resume Viewer");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ResumeActivity.class);
                    intent.putExtra(KeyString.CAMERA_ID, markerSelect);
                    startActivity(intent);
                }
            }
            break;
            case R.id.menuArchive: {
                startActivity(new Intent(activity, ArchiveActivity.class));
            }
            break;
            case R.id.searchMenu: {
                // Toggles the search bar; its searchable info, listeners and focus are set up
                // again each time it is shown, and hiding it does not reset the filter.
                if (searchView.getVisibility() == View.GONE) {
                    searchView.setVisibility(View.VISIBLE);
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
                    searchView.setIconifiedByDefault(false);
                    searchView.setOnQueryTextListener(this);
                    searchView.setOnCloseListener(this);
                    searchView.requestFocus();
                } else {
                    searchView.setVisibility(View.GONE);
                }
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Until onCreateOptionsMenu sets smsCountTxt and imageBell, the count is only kept. The text is
     * capped, so 150 shows "99".
     */
    private void setupBadge() {
        if (smsCountTxt == null) return;
        Log.d("SnapActivity", "setupBadge: " + pendingSMSCount);
        if (pendingSMSCount == 0) {
            smsCountTxt.setVisibility(View.GONE);
            // The text is still set while the badge is hidden, so it reads "0" if it is shown
            // later.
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
    public void onNotificationCountUpdated(NotificationCountUpdated notificationCountUpdated) {
        // The new count replaces the previous one instead of being added to it.
        pendingSMSCount = notificationCountUpdated.count.getCounter();
        setupBadge();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the fragment is destroyed so the bus no longer holds it after
        // onCreate's registration.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
