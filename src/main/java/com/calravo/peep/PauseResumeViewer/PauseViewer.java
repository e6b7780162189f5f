/*
 * Lets the user pick one of several cameras and pause the viewers whose access to it is not yet
 * paused. onCreate reads the camera ids from the intent's CAMERA_ID extra and asks
 * PresentPauseResume to load them; showSnapList then fills a horizontal list of camera cards.
 * Tapping a card calls onItemClickPause, which lists that camera's unpaused viewers, shows its
 * cached snapshot and title, remembers its id and reveals the pause button. The pause button sends
 * the selected viewers' references for that camera, and on success the activity recreates itself
 * so the lists load again.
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

public class PauseViewer extends AppCompatActivity implements ViewPauseResume, OnItemClickPause {

    @BindView(R.id.recyclerPauseViewer)
    RecyclerView recyclerPauseViewer;
    @BindView(R.id.recylcerPauseName)
    RecyclerView recyclerViewPauseName;
    @BindView(R.id.btnPause)
    Button btnPause;
    @BindView(R.id.cameraSelected)
    ImageView cameraSelected;
    @BindView(R.id.cameraSelectedText)
    TextView cameraSelectedText;
    /**
     * Camera ids, as strings, from the launching intent; only the keys are used, to build the id
     * list for loading.
     */
    private HashMap<String,Boolean> markerSelect;
    private String userToken;
    private PresentPauseResume presentPauseResume;
    private ProgressDialog progressDialog;
    /**
     * User references collected from pauseList on each pause click; the list is cleared first so
     * earlier clicks leave nothing behind.
     */
    private List<String>usersToPause;
    private SharedPreferenceManager preferenceManager;
    /**
     * Copies of the unpaused viewers of the camera last tapped; PauseViewerButton reads their
     * selected flags.
     */
    private List<AddViewerCameraAccessName> pauseList = new ArrayList<>();
    /**
     * Camera cards shown in the horizontal list; the adapter receives this same list object and
     * sets selection flags on its items.
     */
    private ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();
    /**
     * Id of the camera last tapped, sent with each pause request; it stays 0 until a card is
     * tapped.
     */
    private int cameraToRemove = 0;
    String removeSuccess;
    String removeFailed;
    String noUserToCam;
    String networkError;
    String pauseSuccess;
    String pause_viewer_actvity_title;
    String pauseFailed;
    String pause_camera_selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pause_viewer);
        ButterKnife.bind(this);
        setActionBar();
        init();
        // initPref has to run before the load below, because that load sends userToken.
        initPref();
        presentPauseResume = new PresentPauseResume(this);
        // Without extras nothing is loaded and the camera list stays empty.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // The extra must be a HashMap<String, Boolean>; any other type makes this cast throw.
            markerSelect = (HashMap<String, Boolean>)extras.get(KeyString.CAMERA_ID);
            presentPauseResume.getLocationListPauseResume(userToken,cameraIds(markerSelect));
        }
    }
    private void setActionBar(){
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText(pause_viewer_actvity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    private void initPref() {
        preferenceManager = new SharedPreferenceManager(this,KeyString.PREFERENCE_NAME);
        // An empty token is used when none is stored.
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN,"");

    }

    private void init() {
        markerSelect = new HashMap<>();
        usersToPause = new ArrayList<>();
    }
    /**
     * The returned ids follow HashMap iteration order, not the order they were selected in; a key
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    public List<Integer> cameraIds(HashMap<String, Boolean> markerSelect) {
        List<Integer> camList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : markerSelect.entrySet()) {
            camList.add(Integer.parseInt(entry.getKey()));
        }
        return camList;
    }

    //PAUSE BUTTON CLICK

    public void PauseViewerButton(View view) {
        usersToPause.clear();
        for (int i = 0; i < pauseList.size() ; i++) {
            if(pauseList.get(i).getSelected()) {
                usersToPause.add(pauseList.get(i).getUserRef());
            }
        }
        // With no viewer selected, no request is made and a hint toast is shown instead.
        if(usersToPause.size()>0) {
            // false is the resumePause value, which ModelPauseResume forwards as grantAcc.
            presentPauseResume.pauseResumeCamera(userToken,cameraToRemove, usersToPause,false);

        }else{
            Toast.makeText(getApplicationContext(),pause_camera_selection,Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void startLoading() {
        // Each call creates a new dialog and overwrites the field, so stopLoading only dismisses
        // the most recent one.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void pauseResumeSuccess() {
        // Model callbacks can arrive off the main thread, so UI work is posted to it. recreate
        // rebuilds the activity from the same intent, which reloads the cameras with their new
        // pause states.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(),pauseSuccess,Toast.LENGTH_SHORT).show();
            recreate();
        });

    }

    @Override
    public void pauseResumeFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(),pauseFailed,Toast.LENGTH_SHORT).show());

    }

    @Override
    public void onLoadFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(),networkError,Toast.LENGTH_SHORT).show());

    }

    @Override
    public void showError() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(),networkError,Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showSnapList(HashMap<String, AddViewerCameraData> addViewerCameraDataList) {
        try {
            runOnUiThread(() -> {
                // Entries are appended to receiptList rather than replacing it, and card order
                // follows HashMap iteration.
                for (Map.Entry<String, AddViewerCameraData> entry : addViewerCameraDataList.entrySet()) {
                    receiptList.add(entry.getValue());

                }
                recyclerPauseViewer.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerPauseViewer.setLayoutManager(layoutManager);
                // A new adapter is built on every load; it shares receiptList and uses this
                // activity as its click listener.
                PauseViewerAdapter pauseViewerAdapter = new PauseViewerAdapter(getApplicationContext(), receiptList, PauseViewer.this);
                recyclerPauseViewer.setAdapter(pauseViewerAdapter);
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like Back in both branches; the parent intent only changes what is
                // logged.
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
    public void onItemClickPause(AddViewerCameraData item, View v) {

        // An empty viewer list shows a toast, but the method still goes on to clear the name list
        // and select the camera.
        if(item.getUserReQList().size()==0){
            Toast.makeText(getApplicationContext(),noUserToCam,Toast.LENGTH_SHORT).show();
        }
        pauseList.clear();
        for (int i = 0; i < item.getUserReQList().size() ; i++) {
            // Only viewers that are not already paused are offered, and they are copied so
            // pauseList shares no objects with the camera's own list.
            if(!item.getUserReQList().get(i).getPaused()) {
                AddViewerCameraAccessName addViewerCameraAccessName = new AddViewerCameraAccessName();
                addViewerCameraAccessName.setName(item.getUserReQList().get(i).getName());
                addViewerCameraAccessName.setSelected(item.getUserReQList().get(i).getSelected());
                addViewerCameraAccessName.setUserRef(item.getUserReQList().get(i).getUserRef());
                addViewerCameraAccessName.setPaused(item.getUserReQList().get(i).getPaused());
                pauseList.add(addViewerCameraAccessName);
            }
        }
        recyclerViewPauseName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        PauseViewerRecyclerAdapter pauseViewerRecyclerAdapter = new PauseViewerRecyclerAdapter(getApplicationContext(), pauseList);
        recyclerViewPauseName.setAdapter(pauseViewerRecyclerAdapter);
        // The camera's snapshot is cached in preferences as a Base64 string under its id; an empty
        // value means there is no snapshot, so the error image is shown.
        String preBitmap = preferenceManager.getValue(item.getCameraId().toString(), "");
        if(!preBitmap.equals("")){
            Bitmap camBitmap = Util.decodeBase64(preBitmap);
            cameraSelected.setImageBitmap(camBitmap);
        }else{
            cameraSelected.setImageResource(R.mipmap.error_image);
        }
        cameraSelectedText.setText(item.getCameraTitle());
        cameraSelectedText.setBackgroundResource(R.drawable.splash_back_grad);
        // Later pause clicks target this camera until another card is tapped.
        cameraToRemove = item.getCameraId();
        // The slide-up animation plays only when the button is not already visible.
        if(btnPause.getVisibility()!=View.VISIBLE){
            Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_slide_up);
            btnPause.setVisibility(View.VISIBLE);
            btnPause.startAnimation(slideUpAnimation);
        }
    }


}
