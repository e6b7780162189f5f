/*
 * Lets the user pick cameras and a viewer, typed in or chosen from contacts, then request an
 * access code for that viewer and share it as text. onCreate reads the token and user id from
 * preferences, takes a camera-id map from the intent and asks PresentAddViewer for the camera
 * list. The showSnapList, showSnapListAdd, showOtp and error callbacks each post their UI work
 * with runOnUiThread, so they may be called off the main thread. receiptList is shared:
 * showSnapList fills it, Mark All sets its flags, and SendViewCode reads its selected cameras.
 * markerSelect holds the camera ids to load and grows when the Add Camera dialog is confirmed.
 */
package com.calravo.peep.AddViewer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;
import com.calravo.peep.entity.addViewerCameraList.AddedViewerDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//add & send viewers


public class AddViewerActivity extends AppCompatActivity implements ViewAddViewer {

    /**
     * The binding fills this title from a string resource, and setActionBar reads it, so
     * ButterKnife.bind must run before setActionBar.
     */
    String add_viewer_tile;
    TextView tvViewer;
    RecyclerView recylerAddedViewerList;
    RecyclerView snapListViewAdd;

    EditText viewerName;

    EditText editTextPhone;

    Button btnSendViewCode;

    TextView selectAll;

    TextView code;

    TextView addViewer;

    /**
     * Both are filled in showSnapList from every camera's user requests; nameNumber maps a viewer
     * name to its user ref, so a later request with the same name replaces the earlier one.
     */
    private List<String> nameGroup = new ArrayList<>();
    private HashMap<String, String> nameNumber = new HashMap<>();

    /**
     * Holds one entry per user request across all loaded cameras and backs the horizontal list
     * built in setTagView.
     */
    private ArrayList<AddedViewerDetails> addedViewerDetailsArrayList = new ArrayList<>();

    private HashMap<String, AddViewerCameraData> addViewerDataHashMap = new HashMap<>();
    /**
     * Holds the cameras shown in the horizontal strip; Mark All writes their selected flags and
     * SendViewCode reads them.
     */
    private ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();

    ConstraintLayout constraintLayoutParent;

    private String name;//retrive viewer name
    private Integer userId;//retrive userId
    private String userToken;//retrive sptoken
    /**
     * Camera ids sent with the OTP request, refilled by each SendViewCode.
     */
    private List<Integer> camListForOtp = new ArrayList<>();
    private String phoneNumber;//retrive viewer Number
    /**
     * Holds the value the next Mark All tap writes to every camera; it is flipped after each tap.
     */
    private Boolean isSelectAll;
    /**
     * startLoading replaces this on every call, so stopLoading dismisses only the most recently
     * created dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    public static final int PICK_CONTACT = 0;
    /**
     * Keys are camera ids as decimal strings and only the keys are used by camerIds; the values
     * play no part.
     */
    private HashMap<String, Boolean> markerSelect = new HashMap<String, Boolean>();

    private PresentAddViewer presentAddViewer;
    private SharedPreferenceManager preferenceManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before initPref, which reads the token and id through it.
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        initPref();
        setContentView(R.layout.activity_add_viewer);
        // Binding has to come before setActionBar and the touch listeners below, which use the
        // bound title string and views.
        ButterKnife.bind(this);
        setActionBar();
        isSelectAll = false;
        presentAddViewer = new PresentAddViewer(this);

        Bundle bundle = getIntent().getExtras();
        // CAMERA_ID is expected to hold a HashMap<String, Boolean>; camerIds iterates it, so the
        // extra must be present whenever any extras exist.
        if (bundle != null) {
            markerSelect = (HashMap<String, Boolean>) bundle.get(KeyString.CAMERA_ID);
                presentAddViewer.getLocationList(userId, userToken, camerIds(markerSelect, true));
        }

        viewerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable, which must be set in
                    // the layout; with a right edge of 1000 and a 64-wide icon, a release at x 936
                    // or more counts as a tap on the icon.
                    if (event.getRawX() >= (viewerName.getRight() - viewerName.getCompoundDrawables()[2].getBounds().width())) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        // Restricting the picker to phone entries makes the returned URI expose
                        // the Phone columns that onActivityResult queries.
                        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        startActivityForResult(intent, PICK_CONTACT);
                        // Returning true consumes the tap on the icon, while every other touch
                        // returns false so normal text editing still works.
                        return true;
                    }
                }
                return false;
            }
        });

        code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The share region is computed from viewerName's right edge and icon width,
                    // the same threshold as the contact picker, not from the code view's own
                    // bounds.
                    if (event.getRawX() >= (viewerName.getRight() - viewerName.getCompoundDrawables()[2].getBounds().width())) {
                        String copyContent = "Your code to access PTP camera is " + code.getText().toString();
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, copyContent);
                        startActivity(sendIntent);

                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Replaces the default title with a custom centered layout and finds its TextView by resource
     * name at runtime.
     */
    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        TextView actionBarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        actionBarTitle.setText(add_viewer_tile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * The slide-up animation plays only when the send button is not yet visible, so repeated taps
     * do not replay it.
     */
    public void AddViewerDetailsVisible() {
        viewerName.setVisibility(View.VISIBLE);
        editTextPhone.setVisibility(View.VISIBLE);
        if (btnSendViewCode.getVisibility() != View.VISIBLE) {
            Animation myAnim = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_slide_up);
            btnSendViewCode.setVisibility(View.VISIBLE);
            btnSendViewCode.startAnimation(myAnim);
        }
    }


    /**
     * Rereads both fields on every send, so a name and number from the contact picker count only
     * as they currently appear in the fields. The checks run in order: with no camera selected the
     * camera message shows whatever the phone holds, and with two of three cameras selected but an
     * empty phone the fill-all-fields message shows. The name may be empty.
     */
    public void SendViewCode() {
        name = viewerName.getText().toString();
        phoneNumber = editTextPhone.getText().toString();

        // Selection and id are read from this activity's receiptList, the list the strip shows.
        camListForOtp.clear();
        for (int i = 0; i < receiptList.size(); i++) {
            if (receiptList.get(i).getSelected()) {
                camListForOtp.add(receiptList.get(i).getCameraId());
            }
        }
        if (camListForOtp.size() > 0 && phoneNumber.length() != 0) {
            presentAddViewer.getOTP(userToken, camListForOtp, name, phoneNumber);
        } else if (camListForOtp.size() == 0) {
            Toast.makeText(AddViewerActivity.this.getApplicationContext(), "Please select atleast one camera", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AddViewerActivity.this.getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
        }

    }

    public void setTagView() {
        // Creates a new adapter on every call over the same list, so it always reflects the latest
        // contents of addedViewerDetailsArrayList.
        RecyclerView.Adapter adapter = new RecyclerAddedViewerAdapter(getApplicationContext(), addedViewerDetailsArrayList, viewerName, editTextPhone);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recylerAddedViewerList.setLayoutManager(layoutManager);
        recylerAddedViewerList.setAdapter(adapter);
    }

    /**
     * Parses each key with Integer.parseInt, so a non-numeric key throws NumberFormatException,
     * and the boolean argument has no effect on the result. Keys whose value is false are
     * included, and the order follows HashMap iteration, so {"12": true, "7": false} yields both
     * 12 and 7 in no fixed order.
     */
    public List<Integer> camerIds(HashMap<String, Boolean> markerSelect, Boolean b) {
        List<Integer> markerId = new ArrayList<>();
        for (Map.Entry m : markerSelect.entrySet()) {
            String key = (String) m.getKey();
            markerId.add(Integer.parseInt(key));
        }
        return markerId;
    }

    /**
     * Falls back to an empty token and an id of 0 when nothing is stored.
     */
    public void initPref() {

        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
    }

    @Override
    public void startLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    /**
     * The error text is not shown; a fixed network message appears instead and any code on screen
     * is hidden.
     */
    @Override
    public void showError(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                code.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getText(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showSnapList(final HashMap<String, AddViewerCameraData> addViewerDataHashMap) {
        this.addViewerDataHashMap = addViewerDataHashMap;
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing both lists first makes each load replace the previous cameras and
                    // viewers; for example, two cameras with two and one requests give two strip
                    // entries and three viewer entries.
                    receiptList.clear();
                    addedViewerDetailsArrayList.clear();
                    for (Map.Entry m : addViewerDataHashMap.entrySet()) {
                        receiptList.add((AddViewerCameraData) m.getValue());
                        for (int i = 0; i < ((AddViewerCameraData) m.getValue()).getUserReQList().size(); i++) {
                            nameGroup.add(((AddViewerCameraData) m.getValue()).getUserReQList().get(i).getName());
                            nameNumber.put(((AddViewerCameraData) m.getValue()).getUserReQList().get(i).getName(), ((AddViewerCameraData) m.getValue()).getUserReQList().get(i).getUserRef());

                            AddedViewerDetails addedViewerDetails = new AddedViewerDetails();
                            addedViewerDetails.setName(((AddViewerCameraData) m.getValue()).getUserReQList().get(i).getName());
                            addedViewerDetails.setPhone(((AddViewerCameraData) m.getValue()).getUserReQList().get(i).getUserRef());
                            // Every viewer entry starts unselected.
                            addedViewerDetails.setSelected(false);

                            addedViewerDetailsArrayList.add(addedViewerDetails);
                        }
                    }

                    snapListViewAdd.setHasFixedSize(false);
                    snapListViewAdd.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    AddViewerAdapter adapter = new AddViewerAdapter(getApplicationContext(), receiptList);
                    snapListViewAdd.setAdapter(adapter);

                    setTagView();

                    // The listener is installed again on each load. Starting from false, the first
                    // tap clears every camera and shows "Mark All", and the second selects every
                    // camera and shows "Unmark All".
                    selectAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < AddViewerActivity.this.receiptList.size(); i++) {
                                AddViewerActivity.this.receiptList.get(i).setSelected(AddViewerActivity.this.isSelectAll);
                            }
                            // A fresh adapter over the same list redraws the strip with the
                            // changed flags.
                            AddViewerAdapter adapter = new AddViewerAdapter(AddViewerActivity.this.getApplicationContext(), AddViewerActivity.this.receiptList);
                            snapListViewAdd.setAdapter(adapter);

                            if (AddViewerActivity.this.isSelectAll) {
                                selectAll.setText("Unmark All");
                            } else {
                                selectAll.setText("Mark All");
                            }
                            AddViewerActivity.this.isSelectAll = !AddViewerActivity.this.isSelectAll;
                        }
                    });
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSnapListAdd(final HashMap<String, AddViewerCameraData> addViewerDataHashMap) {
        this.addViewerDataHashMap = addViewerDataHashMap;
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog's own list, so the strip's receiptList keeps its cameras.
                    ArrayList<AddViewerCameraData> dialogList = new ArrayList<>();
                    for (Map.Entry m : AddViewerActivity.this.addViewerDataHashMap.entrySet()) {
                        dialogList.add((AddViewerCameraData) m.getValue());
                    }

                    View view = AddViewerActivity.this.getLayoutInflater().inflate(R.layout.dialog_add_viewer, null);

                    RecyclerView recyclerViewDialog = view.findViewById(R.id.recylerDialog);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    AddViewerAdapter adapter = new AddViewerAdapter(AddViewerActivity.this.getApplicationContext(), dialogList);

                    recyclerViewDialog.setLayoutManager(staggeredGridLayoutManager);
                    recyclerViewDialog.setAdapter(adapter);

                    AlertDialog.Builder builder = new AlertDialog.Builder(AddViewerActivity.this);

                    builder.setView(view).setTitle("Add Camera");
                    builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Ids are only added, never removed, and map keys collapse duplicates,
                            // so a camera already present stays loaded even if left unchecked.
                            for (int j = 0; j < dialogList.size(); j++) {
                                if (dialogList.get(j).getSelected()) {
                                    markerSelect.put(dialogList.get(j).getCameraId().toString(), true);
                                }
                            }
                            presentAddViewer.getLocationList(userId, userToken, camerIds(AddViewerActivity.this.markerSelect, true));
                        }
                    }).setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel closes the dialog without touching markerSelect or making a
                            // request.
                            dialogInterface.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        } catch (Exception e) {
            Log.d("Exception", "showSnapListAdd: " + e.getMessage());
        }

    }

    /**
     * The code view stays visible until showError or showUserError hides it again.
     */
    @Override
    public void showOtp(final String otp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                code.setVisibility(View.VISIBLE);
                code.setText(otp);
            }
        });
    }

    /**
     * Hides any earlier code so it is not shared for a refused request.
     */
    @Override
    public void showUserError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                code.setVisibility(View.GONE);
                Toast.makeText(AddViewerActivity.this.getApplicationContext(), "Sorry You have not right to add viewer for this camera.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code leaves both fields unchanged.
        if (reqCode == PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI};
            Cursor cursors = getContentResolver().query(contactData, projection, null, null, null);
            if (cursors != null) {
                // Only the first row is read; the picked URI is expected to have at least one row,
                // because the column reads below assume the cursor sits on a row.
                cursors.moveToNext();
            }

            if (cursors != null) {
                int nameIndex = cursors.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursors.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                name = cursors.getString(nameIndex);
                phoneNumber = cursors.getString(numberIndex);
            }

            // Only a null display name becomes "No Name"; an empty one is kept as it is.
            if (name == null) {
                name = "No Name";
            }
            viewerName.setText(name);
            // Dashes are removed before the number is shown, so it is also sent without them.
            phoneNumber = Util.RemoveDashes(phoneNumber);
            editTextPhone.setText(phoneNumber);
            if (cursors != null) {
                cursors.close();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both branches call onBackPressed, so the Up button always acts like Back whether or not
        // a parent intent is declared.
        if (id == android.R.id.home) {

            if (getParentActivityIntent() == null) {
                this.onBackPressed();
            } else {
                this.onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
