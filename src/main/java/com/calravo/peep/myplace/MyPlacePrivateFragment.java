/*
 * Shows the current user's private cameras in two three-column grids: cameras the user
 * administers, and cameras administered by someone else. onCreate reads the camera map and
 * notification count from the arguments and looks up the user id; ButterKnife binds the views in
 * onCreateView; onViewCreated then builds the grids. The snap and stream buttons and the options
 * menu turn the adapters' selection flags into an id-to-Boolean map and pass it to the next screen
 * as an extra. An EventBus subscription keeps the bell badge in step with the pending-notification
 * count from registration in onCreate until unregistration in onDestroy.
 */
package com.calravo.peep.myplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
import com.calravo.peep.notification.NotificationActivity;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPlacePrivateFragment extends Fragment implements IsButtonVisible {
    TextView tvReqCamera, tvAdminCamera;
    Button btnSnap, btnStream;

    RecyclerView snapAll;
    RecyclerView snapAllAdmin;
    /**
     * Camera id to camera, from the "map2" argument; stays empty if that argument is missing.
     */
    HashMap<String, CamerasMyPlace> mMap = new HashMap<>();
    MyPlaceAdapterPrivate viewerAdapter;
    MyPlaceAdapterPrivateAdmin viewerAdapterAdmin;
    /**
     * Pending notification count shown on the bell badge; set from the arguments and then from
     * EventBus events.
     */
    private int pendingSMSCount;
    private TextView smsCountTxt;
    private ImageView imageBell;
    /**
     * Prompt shown when nothing is selected, filled from a string resource by the view binding.
     */
    String askForCameraSelect;
    /**
     * Host activity, held from onAttach to onDetach; used as the context for the adapters and for
     * every Intent.
     */
    private Activity activity;
    /**
     * Id of the logged-in user, read from shared preferences; 0 if the key is missing. It decides
     * which grid each camera goes to.
     */
    private int userId;
    private ArrayList<CamerasMyPlace> receiptList = new ArrayList<>();
    private ArrayList<CamerasMyPlace> receiptListAdmin = new ArrayList<>();
    /**
     * Camera id to selected flag; rebuilt by getMarkerSelect or getMarkerSelectAdmin before each
     * navigation and sent as the KeyString.CAMERA_ID extra.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<>();
    ConstraintLayout constraintLayoutParent;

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


    public static MyPlacePrivateFragment newInstance() {

        return new MyPlacePrivateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Assumes arguments were set, as PageViewerAdapter does; with no Bundle this call chain
        // throws NullPointerException.
        Bundle bundle = getArguments();
        if (bundle.getSerializable("map2") != null) {
            mMap = (HashMap<String, CamerasMyPlace>) bundle.getSerializable("map2");
        }
        pendingSMSCount = bundle.getInt("notificationCount2");
        // The id is read once here, so the admin split in setRecycler and getMarkerSelectAdmin
        // uses the user who was logged in when the fragment was created.
        userId = new SharedPreferenceManager(getContext(), KeyString.PREFERENCE_NAME).getIntValue(KeyString.KEY_ID, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, because setRecycler touches the
        // RecyclerViews, labels and buttons right away.
        setRecycler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_place_private, container, false);
        // Needed so the fragment gets onCreateOptionsMenu and onOptionsItemSelected calls.
        setHasOptionsMenu(true);
        // Fills the view fields and wires the snap/stream clicks through
        // MyPlacePrivateFragment_ViewBinding; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    interface OnFragmentInteractionListener {

    }

    @Override
    public void buttonVisible() {
        // Only btnSnap is checked, because the two buttons are always shown and hidden together.
        // This makes repeated calls a no-op while the buttons are already shown.
        if (btnSnap.getVisibility() == View.GONE) {
            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_up);
            btnSnap.setVisibility(View.VISIBLE);
            btnStream.setVisibility(View.VISIBLE);
            btnSnap.startAnimation(slide);
            btnStream.startAnimation(slide);
        }
    }

    @Override
    public void buttonHide() {
        if (btnSnap.getVisibility() == View.VISIBLE) {
            // The buttons are set to GONE before the slide-down animation starts.
            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.button_slide_down);
            btnStream.setVisibility(View.GONE);
            btnSnap.setVisibility(View.GONE);
            btnSnap.startAnimation(slide);
            btnStream.startAnimation(slide);

        }
    }

    @Override
    public void selectAllVisible() {

    }

    @Override
    public void selectAllHide() {

    }

    public void setRecycler() {
        // Clearing first lets this method be called again without adding each camera twice.
        receiptList.clear();
        receiptListAdmin.clear();
        // Cameras owned by the current user go to the admin list, the rest to the requested list
        for (Map.Entry<String, CamerasMyPlace> entry : mMap.entrySet()) {
            if (entry.getValue().getAdminUserId() != userId) {
                receiptList.add(entry.getValue());
            } else
                receiptListAdmin.add(entry.getValue());
        }
        // An empty group hides both its grid and its heading.
        if (receiptList.size() == 0) {

            snapAll.setVisibility(View.GONE);
            tvReqCamera.setVisibility(View.GONE);
        } else {
            snapAll.setVisibility(View.VISIBLE);
            tvReqCamera.setVisibility(View.VISIBLE);
        }
        snapAll.setHasFixedSize(false);
        // Each RecyclerView gets its own StaggeredGridLayoutManager, because a layout manager can
        // be attached to only one RecyclerView. Below, a second one is created for the admin grid.
        RecyclerView.LayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        snapAll.setLayoutManager(staggeredGridLayoutManager);
        // The fragment is passed in as the IsButtonVisible callback, so the adapter can show or
        // hide the snap/stream buttons.
        viewerAdapter = new MyPlaceAdapterPrivate(activity, receiptList, this);
        snapAll.setAdapter(viewerAdapter);


        if (receiptListAdmin.size() == 0) {

            snapAllAdmin.setVisibility(View.GONE);
            tvAdminCamera.setVisibility(View.GONE);
        } else {
            snapAllAdmin.setVisibility(View.VISIBLE);
            tvAdminCamera.setVisibility(View.VISIBLE);
        }
        viewerAdapterAdmin = new MyPlaceAdapterPrivateAdmin(activity, receiptListAdmin, this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        snapAllAdmin.setLayoutManager(staggeredGridLayoutManager);
        snapAllAdmin.setAdapter(viewerAdapterAdmin);




        btnStream.setVisibility(View.VISIBLE);
        btnSnap.setVisibility(View.VISIBLE);
        // Tapping the background clears every selection
        constraintLayoutParent.setOnClickListener(v -> {

            // The adapter flags are reset inside the loop, so an empty list leaves them unchanged.
            // With 3 cameras, notifyDataSetChanged runs 3 times.
            for (int i = 0; i < receiptList.size(); i++){
                receiptList.get(i).setSelected(false);
                viewerAdapter.notifyDataSetChanged();
                viewerAdapter.isCheckSeePrivate = false;
                viewerAdapter.cameraSelectedPrivate = 0;
            }

            for (int i = 0; i < receiptListAdmin.size(); i++){
                receiptListAdmin.get(i).setSelected(false);
                viewerAdapterAdmin.notifyDataSetChanged();
                viewerAdapterAdmin.isCheckSeeAdmin = false;
                viewerAdapterAdmin.cameraSelectedPrivate = 0;
            }
        });

    }

    public void Snap() {
        // The selection is read from the static receiptList fields of the two adapter classes, not
        // from this fragment's lists.
        markerSelect = getMarkerSelect();
        if (!Util.isCameraSelected(markerSelect)) {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_SHORT).show();
        } else {
            Intent snap = new Intent(activity, SnapActivity.class);
            // The whole map is sent, with false entries included, so the receiving screen has to
            // filter on the value.
            snap.putExtra(KeyString.CAMERA_ID, markerSelect);
            snap.putExtra("PreviousActivity", "Private");
            startActivity(snap);
        }
    }

    public void showStream() {
        markerSelect = getMarkerSelect();
        if (Util.isCameraSelected(markerSelect)) {
            Intent stream = new Intent(activity, StreamActivity.class);
            stream.putExtra(KeyString.CAMERA_ID, markerSelect);
            startActivity(stream);
        } else {
            Toast.makeText(getContext(), askForCameraSelect, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items the host activity already added, so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.private_fragemt_menu, menu);
        final MenuItem item = menu.findItem(R.id.notifyMyPlace);
        // The notification item uses a custom action view. Clicks on it do not reach
        // onOptionsItemSelected on their own, so they are forwarded by hand below.
        View notificationView = MenuItemCompat.getActionView(item);
        smsCountTxt = notificationView.findViewById(R.id.notification_badge);
        imageBell = notificationView.findViewById(R.id.notification_bell_icon);
        if (pendingSMSCount == 0)
            imageBell.setImageResource(R.mipmap.empty_notification_icon);
        else
            imageBell.setImageResource(R.mipmap.non_empty_notification_icon);
        // setupBadge now sees non-null views and shows the count that was stored before the menu
        // existed.
        setupBadge();
        notificationView.setOnClickListener(v -> onOptionsItemSelected(item));
    }

    /**
     * Puts every camera from both adapters into the shared markerSelect field, true if selected
     * and false if not. The map is not cleared first, so keys from earlier calls stay in it.
     */
    private HashMap<String, Boolean> getMarkerSelect() {
        int i;
        for (i = 0; i < MyPlaceAdapterPrivate.receiptList.size(); i++)
            if (MyPlaceAdapterPrivate.receiptList.get(i).getSelected()) {
                markerSelect.put(MyPlaceAdapterPrivate.receiptList.get(i).getId().toString(), true);
            } else {
                markerSelect.put(MyPlaceAdapterPrivate.receiptList.get(i).getId().toString(), false);
            }
        for (i = 0; i < MyPlaceAdapterPrivateAdmin.receiptList.size(); i++)
            if (MyPlaceAdapterPrivateAdmin.receiptList.get(i).getSelected()) {
                markerSelect.put(MyPlaceAdapterPrivateAdmin.receiptList.get(i).getId().toString(), true);
            } else {
                markerSelect.put(MyPlaceAdapterPrivateAdmin.receiptList.get(i).getId().toString(), false);
            }
        return markerSelect;

    }
    /**
     * Clears markerSelect, then adds only cameras whose admin is the current user, each with its
     * selected flag. An empty result means the user owns none of the listed cameras, whatever is
     * selected.
     */
    private HashMap<String, Boolean> getMarkerSelectAdmin() {
        int i;
        markerSelect.clear();
            for (i = 0; i < MyPlaceAdapterPrivateAdmin.receiptList.size(); i++)
                if (MyPlaceAdapterPrivateAdmin.receiptList.get(i).getAdminUserId() == userId) {
                    if(MyPlaceAdapterPrivateAdmin.receiptList.get(i).getSelected())
                        markerSelect.put(MyPlaceAdapterPrivateAdmin.receiptList.get(i).getId().toString(), true);
                    else
                        markerSelect.put(MyPlaceAdapterPrivateAdmin.receiptList.get(i).getId().toString(), false);
                }
            return markerSelect;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuAddViewer) {
            markerSelect = getMarkerSelectAdmin();
            // The size check counts owned cameras, not selected ones. If the user owns 2 cameras
            // and has selected none, the map has 2 false entries and AddViewerActivity still
            // opens.
            if (markerSelect.size() == 0) {
                Intent intent = new Intent(activity, NoAdminCamActivity.class);
                intent.putExtra("text", "You have no camera of your own so you can't  add viewer");
                intent.putExtra("title", "Add Viewer");
                startActivity(intent);
            } else {
                Intent addViewer = new Intent(activity, AddViewerActivity.class);
                addViewer.putExtra(KeyString.CAMERA_ID, markerSelect);
                startActivity(addViewer);
            }
        } else if (id == R.id.menuDelViewer) {
            markerSelect = getMarkerSelectAdmin();
            if (markerSelect.size() == 0) {
                Intent intent = new Intent(activity, NoAdminCamActivity.class);
                intent.putExtra("text", "You have no camera of your own so you can't delete viewer");
                intent.putExtra("title", "Delete Viewer");
                startActivity(intent);
            } else {
                Intent delViewer = new Intent(activity, DeleteViewerActivity.class);
                delViewer.putExtra(KeyString.CAMERA_ID, markerSelect);
                startActivity(delViewer);
            }
        } else if (id == R.id.menuAddCam) {
            Intent accessCode = new Intent(activity, AddCamAccessActivity.class);
            startActivity(accessCode);
        } else if (id == R.id.menuPauseCam) {
            markerSelect = getMarkerSelectAdmin();
            if (markerSelect.size() == 0) {
                Intent intent = new Intent(activity, NoAdminCamActivity.class);
                intent.putExtra("text", "You have no camera of your own so you can't pause Viewer");
                intent.putExtra("title", "Pause Viewer");
                startActivity(intent);
            } else {
                Intent pause = new Intent(activity, PauseViewer.class);
                pause.putExtra(KeyString.CAMERA_ID, markerSelect);
                startActivity(pause);
            }
        } else if (id == R.id.notifyMyPlace) {
            Intent notification = new Intent(activity, NotificationActivity.class);
            startActivity(notification);
        } else if (id == R.id.menuResumeCam) {
            markerSelect = getMarkerSelectAdmin();
            if (markerSelect.size() == 0) {
                Intent intent = new Intent(activity, NoAdminCamActivity.class);
                intent.putExtra("text", "You have no camera of your own so you can't resume Viewer");
                intent.putExtra("title", "Resume Viewer");
                startActivity(intent);
            } else {
                Intent resume = new Intent(activity, ResumeActivity.class);
                resume.putExtra(KeyString.CAMERA_ID, markerSelect);
                startActivity(resume);
            }
        } else if (id == R.id.menuArchive) {
           Intent archive =new Intent(activity, ArchiveActivity.class);
           startActivity(archive);
        }
        // The fragment does not mark any item as handled itself; it returns whatever the
        // superclass returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Until onCreateOptionsMenu sets smsCountTxt and imageBell, the count is only kept. The badge
     * caps the count: 150 pending shows "99".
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdated(NotificationCountUpdated counter) {
        // ThreadMode.MAIN delivers the event on the UI thread, so setupBadge can change the views
        // directly.
        pendingSMSCount = counter.count.getCounter();
        setupBadge();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the bus no longer holds this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
