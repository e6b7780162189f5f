/*
 * Shows the latest screenshots of the cameras chosen in the intent extras, and lets the user
 * enlarge, refresh or save them. Camera ids arrive as a map from id string to a selected flag, and
 * only entries marked true are sent. PresentSnap passes queries to ModelSnap and calls back the
 * ViewSnap methods here. A full load builds a new adapter, while a single-row refresh stores the
 * row in position and later updates only that row's URL. The adapter is created in showSnapList,
 * so refreshSingleItem, showRefreshImage and onRefreshFailed all depend on a list having been
 * shown first.
 */
package com.calravo.peep.snap;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.screenshot.Screenshot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapActivity extends AppCompatActivity implements ViewSnap, AskStoragePermission, RefreshSingleItem {

    public static final String TAG = "SnapActivity";

    RecyclerView snapListView;
    TextView refresh_all_once;
    private ProgressDialog pd;
    private PresentSnap presentSnap;
    private SnapAdapter snapAdapter;
    private static final int IMAGE_GALLERY_REQUEST = 1;
    private String userToken;
    /**
     * Holds the row being refreshed: refreshSingleItem sets it and the refresh reply reads it.
     * Only one row is remembered, so a second refresh started before the first reply replaces it.
     */
    private int position;

    /**
     * ButterKnife.bind fills the title and network-error text from string resources.
     * parentActivity starts empty and is replaced from the extras; it becomes the text "null" when
     * the PreviousActivity extra is absent, because String.valueOf turns a null object into that
     * text.
     */
    String snap_act_title,networkError,parentActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap);
        // This must run before setActionBar, which reads the snap_act_title that binding sets.
        ButterKnife.bind(this);
        setActionBar();

        presentSnap = new PresentSnap(this);
        // The token is read here, before the first getSnapList below sends userToken.
        initPref();

        Bundle bundle = this.getIntent().getExtras();

        if(bundle!=null){
            // The extra must be a HashMap from camera-id string to selected flag, or the cast
            // throws. If the key is missing the result is null and no load starts.
            HashMap<String, Boolean> cameraIds = (HashMap<String, Boolean>) bundle.get(KeyString.CAMERA_ID);
            parentActivity = String.valueOf(bundle.get("PreviousActivity"));



            if(cameraIds!=null){

                // First load: isRefresh false shows the loading dialog, and forceUpdate is false,
                // unlike the refresh-all button.
                presentSnap.getSnapList(userToken,cameraIds(cameraIds),false,false);
            }

        }

        // Replaces the process VM policy with one that has no checks enabled. This turns off
        // StrictMode VM checks such as file-URI exposure for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Rereads the intent extras on every click and forces a server-side update for all
        // selected cameras; the whole list is shown again, each row with its own camera's picture.
        refresh_all_once.setOnClickListener(view -> {
            Bundle bundle1 = this.getIntent().getExtras();
            if(bundle1!=null){
                HashMap<String, Boolean> cameraIds = (HashMap<String, Boolean>) bundle1.get(KeyString.CAMERA_ID);
                if(cameraIds!=null){
                    Log.d("snap", "onCreate: "+cameraIds(cameraIds));
                    // isRefresh false takes the full-load path, so the dialog appears and
                    // showSnapList builds a new adapter.
                    presentSnap.getSnapList(userToken,cameraIds(cameraIds),false,true);
                }
            }
        });
    }

    private void setActionBar(){
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);

        ((TextView)findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()))).setText(snap_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Keeps only the entries whose flag is true and parses their keys as ints. For example,
     * {"3"=true, "7"=false} gives [3]. The order follows HashMap iteration, not insertion. A
     * non-numeric key throws NumberFormatException, and a null flag throws when it is unboxed.
     */
    private List<Integer> cameraIds(HashMap<String, Boolean> cameraIds){
        List<Integer> lst = new ArrayList<>();

        for(Map.Entry<String,Boolean> val:cameraIds.entrySet()){
            String key = val.getKey();
            if(val.getValue()){
                lst.add(Integer.parseInt(key));
            }

        }
        return lst;
    }

    public void initPref(){
        SharedPreferenceManager getPref = new SharedPreferenceManager(SnapActivity.this,KeyString.PREFERENCE_NAME);
        userToken = getPref.getValue(KeyString.KEY_TOKEN, "");


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (getParentActivityIntent() == null) {
                    onBackPressed();
                } else {
                    onBackPressed();
                }
                // Returning true consumes the up-arrow tap so the superclass does not handle it as
                // well.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoading() {
        // A new dialog is created on every call and pd keeps only the latest one. Each
        // startLoading therefore needs one stopLoading before the next start, or the earlier
        // dialog can no longer be dismissed.
        pd = Util.createProgressDialog(this);
        pd.show();
    }

    @Override
    public void stopLoading() {
        pd.dismiss();
    }

    @Override
    public void showError(String s) {
        // The message argument is ignored, and the bound network-error text is always shown
        // instead.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(),networkError, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showSnapList(final ArrayList<Screenshot> snapList) {
        // A new adapter is built on every call instead of updating the old one. runOnUiThread runs
        // the block at once when already on the UI thread and posts it otherwise, so this can be
        // called from the network callback. Inside the lambda, this still means the activity, so
        // the activity is passed to the adapter twice.
        try {
            runOnUiThread(() -> {
                        snapListView.setHasFixedSize(false);
                        StaggeredGridLayoutManager staggeredGridLayoutManager =
                                new StaggeredGridLayoutManager(1,
                                        StaggeredGridLayoutManager.VERTICAL);

                        snapAdapter = new SnapAdapter(getApplicationContext(), snapList, this, SnapActivity.this, parentActivity);
                        snapListView.setLayoutManager(staggeredGridLayoutManager);
                        snapListView.setAdapter(snapAdapter);

                        // Tapping a row opens its URL full screen in a zoomable PhotoView inside a
                        // dialog. If loading fails, the error image is shown.
                        snapAdapter.setOnItemClickListener((receipt1, v) -> {
                            LayoutInflater inflater1 = LayoutInflater.from(SnapActivity.this);
                            View promptsView = inflater1.inflate(R.layout.activity_full_view, null);

                            PhotoView photoView = promptsView.findViewById(R.id.fullImageView);
                            RequestOptions mRequestOptions = new RequestOptions();
                            mRequestOptions.error(R.mipmap.error_image);
                            Glide.with(SnapActivity.this).load(receipt1.getUrl()).apply(mRequestOptions).into(photoView);

                            AlertDialog.Builder builder = new AlertDialog.Builder(SnapActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            builder.setView(promptsView);
                            builder.show();

                        });
                    }
            );
        } catch (Exception e) {
            Log.d("SnapList", e.getMessage());
        }

    }

    @Override
    public void showRefreshImage(ArrayList<Screenshot> snapList) {
        // No picture in the answer (e.g. the camera is no longer shown to the user) is a failed refresh.
        if (snapList.isEmpty()) {
            onRefreshFailed();
            return;
        }

        try {
            runOnUiThread(() -> {

                // Only the first returned URL is copied into the stored row. The request carried
                // just that row's camera id.
                snapAdapter.receiptList.get(position).setUrl(snapList.get(0).getUrl());
                snapAdapter.notifyItemChanged(position);

            });
        }catch (Exception e){
            // This catches an exception from the update only when the call is already on the UI
            // thread, where runOnUiThread runs the block at once.
            Toast.makeText(getApplicationContext(), "Can't Refresh.Try Again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRefreshFailed() {
        try {
            runOnUiThread(() -> {
                // Rebinds the row with its unchanged URL.
                snapAdapter.notifyItemChanged(position);

            });
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "Can't Refresh.Try Again", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void askStoragePermission() {
        // Read and write external storage are requested together, under request code 1.
        ActivityCompat.requestPermissions(SnapActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, IMAGE_GALLERY_REQUEST);

    }

    @Override
    public void download(Bitmap bitmap) {

        // Asks the user to confirm first. On Yes, the bitmap is saved as a PNG in
        // DCIM/PeepThePlace, named with the current time in milliseconds so each save creates a
        // new file.
        AlertDialog.Builder builder = new AlertDialog.Builder(SnapActivity.this);
        builder.setMessage("Do you want to download?")
                .setCancelable(true)
                .setPositiveButton("Yes",(dialog, id) -> {

                    File root = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "PeepThePlace");
                    // mkdirs signals failure by returning false, and that result is ignored. The
                    // FileOutputStream below then fails, and the "Can't save file" toast is shown.
                    if (!root.exists()) {
                        try {

                            root.mkdirs(); // this will create folder.
                        } catch (Exception e) {

                            Log.d(TAG, "onClick: "+e.getMessage());
                        }
                    }

                    File filepath = new File(root, "PeepThePlace" + System.currentTimeMillis() + ".png");  // file path to save

                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(filepath);
                    mediaScanIntent.setData(contentUri);
                    this.sendBroadcast(mediaScanIntent);
                    FileOutputStream fos;
                    try {
                        fos = new FileOutputStream(filepath);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();

                        Toast.makeText(getApplicationContext(), "Snapshot saved to gallery", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Can't save file ", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                })
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void refreshSingleItem(int position) {
        Log.d(TAG, "refreshSingleItem: "+position);
        // Stores the row, then queries only that row's camera with isRefresh and forceUpdate both
        // true. No loading dialog is shown, and the reply comes back through showRefreshImage or
        // onRefreshFailed.
        this.position = position;
        List<Integer>lst = new ArrayList<>();
        lst.add(snapAdapter.receiptList.get(position).getCameraId());


        presentSnap.getSnapList(userToken,lst,true,true);
    }
}
