/*
 * Runs the event-creation screen. The user picks a video source from a horizontal selector, a
 * category, a public or private audience with chosen phone contacts, and a title and description.
 * createEvent turns these into presenter arguments, including a JSON list of devices. The static
 * MediaSelectorAdapter.selectedItemPosition is shared state: it chooses which panels
 * setUpUIAccordingToMediaSelector shows and which branch createEvent takes. Position 0 is own
 * cameras, 1 is the phone camera and 2 is social media. Presenter callbacks for the camera list
 * and for event creation post their UI work through activity.runOnUiThread.
 */
package com.calravo.peep.events.eventCreate;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.camerakit.CameraKitView;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.events.CameraType;
import com.calravo.peep.entity.events.CategoriesData;
import com.calravo.peep.entity.events.ContactData;
import com.calravo.peep.entity.events.DeviceTypeObject;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.entity.events.SelectedCameraItem;
import com.calravo.peep.events.eventView.EventViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter and presenter callback interfaces, so the media selector, camera lists,
 * contact list and presenter all report back to this fragment.
 */
public class EventCreateFragment extends Fragment implements UpdateUIWithMediaSelector, AddOrRemoveSelectedCamInterface, EventCreateView, CameraSelectedPopUpInterface, DeleteContactFromSelected {

    /**
     * Request code for the contact picker started in contactSelect and matched in
     * onActivityResult.
     */
    public static final int PICK_CONTACT = 0;
    /**
     * Live phone-camera preview for source 1. checkPermissionAndStartCam and onStart start it, and
     * onStop stops it.
     */
    CameraKitView cameraKitView;
    // from where
    ConstraintLayout con_social_media;
    ImageView line_private_1;

    // my camera
    ConstraintLayout con_private;
    ConstraintLayout con_my_mobile;
    TextView ask_media_permission;
    ImageView event_cam_mobile_image;
    ImageView line_private_2;
    EditText event_title;
    EditText event_description;
    ImageView call_button;
    Button btn_create;
    TextView text_public;
    TextView select_viewer_private;
    TextView selected_viewer_number;
    TextView text_private;
    private Activity activity;
    private EventCreatePresenter eventCreatePresenter;
    private SharedPreferenceManager preferenceManager;
    private CategoryCreateAdapter categoryAdapter;
    TextView moreOrLess;
    String text_more;
    String text_less;
    /**
     * True shows only the first three categories, false shows all six. The moreOrLess click
     * listener flips it.
     */
    private Boolean isShortList = true;
    // select private or public
    private Boolean isPublic = true;
    /**
     * Stays null until formDeviceTypeObject runs. It becomes false when a camera with a non-zero
     * id is found and true on the phone branch. It goes to the presenter and into the success
     * intent.
     */
    private Boolean isMobileEvent;

    // progressdialog
    private ProgressDialog progressDialog;

    // shared preferences
    private int userId;
    private String userToken;


    // Recycler to show
    RecyclerView recycler_categories;
    RecyclerView recycler_camera_selected;
    RecyclerView recycler_media_selector;
    ConstraintLayout con_event_info;
    // select camera
    TextView label_select_cam;
    TextView label_select_my_place;
    //  recycler
    private CameraSelectedAdapter cameraSelectedAdapter;
    /**
     * Cameras returned by the presenter's fetch and offered in the picker dialog. It is replaced
     * on each successful fetch.
     */
    private List<SelectedCameraItem> selectedCameraItemList = new ArrayList<>();
    /**
     * Becomes true after the first successful fetch, so later add taps reopen the dialog from the
     * cached list and send no new request.
     */
    private Boolean cameraListApiCalled = false;
    /**
     * Cameras chosen for the event, followed by a placeholder with id 0. New picks are inserted at
     * index 0, so the placeholder always stays last.
     */
    private List<SelectedCameraItem> selectedCameraItemListRecycler = new ArrayList<>();
    /**
     * Holds whichever dialog was shown last, either the camera picker or the viewer list. The
     * dismiss calls rely on that dialog being the one open.
     */
    private AlertDialog mDialog;
    // private viewer
    private SelectedContactAdapter selectedContactAdapter;
    /**
     * Contacts picked as private viewers. Their numbers go to the presenter, and the list size
     * drives the "N selected" label.
     */
    private List<ContactData> privateEventViewerList = new ArrayList<>();

