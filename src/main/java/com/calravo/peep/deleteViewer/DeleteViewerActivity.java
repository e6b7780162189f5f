/*
 * Removes viewers from one of the user's cameras at a time. onCreate parses the keys of the
 * camera-id map in the extras into integers and has PresentDelViewer load those cameras. Results
 * come back through the ViewDelViewer methods below. Tapping a camera in the horizontal list fills
 * delList with unticked copies of its viewers and sets cameraToRemove. The delete button then
 * sends the userRefs of the ticked viewers for that camera. Success recreates the activity, which
 * loads everything again.
 */
package com.calravo.peep.deleteViewer;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.calravo.peep.PauseResumeViewer.PauseViewerRecyclerAdapter;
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

/**
 * Lets the user pick one of the own cameras, then remove any of its viewers.
 */
public class DeleteViewerActivity extends AppCompatActivity implements ViewDelViewer, OnItemClickDelName {

    /**
     * ButterKnife.bind fills these fields in onCreate through DeleteViewerActivity_ViewBinding, so
     * a renamed field must also be renamed there.
     */
    @BindView(R.id.recyclerDelViewer)
    RecyclerView recyclerDelViewer;
    @BindView(R.id.recyclerDelName)
    RecyclerView recyclerDelName;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.cameraSelected)
    ImageView cameraSelected;
    @BindView(R.id.cameraSelectedText)
    TextView cameraSelectedText;
    /**
     * The strings are also loaded at bind time, and setActionBar relies on deleteViewerTitle
     * already being set.
     */
    @BindString(R.string.removing_success)
    String removeSuccess;
    @BindString(R.string.removing_failed)
    String removeFailed;
    @BindString(R.string.no_user_to_camera)
    String noUserToCam;
    @BindString(R.string.network_error)
    String networkError;
    @BindString(R.string.pause_camera_selection)
    String selectViewer;
    @BindString(R.string.delete_viewer_activity_title)
    String deleteViewerTitle;

    /**
     * Read from shared preferences in onCreate; it is an empty string when no token is stored.
     */
    private String userToken;
    private PresentDelViewer presentDelViewer;
    private ProgressDialog progressDialog;
    private SharedPreferenceManager preferenceManager;
    /**
     * delList is the same list the name adapter is given, and DeleteViewerButton reads each
     * entry's selected flag from it. Because it holds copies, ticking never changes the loaded
     * camera data.
     */
    private List<AddViewerCameraAccessName> delList = new ArrayList<>();
    /**
     * showSnapList appends to this list, so a second call would add every camera again.
     */
    private ArrayList<AddViewerCameraData> receiptList = new ArrayList<>();
    /**
     * Stays 0 until a camera is tapped. onItemClick sets it and makes the delete button visible.
     */
    private int cameraToRemove = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_viewer);
        // Must run before setActionBar, which reads the bound title string.
        ButterKnife.bind(this);
        setActionBar();
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        presentDelViewer = new PresentDelViewer(this);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested, and both lists stay empty.
        if (extras != null) {
            // Every key of the map is one of the user's own cameras, whatever its flag.
            HashMap<String, Boolean> markerSelect = (HashMap<String, Boolean>) extras.get(KeyString.CAMERA_ID);
            List<Integer> cameraIds = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : markerSelect.entrySet()) {
                // Each key must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                cameraIds.add(Integer.parseInt(entry.getKey()));
            }
            presentDelViewer.getLocationList(userToken, cameraIds);
        }
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view is looked up by name inside the custom layout that setCustomView just
        // inflated.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText(deleteViewerTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Removes the viewers ticked in the name list from the camera tapped last.
     */
    public void DeleteViewerButton(View view) {
        List<String> usersToDelete = new ArrayList<>();
        // Example: with three viewers of which the first and third are ticked, usersToDelete gets
        // those two userRefs in list order.
        for (int i = 0; i < delList.size(); i++) {
            if (delList.get(i).getSelected()) {
                usersToDelete.add(delList.get(i).getUserRef());
            }
        }
        // With nothing ticked, the user is asked to pick a viewer and the server is not called.
        if (usersToDelete.size() > 0) {
            presentDelViewer.removeCamAccessPresent(userToken, cameraToRemove, usersToDelete);
        } else {
            Toast.makeText(getApplicationContext(), selectViewer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startLoading() {
        // A new dialog is created on each call, and stopLoading dismisses the newest one.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // The message argument is not shown; the fixed network-error text is.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), networkError, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showSnapList(HashMap<String, AddViewerCameraData> dataList) {
        runOnUiThread(() -> {
            // The cameras come from HashMap values, whose iteration order is unspecified, so the
            // order on screen can differ between loads.
            receiptList.addAll(dataList.values());
            recyclerDelViewer.setHasFixedSize(false);
            recyclerDelViewer.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            // The adapter reports taps back to onItemClick on this activity.
            DeleteViewerAdapter deleteViewerAdapter = new DeleteViewerAdapter(getApplicationContext(), receiptList);
            deleteViewerAdapter.setOnItemClickListener(this);
            recyclerDelViewer.setAdapter(deleteViewerAdapter);
        });
    }

    @Override
    public void showDelSuccess() {
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), removeSuccess, Toast.LENGTH_SHORT).show();
            // Reloads the cameras, so the removed viewers drop out of the list.
            recreate();
        });
    }

    @Override
    public void showDelFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), removeFailed, Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows the tapped camera's snapshot, title and every viewer with a check box.
     */
    @Override
    public void onItemClick(AddViewerCameraData item, View view) {
        // The toast only warns. The method goes on, so a camera with no viewers still becomes
        // cameraToRemove and the button still appears.
        if (item.getUserReQList().size() == 0) {
            Toast.makeText(getApplicationContext(), noUserToCam, Toast.LENGTH_SHORT).show();
        }
        delList.clear();
        for (AddViewerCameraAccessName viewer : item.getUserReQList()) {
            // Each viewer is copied with selected false, so ticks from an earlier tap never carry
            // over.
            AddViewerCameraAccessName name = new AddViewerCameraAccessName();
            name.setName(viewer.getName());
            name.setUserRef(viewer.getUserRef());
            name.setPaused(viewer.getPaused());
            name.setSelected(false);
            delList.add(name);
        }
        recyclerDelName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerDelName.setAdapter(new PauseViewerRecyclerAdapter(getApplicationContext(), delList));
        // The snapshot is a Base64 string stored in preferences under the camera id as text. A
        // missing key yields an empty string, and then the error image is shown.
        String preBitmap = preferenceManager.getValue(item.getCameraId().toString(), "");
        if (!preBitmap.equals("")) {
            Bitmap camBitmap = Util.decodeBase64(preBitmap);
            cameraSelected.setImageBitmap(camBitmap);
        } else {
            cameraSelected.setImageResource(R.mipmap.error_image);
        }
        cameraSelectedText.setText(item.getCameraTitle());
        cameraSelectedText.setBackgroundResource(R.drawable.splash_back_grad);
        cameraToRemove = item.getCameraId();
        // The slide-up animation plays only the first time the button appears; later taps just
        // change its camera.
        if (btnDelete.getVisibility() != View.VISIBLE) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_slide_up);
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.startAnimation(slideUpAnimation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow acts like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
