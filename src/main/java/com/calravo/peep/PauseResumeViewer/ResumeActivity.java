/*
 * Lets the user pick a camera and resume viewers who are paused on it. onCreate reads a map of
 * camera ids from the intent and asks the presenter to load those cameras, and showSnapList puts
 * them in a horizontal list. Tapping a camera (onItemClickResume) fills the vertical name list
 * with that camera's paused users and shows the resume button. The button sends the ticked users
 * with the last tapped camera id, and the presenter's callbacks answer with toasts; on success the
 * screen is recreated.
 */
package com.calravo.peep.PauseResumeViewer;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraAccessName;
import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeActivity extends AppCompatActivity implements ViewPauseResume, OnItemClickResume {
    @BindView(R.id.recyclerResumeViewer)
    RecyclerView recyclerResumeViewer;
    @BindView(R.id.recylcerResumeName)
    RecyclerView recyclerViewResumeName;
    @BindView(R.id.cameraSelected)
    ImageView cameraSelected;
    @BindView(R.id.btnResume)
    Button btnResume;
    @BindView(R.id.cameraSelectedText)
    TextView cameraSelectedText;

    @BindString(R.string.resume_viewer_activity_title)
    String resume_viewer_act_title;
    @BindString(R.string.pause_camera_selection)
    String pause_camera_selection;
    @BindString(R.string.network_error)
    String networkError;
    @BindString(R.string.no_user_to_camera)
    String noUserToCam;

    /**
     * Only the keys are used, as camera id strings fed to cameraIds; init's empty map is replaced
     * by the intent extra.
     */
    private HashMap<String, Boolean> markerSelect;
    /**
     * Holds the paused users of the camera tapped last.
     */
    private List<AddViewerCameraAccessName> resumeList = new ArrayList<>();
    private List<String> usersToResume;
    private ProgressDialog progressDialog;
    private PresentPauseResume presentPauseResume;
    private SharedPreferenceManager preferenceManager;
    private String userToken;
    /**
     * showSnapList only appends to this list and never clears it.
     */
    private ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();
    /**
     * Stays 0 until onItemClickResume sets it from the tapped camera.
     */
    private int cameraToResumeViewer = 0;


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_resume);
        ButterKnife.bind(this);
        setActionBar();
        init();
        // Must run before the load request below, because that request sends userToken.
        initPref();
        presentPauseResume = new PresentPauseResume(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra must be a map keyed by camera id strings, since cameraIds parses every key
            // as an integer.
            markerSelect = (HashMap<String, Boolean>) extras.get(KeyString.CAMERA_ID);
            presentPauseResume.getLocationListPauseResume(userToken, cameraIds(markerSelect));
        }

    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        TextView mTitleTextView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        mTitleTextView.setText(resume_viewer_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initPref() {
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    private void init() {
        markerSelect = new HashMap<>();
        usersToResume = new ArrayList<>();
    }


    /**
     * Parses each key with Integer.parseInt, so a key that is not a decimal integer throws
     * NumberFormatException; the Boolean values are ignored. Keys come out in HashMap iteration
     * order, so keys "12" and "7" give 12 and 7 in whatever order the map yields them.
     */
    public List<Integer> cameraIds(HashMap<String, Boolean> map) {
        List<Integer> cameraIds = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            cameraIds.add(Integer.parseInt(entry.getKey()));
        }
        return cameraIds;
    }

    public void ResumeViewerButton(View v) {
        // Selections come from this screen's resumeList, the list its name list shows.
        usersToResume.clear();
        // With three entries where the first and third are ticked, usersToResume ends up with
        // their two userRef values in list order.
        for (int i = 0; i < resumeList.size(); i++) {
            if (resumeList.get(i).getSelected()) {
                usersToResume.add(resumeList.get(i).getUserRef());
            }
        }
        if (usersToResume.size() > 0) {
            // Resume passes true as resumePause. cameraToResumeViewer holds the id of the camera tapped
            // last.
            presentPauseResume.pauseResumeCamera(userToken, cameraToResumeViewer, usersToResume, true);
        } else {
            Toast.makeText(getApplicationContext(), "Please select atleast one user to resume", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startLoading() {
        // Each call builds a new dialog and keeps only the latest, so stopLoading dismisses only
        // the dialog from the most recent startLoading.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void pauseResumeSuccess() {
        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise. recreate rebuilds the activity, so onCreate runs again and reloads the
        // cameras from the same intent.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), "You have successfully resumed the viewer.", Toast.LENGTH_SHORT).show();
            this.recreate();
        });
    }

    @Override
    public void pauseResumeFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Resume viewer failed", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onLoadFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), networkError, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showSnapList(HashMap<String, AddViewerCameraData> list) {
        // The catch sees an exception from the block only when runOnUiThread runs it at once on
        // the main thread; a posted block runs outside this try.
        try {
            runOnUiThread(() -> {

                for (Map.Entry<String, AddViewerCameraData> entry : list.entrySet()) {
                    receiptList.add(entry.getValue());
                }
                recyclerResumeViewer.setHasFixedSize(false);
                recyclerResumeViewer.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                // A new adapter over receiptList is created each time, with this activity as the
                // listener, so camera taps arrive at onItemClickResume.
                ResumeViewerAdapter recyclerAdapter = new ResumeViewerAdapter(getApplicationContext(), receiptList, this);
                recyclerResumeViewer.setAdapter(recyclerAdapter);

            });

        } catch (Exception e) {
            Toast.makeText(this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showError() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Something went wrong! Try Again.", Toast.LENGTH_SHORT).show());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Both branches call onBackPressed; the check only changes what gets logged.
                if (getParentActivityIntent() == null) {
                    Log.d("add", "onOptionsItemSelected: ");
                    onBackPressed();
                } else {
                    Log.d("add", "onOptionsItemSelected: " + getParentActivityIntent());
                    onBackPressed();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClickResume(AddViewerCameraData entity, View v) {
        Bitmap imageBitmap;
        // An empty user list only shows a toast; the method goes on, leaving an empty name list
        // while still selecting the camera.
        if (entity.getUserReQList().size() == 0) {
            Toast.makeText(this.getApplicationContext(), noUserToCam, Toast.LENGTH_SHORT).show();
        }
        // The list is cleared in place, and the adapter below is given this same object, so its
        // ticks are the ones ResumeViewerButton reads.
        resumeList.clear();

        // Only paused users can be resumed
        for (int i = 0; i < entity.getUserReQList().size(); i++) {
            if (entity.getUserReQList().get(i).getPaused()) {
                // Each entry is a new copy of name, selection, userRef and paused flag, so ticking
                // a row changes the copy, not the camera's own entry.
                AddViewerCameraAccessName resume = new AddViewerCameraAccessName();
                resume.setName(entity.getUserReQList().get(i).getName());
                resume.setSelected(entity.getUserReQList().get(i).getSelected());
                resume.setUserRef(entity.getUserReQList().get(i).getUserRef());
                resume.setPaused(entity.getUserReQList().get(i).getPaused());
                resumeList.add(resume);
            }
        }
        recyclerViewResumeName.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        ResuemViewerRecyclerAdapter adapter = new ResuemViewerRecyclerAdapter(getApplicationContext(), resumeList);
        recyclerViewResumeName.setAdapter(adapter);

        // The picture is a string stored in preferences under the camera id and decoded by
        // Util.decodeBase64; an empty value shows error_image instead.
        String encodedImage = preferenceManager.getValue(entity.getCameraId().toString(), "");
        if (!encodedImage.equals("")) {
            imageBitmap = Util.decodeBase64(encodedImage);
            cameraSelected.setImageBitmap(imageBitmap);

        } else {
            cameraSelected.setImageResource(R.mipmap.error_image);
        }
        cameraSelectedText.setText(entity.getCameraTitle());
        cameraSelectedText.setBackgroundResource(R.drawable.splash_back_grad);
        // The resume button acts on this camera until another one is tapped.
        cameraToResumeViewer = entity.getCameraId();

        // The slide-up animation plays only while the button is not yet visible; later taps leave
        // it visible without animating it.
        if (btnResume.getVisibility() != View.VISIBLE) {
            Animation btnAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_slide_up);
            btnResume.setVisibility(View.VISIBLE);
            btnResume.startAnimation(btnAnim);
        }
    }
}