    // create event
    private int firstCamId = 0;
    /**
     * Fixed default location. formDeviceTypeObject overwrites it with the chosen camera's location
     * or resets it for a phone event.
     */
    private String firstCamLocation = "Dhaka";

    TextView label_select_viewer_contact_private;
    /**
     * Thumbnail used when no thumbnail is stored for firstCamId, and always for a phone event.
     */
    String default_event_thumb;


    public static EventCreateFragment newInstance() {
        return new EventCreateFragment();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set toolbar shadow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            try {
                activity.getActionBar().setElevation(8);
            }catch (Exception e){
                Log.d("sam", "onCreate: allnull");
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_create, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter and the preference manager must exist before initPrefs reads the user id
        // and token, and before any list or panel setup.
        eventCreatePresenter = new EventCreatePresenter(getContext(),this);
        preferenceManager = new SharedPreferenceManager(getContext(), KeyString.PREFERENCE_NAME);

        initPrefs();

        // setup the recycler
        setUpMediaSelector();
        setUpCategoryList(isShortList);
        setUpUIAccordingToMediaSelector();
        setUpCameraSelectedRecycler();

        // No viewer is picked yet, so the count starts at zero.
        selected_viewer_number.setText("0 selected");

        // set up the public private thing
        if (isPublic){
            text_public.setBackgroundResource(R.drawable.media_selected_back_event);
            text_private.setBackgroundResource(R.drawable.categories_unselected_event);
        }else {
            text_private.setBackgroundResource(R.drawable.media_selected_back_event);
            text_public.setBackgroundResource(R.drawable.categories_unselected_event);
        }


        // set category click listener
        moreOrLess.setOnClickListener(view1 -> {
            if (isShortList){
                isShortList = false;
                moreOrLess.setText(text_less);
                setUpCategoryList(isShortList);
                categoryAdapter.notifyDataSetChanged();
            }else {
                isShortList = true;
                moreOrLess.setText(text_more);
                setUpCategoryList(isShortList);
                categoryAdapter.notifyDataSetChanged();
            }
        });


        // set public private listener

        text_public.setOnClickListener(view1 -> {
            isPublic = true;
            text_public.setBackgroundResource(R.drawable.media_selected_back_event);
            text_public.setTextColor(getResources().getColor(R.color.white));
            text_private.setBackgroundResource(R.drawable.categories_unselected_event);
            text_private.setTextColor(getResources().getColor(R.color.btn_public_private));
            setUpUIAccordingToMediaSelector();
        });

        // Selecting private re-runs the panel layout. For source 0 this shows the private-viewer
        // panel.
        text_private.setOnClickListener(view1 -> {
            isPublic = false;
            text_private.setBackgroundResource(R.drawable.media_selected_back_event);
            text_public.setBackgroundResource(R.drawable.categories_unselected_event);
            text_private.setTextColor(getResources().getColor(R.color.white));
            text_public.setTextColor(getResources().getColor(R.color.btn_public_private));
            setUpUIAccordingToMediaSelector();
            setUpUIAccordingToMediaSelector();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A preview that onStop released starts again; it is visible only once started.
        if (cameraKitView.getVisibility() == View.VISIBLE) {
            cameraKitView.onStart();
        }
    }

    @Override
    public void onStop() {
        // Releases the phone camera while the screen is not shown.
        cameraKitView.onStop();
        super.onStop();
    }

    /**
     * The row starts with only the placeholder item, whose id 0 makes formDeviceTypeObject skip
     * it. The adapter reports add and remove taps through addCamSelected and removeCamSelected.
     */
    private void setUpCameraSelectedRecycler() {
        recycler_camera_selected.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recycler_camera_selected.setLayoutManager(layoutManager);
        // set a dummy first item
        selectedCameraItemListRecycler = new ArrayList<>();
        SelectedCameraItem selectedCameraItem = new SelectedCameraItem();
        selectedCameraItem.setCameraId(0);
        selectedCameraItem.setCameraTitle("sam");
        selectedCameraItem.setIsAddThumb(true);

        selectedCameraItemListRecycler.add(selectedCameraItem);


        cameraSelectedAdapter = new CameraSelectedAdapter(getContext(),selectedCameraItemListRecycler,this);
        recycler_camera_selected.setAdapter(cameraSelectedAdapter);
    }

    /**
     * Shows or hides panels based on the shared selector position. At 0 the camera row and the
     * public and private toggles show, and the private panel shows only when isPublic is false. At
     * 1 only the phone panel shows and permissions are requested. At 2 only the social panel
     * shows. Position 3 matches no branch and changes nothing.
     */
    private void setUpUIAccordingToMediaSelector() {
        Log.d("ba", "setUpUIAccordingToMediaSelector: "+MediaSelectorAdapter.selectedItemPosition);
        if (MediaSelectorAdapter.selectedItemPosition == 0){

            // make the camera selection visible
            label_select_cam.setVisibility(View.VISIBLE);
            label_select_my_place.setVisibility(View.VISIBLE);
            recycler_camera_selected.setVisibility(View.VISIBLE);
            text_public.setVisibility(View.VISIBLE);
            text_private.setVisibility(View.VISIBLE);


            con_my_mobile.setVisibility(View.GONE);
            con_social_media.setVisibility(View.GONE);

            if (isPublic){
                con_private.setVisibility(View.GONE);
            }else {
                con_private.setVisibility(View.VISIBLE);
            }

        }else if (MediaSelectorAdapter.selectedItemPosition == 1){
            // make the visibility gone
            label_select_cam.setVisibility(View.GONE);
            label_select_my_place.setVisibility(View.GONE);
            recycler_camera_selected.setVisibility(View.GONE);
            text_private.setVisibility(View.GONE);
            text_public.setVisibility(View.GONE);

            con_social_media.setVisibility(View.GONE);
            con_private.setVisibility(View.GONE);
            con_my_mobile.setVisibility(View.VISIBLE);


            // ask permission; a second request made while one is pending is dropped, so the
            // camera request asks for the microphone too
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 100);
                }
            }

            // record audio permission, when the camera is already granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Covers the case where the camera is already allowed but the microphone is not.
                // The first request above already asked for both.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                }
            }

            // check the permission
            checkPermissionAndStartCam();



        }else if (MediaSelectorAdapter.selectedItemPosition == 2){

            // make the visibility gone
            label_select_cam.setVisibility(View.GONE);
            label_select_my_place.setVisibility(View.GONE);
            recycler_camera_selected.setVisibility(View.GONE);
            text_public.setVisibility(View.GONE);
            text_private.setVisibility(View.GONE);

            con_private.setVisibility(View.GONE);
            con_my_mobile.setVisibility(View.GONE);

            con_social_media.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing below API 23. From API 23 on, the preview starts only when both the camera and
     * the microphone are granted. Otherwise the placeholder image and the permission prompt show
     * instead.
     */
    private void checkPermissionAndStartCam() {
        Log.d("aise", "checkPermissionAndStartCam: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                // hide the permission button
                cameraKitView.setVisibility(View.VISIBLE);
                event_cam_mobile_image.setVisibility(View.GONE);
                ask_media_permission.setVisibility(View.GONE);

                // start the camera
                cameraKitView.onStart();
            }else {
                cameraKitView.setVisibility(View.GONE);
                event_cam_mobile_image.setVisibility(View.VISIBLE);
                ask_media_permission.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a fixed list of six categories with the first marked selected. The short form keeps
     * the first three: Bussiness, Food Test and Sports. Each call replaces categoryAdapter, so
     * createEvent reads the category from whichever adapter is current.
     */
    private void setUpCategoryList(Boolean isShortList) {

        //   set up the dummy list
        List<CategoriesData> categoriesDataList = new ArrayList<>();
        CategoriesData category1 = new CategoriesData();
        category1.setName("Bussiness");
        category1.setSelected(true);
        categoriesDataList.add(category1);
        CategoriesData category2 = new CategoriesData();
        category2.setName("Food Test");
        category2.setSelected(false);
        categoriesDataList.add(category2);
        CategoriesData category3 = new CategoriesData();
        category3.setName("Sports");
        category3.setSelected(false);
        categoriesDataList.add(category3);
        CategoriesData category4 = new CategoriesData();
        category4.setName("Fashion");
        category4.setSelected(false);
        categoriesDataList.add(category4);
        CategoriesData category5 = new CategoriesData();
        category5.setName("Concert");
        category5.setSelected(false);
        categoriesDataList.add(category5);
        CategoriesData category6 = new CategoriesData();
        category6.setName("Media");
        category6.setSelected(false);
        categoriesDataList.add(category6);


        List<CategoriesData> categoriesDataListTemp = new ArrayList<>();

        if (isShortList){
            for (int i = 0; i < 3; i++) {
                categoriesDataListTemp.add(categoriesDataList.get(i));
            }
        }else {
            categoriesDataListTemp.addAll(categoriesDataList);
        }

        recycler_categories.setHasFixedSize(false);
        // bind with adapter

        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recycler_categories.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryCreateAdapter(activity, categoriesDataListTemp);
        recycler_categories.setAdapter(categoryAdapter);
    }

    /**
     * The entry order sets the position numbers the rest of the fragment checks: 0 MY CAMERA, 1 MY
     * MOBILE, 2 SOCIAL MEDIA and 3 HD SOURCE. The first entry starts selected, and the adapter
     * reports changes through updateUI.
     */
    private void setUpMediaSelector(){

        List<CameraType> cameraTypeList = new ArrayList<>();
        CameraType myCamera = new CameraType();
        myCamera.setText("MY CAMERA");
        myCamera.setSelected(true);
        cameraTypeList.add(myCamera);


        CameraType mobileCamera = new CameraType();
        mobileCamera.setText("MY MOBILE");
        mobileCamera.setSelected(false);
        cameraTypeList.add(mobileCamera);

        CameraType socialMedia = new CameraType();
        socialMedia.setText("SOCIAL MEDIA");
        socialMedia.setSelected(false);
        cameraTypeList.add(socialMedia);



        CameraType hdSource = new CameraType();
        hdSource.setText("HD SOURCE");
        hdSource.setSelected(false);
        cameraTypeList.add(hdSource);



        MediaSelectorAdapter mediaSelectorAdapter = new MediaSelectorAdapter(activity, cameraTypeList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recycler_media_selector.setLayoutManager(layoutManager);
        recycler_media_selector.setAdapter(mediaSelectorAdapter);
    }

    @Override
    public void updateUI() {
        setUpUIAccordingToMediaSelector();
    }

    /**
     * Position 0 sends the event only when at least one real camera is chosen, the title and
     * description are non-empty, and a private event has at least one viewer. Otherwise it shows a
     * toast. Position 1 sends straight away with no checks, as a public event with a fixed
     * category and an empty contact list. Positions 2 and 3 only show a toast.
     */
    public void createEvent(){
        int selectedPos = MediaSelectorAdapter.selectedItemPosition;
        if (selectedPos == 0){
            List<Integer> deviceIds = new ArrayList<>();
            List<String> contactsList = new ArrayList<>();

            // The last entry is the placeholder, so it is left out. For example, [cam 7,
            // placeholder] gives the device ids [7].
            if (selectedCameraItemListRecycler.size() >1){
                for (int i = 0; i < selectedCameraItemListRecycler.size() - 1; i++) {
                    deviceIds.add(selectedCameraItemListRecycler.get(i).getCameraId());
                }
            }

            for (int i = 0; i < privateEventViewerList.size(); i++) {
                contactsList.add(privateEventViewerList.get(i).getContactNumber());
            }
            // Must run before the thumbnail lookup below, because it sets firstCamId,
            // firstCamLocation and isMobileEvent.
            String device_types = formDeviceTypeObject(selectedPos);
            Boolean is_public = isPublic;


            String event_name = event_title.getText().toString();
            String event_des = event_description.getText().toString();
            String category = categoryAdapter.categorySelected;
            String thumb = "";
            // A firstCamId of 0 means no real camera was found, so there is no key to look up.
            if (firstCamId != 0){
                thumb = preferenceManager.getValue(String.valueOf(firstCamId),"");
            }

            if (thumb.equals("")){
                thumb = default_event_thumb;
            }


            // Public events always pass this check. Private events pass only with at least one
            // picked viewer.
            Boolean checkpublic;
            if (is_public){
                checkpublic = true;
            }else {
                checkpublic = !privateEventViewerList.isEmpty();
            }


            // "[]" is what Gson produces for an empty device list, which means only the
            // placeholder was present.
            if (!device_types.equals("[]") && !event_name.equals("") && !event_des.equals("") && checkpublic) {
                eventCreatePresenter.createEvent(userToken, event_name, event_des, firstCamLocation, is_public, device_types, category,
                        contactsList, thumb, isMobileEvent);
            } else {
                Toast.makeText(activity, "Please fill all the fields correctly", Toast.LENGTH_SHORT).show();
            }
        }else if (selectedPos == 1){
            String device_types = formDeviceTypeObject(selectedPos);
            List<String> contactsList = new ArrayList<>();
            String thumb = default_event_thumb;

            Log.d("mobile", "createEvent: "+device_types);
            Log.d("mobile", "createEvent: "+event_title);
            Log.d("mobile", "createEvent: "+event_description);
            Log.d("mobile", "createEvent: "+firstCamLocation);
            Log.d("mobile", "createEvent: "+userToken);

            eventCreatePresenter.createEvent(userToken, event_title.getText().toString(), event_description.getText().toString(),
                    "Dhaka",true, device_types, "MobileEvent",contactsList,thumb,isMobileEvent);


        }else {
            Toast.makeText(getContext(), "You can currently create event from only my camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Type 0 turns each chosen camera into a "camera" entry, skipping the id-0 placeholder. For
     * example, [cam 12 at A, cam 5 at B, placeholder] gives two entries with ids "12" and "5",
     * leaves firstCamId at 5 and sets the location to B. Type 1 gives one "mobile" entry. Any
     * other type gives an empty list.
     */
    private String formDeviceTypeObject(int type){
        List<DeviceTypeObject> deviceTypeObjectList = new ArrayList<>();

        if (type == 0){
            // make the formatted object
            for (int i = 0; i < selectedCameraItemListRecycler.size(); i++) {
                if (selectedCameraItemListRecycler.get(i).getCameraId() != 0){
                    DeviceTypeObject deviceTypeObject = new DeviceTypeObject();

                    isMobileEvent = false;

                    deviceTypeObject.setDeviceType("camera");
                    deviceTypeObject.setDeviceId(String.valueOf(selectedCameraItemListRecycler.get(i).getCameraId()));
                    deviceTypeObject.setContributorUserId(userId);
                    deviceTypeObjectList.add(deviceTypeObject);

                    // for passing in create event
                    firstCamId = selectedCameraItemListRecycler.get(i).getCameraId();
                    firstCamLocation = selectedCameraItemListRecycler.get(i).getCameraLocation();

                }
            }
        }else if (type == 1){
            DeviceTypeObject deviceTypeObject = new DeviceTypeObject();

            isMobileEvent = true;


            deviceTypeObjectList = new ArrayList<>();
            deviceTypeObject.setDeviceType("mobile");
            OneSignal.idsAvailable((userId, registrationId) -> {
                Log.d("onsignal", "User:" + userId);
                deviceTypeObject.setDeviceId(userId);
            });
            deviceTypeObject.setContributorUserId(userId);

            // for passing in create event
            firstCamLocation = "Dhaka";

            deviceTypeObjectList.add(deviceTypeObject);
        }

        // All double quotes in the Gson output are swapped for single quotes before the string is
        // returned.
        String deviceTypeObjectJson = new Gson().toJson(deviceTypeObjectList).replace("\"","'");
        Log.d("replace", "formDeviceTypeObject: "+deviceTypeObjectJson);

        return deviceTypeObjectJson;
    }

    /**
     * Falls back to 0 and an empty token when nothing is stored.
     */
    private void initPrefs() {
        userId = preferenceManager.getIntValue(KeyString.KEY_ID,0);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN,"");
    }

    // for listener from adapter
    @Override
    public void addCamSelected() {
        if (cameraListApiCalled){
            showDialogInterface();
        }else {
            eventCreatePresenter.getMyPlaceCameraList(userId,userToken,false);


        }



    }

    @Override
    public void removeCamSelected(SelectedCameraItem selectedCameraItem) {
        // Removes the first entry equal to the tapped item.
        selectedCameraItemListRecycler.remove(selectedCameraItem);
        cameraSelectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyPlaceCamSuccess(List<SelectedCameraItem> selectedCameraItemList) {
        this.selectedCameraItemList = selectedCameraItemList;
        cameraListApiCalled =true;
        activity.runOnUiThread(() -> {
            showDialogInterface();
        });
    }

    private void showDialogInterface() {
        // An empty result shows a toast. The flag is already set, so later taps repeat the toast
        // without fetching again.
        if (selectedCameraItemList.size() == 0){
            // you have not camera of yourself
            Toast.makeText(activity, "Sorry!! you have no camera of your own", Toast.LENGTH_SHORT).show();
        }else {
            // make the dialog
            // initiate the inflater
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // inflate the view from inflater
            View viewDialog =layoutInflater.inflate(R.layout.dialog_add_cam_arc,null);

            //pick the views to populate data
            RecyclerView recyclerView = viewDialog.findViewById(R.id.recylerDialog);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);

            // A tap in this grid reaches cameraSelectedFromInterface.
            SelectCamInterfaceAdapter selectCamInterfaceAdapter = new SelectCamInterfaceAdapter(getContext(),selectedCameraItemList,this);

            // bind the objects to recycelr
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(selectCamInterfaceAdapter);

            // now build the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setView(viewDialog)
                    .setTitle(null);

            mDialog = builder.create();
            mDialog.show();
        }
    }

    @Override
    public void getMyPlaceCamFailed() {
        activity.runOnUiThread(() -> Toast.makeText(activity, "Something wrong. please check your connections", Toast.LENGTH_SHORT).show());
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
    public void eventCreateSuccess(EventItem eventItem) {
        // Posted to the main thread because it shows a toast and starts an activity. The second
        // extra makes the next screen broadcast from the phone, for a phone event only.
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "You have successfully create an event", Toast.LENGTH_SHORT).show();
            // send the data to event view play
            Intent intent = new Intent(activity, EventViewActivity.class);
            // The event item goes to the next screen as an extra, so it must be a Parcelable or
            // Serializable type.
            intent.putExtra("EventItem",eventItem);
            intent.putExtra("isSocketOpened",isMobileEvent);
            startActivity(intent);
            Log.d("eventCreate", "run: "+eventItem.getEventRating());
        });
    }

    @Override
    public void eventCreateFailed() {
        activity.runOnUiThread(() -> Toast.makeText(activity, "Event didn't create. please try again", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void startLoadingCreateEvent() {
        progressDialog = Util.createProgressDialog(activity);
        progressDialog.show();
    }

    @Override
    public void stopLoadingCreateEvent() {
        progressDialog.dismiss();
    }

    @Override
    public void cameraSelectedFromInterface(SelectedCameraItem selectedCameraItem) {
        mDialog.dismiss();

        selectedCameraItemListRecycler.add(0, selectedCameraItem);
        cameraSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Limiting the picker to phone data returns a single phone-number row, whose URI
     * onActivityResult then queries.
     */
    public void contactSelect(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
         startActivityForResult(intent, PICK_CONTACT);
    }

    /**
     * The dialog's adapter shares privateEventViewerList itself, so removals through
     * deleteFromContact show in the dialog after the notify call.
     */
    public void showPrivateViewer(){
        // make the dialog
        // initiate the inflater
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // inflate the view from inflater
        View viewDialog = layoutInflater.inflate(R.layout.event_contact_show_dialog,null);

        //pick the views to populate data
        RecyclerView recyclerView = viewDialog.findViewById(R.id.recycler_contact_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

        selectedContactAdapter = new SelectedContactAdapter(getContext(), privateEventViewerList, this);

        // bind the objects to recycelr
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectedContactAdapter);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(viewDialog)
                .setTitle(null);

        mDialog = builder.create();
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_CONTACT){
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Cursor cursor = null;


                String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};
                if (contactData != null) {
                    cursor = activity.getContentResolver().query(contactData, projection, null, null, null);
                }

                if (cursor != null) {
                    // Moves from before the first row onto the single returned row.
                    cursor.moveToNext();
                    // get the columns where the values are located
                    int columnName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int columnNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    // pick up the infos
                    String contactName = cursor.getString(columnName);
                    String contactNumber = cursor.getString(columnNumber);

                    if(contactName == null){
                        contactName = "No Name";
                    }

                    // phone number doesn't have dash
                    contactNumber = Util.RemoveDashes(contactNumber);

                    ContactData dummyData = new ContactData();
                    dummyData.setContactName(contactName);
                    dummyData.setContactNumber(contactNumber);

                    privateEventViewerList.add(dummyData);


                    // update ui
                    String numberAdd = privateEventViewerList.size() + " selected";
                    selected_viewer_number.setText(numberAdd);

                    // always clean up
                    cursor.close();

                }
            }

        }
    }

    @Override
    public void deleteFromContact(ContactData contactData) {
        privateEventViewerList.remove(contactData);
        selectedContactAdapter.notifyDataSetChanged();


        String numberAdd = privateEventViewerList.size() + " selected";
        selected_viewer_number.setText(numberAdd);


        if (privateEventViewerList.size() == 0){
            mDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // check for Camera
        if (requestCode == 100){
            // A grant re-runs the combined check, so the camera starts only once both camera and
            // microphone are granted.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                Log.d("perm", "onRequestPermissionsResult: camera");
                checkPermissionAndStartCam();
            }else {
                Toast.makeText(activity, "you didn't allow us", Toast.LENGTH_SHORT).show();
            }
        }

        // check RECORD_AUDIO permission
        if (requestCode == 101){
            // Code 101 was requested only for the microphone. A grant re-runs the combined check,
            // which starts the preview once the camera is also allowed.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                Log.d("perm", "onRequestPermissionsResult: microphone");
                checkPermissionAndStartCam();
            }else {
                Toast.makeText(activity, "you didn't allow us", Toast.LENGTH_SHORT).show();
            }
        }
        // Also passes every result to the camera view, so the library sees the grants too.
        cameraKitView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
