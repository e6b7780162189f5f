/*
 * Lets the user pick one of their own cameras and a start and end moment, then opens
 * ArchiveViewActivity for that span once a reason is chosen and a confirmation box is ticked.
 * datePicker and timePicker rewrite the date and time labels and share the mYear, mMonth, mDay,
 * mHour and mMinute fields, so the last date set decides which day a picked time is checked on.
 * Either plus icon asks PresentMyPlace for cameras. showLocationList shows the user's own cameras
 * in a grid dialog, and ArchiveAdapter reports the tapped tile through dismissDialogArc, which
 * unlocks peep_back.
 */
package com.calravo.peep.archive;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.archiveReasons.ArchiveReasons;
import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.myplace.PresentMyPlace;
import com.calravo.peep.myplace.ViewMyPlace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the presenter's view through ViewMyPlace and as the camera grid's selection callback
 * through CameraSelectedInterface.
 */
public class ArchiveActivity extends AppCompatActivity implements ViewMyPlace,CameraSelectedInterface {

    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.peep_back)
    Button peep_back;
    @BindView(R.id.addCamPlus)
    ImageView addCamPlus;
    @BindView(R.id.select_cam_text)
    TextView select_cam_text;
    @BindView(R.id.addCamPlusSmall)
    ImageView addCamPlusSmall;
    /**
     * Bound to the select_cam_arc_text id; it holds the chosen camera's name, which is also sent
     * on as the cameraTitle extra.
     */
    @BindView(R.id.select_cam_arc_text)
    TextView selected_cam_title;
    @BindView(R.id.selected_cam_snap)
    ImageView selected_cam_snap;

    @BindString(R.string.archive_activity_title)
    String archive_activity_title;
    /**
     * Parsed from the four labels on each peep_back tap; their millisecond values become the
     * startDate and endDate extras.
     */
    private Date startDateObj, endDateObj;
    /**
     * Holds whichever dialog was shown last, either the camera grid or the reason list;
     * dismissDialogArc dismisses it, so it must still point at the camera grid when a tile is
     * tapped.
     */
    private AlertDialog mDialog;
    private long difference;
    private ArrayList<ArchiveReasons> reasons;

    /**
     * Date and time in effect for the pickers. datePicker resets the date parts to today each time
     * it opens, and its callback replaces them. The time callback reads them to build the moment
     * it checks.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, am_pm;
    private String currentMonthName, mMonthName, am_pm_string;
    /**
     * Indexed by the zero-based month that DatePickerDialog reports, so month 2 gives March; the
     * names match the English MMMM format used for the first labels.
     */
    public static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    private String start_time_str, start_date_str;
    private ProgressDialog progressDialog;
    private SharedPreferenceManager preferenceManager;
    private int userId;
    private String userToken;
    private ArrayList<CamerasMyPlace> receiptList = new ArrayList<>();
    private PresentMyPlace presentMyPlace;
    private CameraSelectedInterface cameraSelectedInterface;
    /**
     * Zero means no camera has been chosen and makes peep_back show a toast. dismissDialogArc
     * stores the tapped id here, and showLocationList uses it to mark that camera when the grid
     * reopens.
     */
    private int previousSelectedCamId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        // Binding must come before setActionBar, which reads the bound archive_activity_title
        // string.
        ButterKnife.bind(this);
        setActionBar();
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        presentMyPlace = new PresentMyPlace(this);
        // Loads userId and userToken, which both plus icons pass to the presenter and which
        // showLocationList compares against each camera's admin id.
        initPrefs();
        // Kept as a field so the runnable in showLocationList can hand this activity to
        // ArchiveAdapter as its selection callback.
        cameraSelectedInterface = this;
        Calendar calendar = Calendar.getInstance();
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mMonth = calendar.get(Calendar.MONTH);
       currentMonthName = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(calendar.getTime());
       mMonthName = currentMonthName;
        mYear = calendar.get(Calendar.YEAR);
        // Both date labels start on today, written as day, month name and year, the same form that
        // the date picker writes.
        start_date.setText(mDay+" "+mMonthName+" "+mYear);
        end_date.setText(mDay+" "+mMonthName+" "+mYear);

        // Calendar.HOUR runs from 0 to 11 and nothing is zero-padded, so at 12:05:09 pm the labels
        // read 0:5:9 pm.
        int time = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        am_pm = calendar.get(Calendar.AM_PM);
        if (am_pm == Calendar.AM) {
            am_pm_string = "am";
        } else {
            am_pm_string = "pm";
        }

        start_time.setText(time + ":" + minutes + ":" + second + " " + am_pm_string);
        end_time.setText(time + ":" + minutes + ":" + second + " " + am_pm_string);

        start_date.setOnClickListener(view -> {
            datePicker(true);

        });

        end_date.setOnClickListener(view -> {
            datePicker(false);

        });

        start_time.setOnClickListener(view -> {
            timePicker(true);
        });
        end_time.setOnClickListener(view -> {
            timePicker(false);
        });

        addCamPlus.setOnClickListener(view -> {
            presentMyPlace.getLocationListMyPlace(userId,userToken,false,false);
        });
        addCamPlusSmall.setOnClickListener(view -> {
            presentMyPlace.getLocationListMyPlace(userId,userToken,false,false);
        });
        peep_back.setOnClickListener(view -> {
            if(previousSelectedCamId==0){
                Toast.makeText(getApplicationContext(), "Please select a camera to see archive", Toast.LENGTH_SHORT).show();
            }else {
                // Each date label and its time label are joined with a hyphen, as date-time,
                // before Util.getDateObj parses the result.
                String startDate = start_date.getText().toString() + "-" + start_time.getText().toString();
                String endDate = end_date.getText().toString() + "-" + end_time.getText().toString();
                startDateObj = Util.getDateObj(startDate);
                endDateObj = Util.getDateObj(endDate);

                difference =Util.timeDiffInMillis(startDateObj, endDateObj);

                // Only a span above zero opens the reason dialog; equal or reversed moments give
                // the toast below.
                if (difference >0) {
                    // Rebuilt on every tap, so each dialog starts with five unselected reasons.
                    reasons=new ArrayList<>();
                    ArchiveReasons forFun = new ArchiveReasons();
                    forFun.setReason("For fun");
                    forFun.setSelected(false);
                    reasons.add(forFun);
                     forFun = new ArchiveReasons();
                    forFun.setReason("Accidental review");forFun.setSelected(false);
                    reasons.add(forFun);
                    forFun = new ArchiveReasons();
                    forFun.setReason("Criminal incident");forFun.setSelected(false);
                    reasons.add(forFun);
                    forFun = new ArchiveReasons();
                    forFun.setReason("Stolen case");forFun.setSelected(false);
                    reasons.add(forFun);
                    forFun = new ArchiveReasons();
                    forFun.setSelected(false);
                    forFun.setReason("Others");
                    reasons.add(forFun);
                    View contactPopupView = getLayoutInflater().inflate(R.layout.confirmation_dialog_archive, null);
                    RecyclerView recyclerView = contactPopupView.findViewById(R.id.recyler_arc_reason);
                    CheckBox checkBox=contactPopupView.findViewById(R.id.arc_confirm_check);
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                   ArchiveReasonAdapter archiveReasonAdapter=new ArchiveReasonAdapter(getApplicationContext(),reasons);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(archiveReasonAdapter);
                    // DialogBox
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ArchiveActivity.this);
                    dialogBuilder.setView(contactPopupView).setTitle(null);
                    // Overwrites mDialog, which may have held the camera grid until now.
                    mDialog = dialogBuilder.create();
                    mDialog.show();

                    // Navigation happens only when a click leaves the box checked; unchecking it
                    // does nothing.
                    checkBox.setOnClickListener(view1 -> {
                        if(checkBox.isChecked()){
                            // The static reasonsFinal of ArchiveReasonAdapter is compared with an
                            // empty string, and a match keeps the user here with a toast.
                            if(ArchiveReasonAdapter.reasonsFinal.equals("")){
                                Toast.makeText(getApplicationContext(), "Please select one reasons at least", Toast.LENGTH_SHORT).show();
                            }else {
                                Intent intent=new Intent(ArchiveActivity.this,ArchiveViewActivity.class);
                                // Start and end are sent as epoch milliseconds taken from the
                                // parsed Date objects.
                                intent.putExtra("startDate",startDateObj.getTime());
                                intent.putExtra("endDate",endDateObj.getTime());
                                intent.putExtra("cameraTitle",selected_cam_title.getText().toString());
                                startActivity(intent);
                            }

                        }

                    });
                } else {
                    Toast.makeText(getApplicationContext(), "End date time will be greater than start time date", Toast.LENGTH_SHORT).show();
                }
            }


        });

    }
    /**
     * Reads the stored user id, defaulting to 0, and the token, defaulting to an empty string.
     */
    private void initPrefs() {
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");

    }
    /**
     * Replaces the standard title with a centred custom view and fills its TextView, found at
     * runtime by the resource name action_bar_title, with the bound title. It also removes the
     * bar's shadow and shows the up arrow, which onOptionsItemSelected handles.
     */
    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        //Centered title
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        TextView mTitleTextView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
         mTitleTextView.setText(archive_activity_title);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Opens a date dialog preset to today. Picking a start date writes it to both labels, so the
     * span stays on one day until the end is changed; picking an end date touches only the end
     * label. Today's parts are written into mYear, mMonth and mDay on opening, so even a cancelled
     * dialog changes the date that timePicker later uses.
     */
    private void datePicker(Boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        currentMonthName = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(calendar.getTime());
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, day) -> {
                    // Set the Selected Date in Select date Button
                    mYear = year;
                    mMonth = month;
                    mDay = day;
                    mMonthName=MONTHS[month];
                    Log.d("before", "onDateSet: "+mYear+mMonthName+mDay);
                     start_date_str = mDay + " " + mMonthName + " " + mYear;
                    if(!isStart){
                        end_date.setText(start_date_str);
                    }else {
                        start_date.setText(start_date_str);
                        end_date.setText(start_date_str);
                    }

                },mYear, mMonth, mDay);

        datePickerDialog.show();
        // Only the last six days up to today can be picked
        calendar.add(Calendar.DAY_OF_YEAR,-6);
        // The lower bound is this moment six days ago; counting today, that makes seven selectable
        // days.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        Calendar p=Calendar.getInstance();
        // A fresh Calendar caps the selection at the current moment, which rules out future days.
        datePickerDialog.getDatePicker().setMaxDate(p.getTimeInMillis());

    }


    /**
     * Opens a 12-hour time dialog preset to the current hour and minute. The callback merges the
     * choice with mYear, mMonth and mDay into a Calendar with seconds set to zero. It then
     * compares that moment with timeSetCalender, the moment the dialog opened.
     */
    private void timePicker(Boolean isStart) {
        Calendar timeSetCalender = Calendar.getInstance();
        mHour = timeSetCalender.get(Calendar.HOUR_OF_DAY);
        mMinute = timeSetCalender.get(Calendar.MINUTE);

        Log.d("before click", "tiemPicker: "+timeSetCalender.getTime().toString());
        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minute) -> {
                    mHour = hourOfDay;
                    mMinute = minute;

                    Log.d("set", "onTimeSet: "+mYear+" "+mMonth+" "+mDay);
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.set(Calendar.YEAR, mYear);
                    currentTime.set(Calendar.MONTH, mMonth);
                    currentTime.set(Calendar.DAY_OF_MONTH, mDay);
                    currentTime.set(Calendar.MINUTE, mMinute);
                    currentTime.set(Calendar.HOUR_OF_DAY, mHour);
                    currentTime.set(Calendar.SECOND, 0);

                    am_pm = currentTime.get(Calendar.AM_PM);
                    if (am_pm == Calendar.AM) {
                        am_pm_string = "am";
                    } else {
                        am_pm_string = "pm";
                    }

                    // The hour changes only above 12: 15 becomes 3, while 12 and 0 stay as they
                    // are.
                    int hour12 = mHour;
                    if (hour12 > 12)
                        hour12 = hour12 - 12;
                    // A chosen moment at or after the opening moment shows a toast and puts the
                    // placeholder strings back in both time labels. For example, if the dialog
                    // opens at 10:00 am with today's date set, 9:30 am passes and 10:15 am fails;
                    // with an earlier date set, 10:15 am passes.
                    if (timeSetCalender.getTimeInMillis() <= currentTime.getTimeInMillis()) {
                        Toast.makeText(getApplicationContext(), "give past time", Toast.LENGTH_SHORT).show();
                        start_time.setText(getResources().getString(R.string.start_time));
                        end_time.setText(getResources().getString(R.string.end_time));
                    } else {
                        // Minutes are not padded, so a choice of 9:05 is written as 9:5:00 am.
                        start_time_str = hour12 + ":" + mMinute + ":00 " + am_pm_string;
                        // A start time is also copied to the end label, as datePicker does for
                        // dates.
                        if (isStart) {
                            start_time.setText(start_time_str);
                            end_time.setText(start_time_str);
                        } else {
                            end_time.setText(start_time_str);
                        }

                    }

                }, mHour, mMinute, false);
        timePickerDialog.show();

    }


    /**
     * The up arrow goes back; every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Makes a new progress dialog on each call; stopLoading dismisses the one stored here, so it
     * expects startLoading to have run first.
     */
    @Override
    public void startLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        // Posted to the UI thread so the toast can be raised from any calling thread.
        runOnUiThread(() -> {

            Toast.makeText(getApplicationContext(), "Can't connect to server. Make sure you're connected", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Rebuilds receiptList from the presenter's map and, on the UI thread, shows a three-column
     * grid dialog of the user's cameras. An empty map gives one toast. A non-empty map with no
     * camera whose admin id equals userId gives another.
     */
    @Override
    public void showLocationList(HashMap<String, CamerasMyPlace> cameraList) {
        receiptList=new ArrayList<>();
        runOnUiThread(() -> {

            if(cameraList.size()==0){
                Toast.makeText(getApplicationContext(),"You have no camera in My place",Toast.LENGTH_SHORT).show();
            }else {

                for (Map.Entry<String, CamerasMyPlace> entry : cameraList.entrySet()) {
                    // Keeps only cameras administered by the stored user.
                    if(entry.getValue().getAdminUserId()==userId){
                        receiptList.add(entry.getValue());
                    }
                }

                // Marks the last chosen camera again so that its tile shows as selected when the
                // grid reopens.
                if(previousSelectedCamId!=0){
                    for(int i=0;i<receiptList.size();i++){
                        if(receiptList.get(i).getId()==previousSelectedCamId){
                            receiptList.get(i).setSelected(true);
                        }
                    }
                }


                if (receiptList.size() > 0) {
                    View contactPopupView = getLayoutInflater().inflate(R.layout.dialog_add_cam_arc, null);
                    RecyclerView recyclerView = contactPopupView.findViewById(R.id.recylerDialog);
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    // The adapter gets this activity back as its callback, so a tile tap lands in
                    // dismissDialogArc.
                    ArchiveAdapter adapterRecycler = new ArchiveAdapter(getApplicationContext(),receiptList,cameraSelectedInterface);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(adapterRecycler);
                    // DialogBox
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setView(contactPopupView).setTitle(null);
                    mDialog = dialogBuilder.create();
                    mDialog.show();
                } else {

                    Toast.makeText(getApplicationContext(),"You can view archive of your own camera",Toast.LENGTH_SHORT).show();
                }
            }


        });


    }

    /**
     * Called by ArchiveAdapter on a tile tap. It closes the dialog held in mDialog, swaps the
     * large placeholder for the selected-camera views on the first choice, records the id, and
     * shows that camera's stored snapshot and name.
     */
    @Override
    public void dismissDialogArc(int camId, String camTitle) {

        mDialog.dismiss();

        // A hidden selection view means this is the first choice; after that, the placeholder icon
        // and text stay gone.
        if(selected_cam_snap.getVisibility()==View.GONE||selected_cam_title.getVisibility()==View.GONE||addCamPlusSmall.getVisibility()==View.GONE){
            selected_cam_snap.setVisibility(View.VISIBLE);
            selected_cam_title.setVisibility(View.VISIBLE);
            addCamPlusSmall.setVisibility(View.VISIBLE);
            addCamPlus.setVisibility(View.GONE);
            select_cam_text.setVisibility(View.GONE);
        }
        Log.d("jony", "dismissDialogArc: "+camId);
        // A non-zero id here lets peep_back go on to the date checks.
        previousSelectedCamId=camId;
        String key = String.valueOf(previousSelectedCamId);
        // Snapshots are kept in preferences under the camera id as a string, the same key
        // ArchiveAdapter reads; an empty value falls back to error_image.
        String image_url = preferenceManager.getValue(key, "");
        if (image_url.equals("")) {
            selected_cam_snap.setImageResource(R.mipmap.error_image);
        } else {
            Bitmap snapBitmap = Util.decodeBase64(image_url);
            selected_cam_snap.setImageBitmap(snapBitmap);
        }
        selected_cam_snap.setScaleType(ImageView.ScaleType.FIT_XY);
        selected_cam_title.setText(camTitle);


    }
}
