/*
 * Screen that plays a live camera stream in a web view. onCreate reads the saved token, turns the
 * camera-id map from the intent into a list and asks PresentStream for a URL. The presenter then
 * calls back into the ViewStream methods here to show or hide a progress dialog, show an error
 * toast or load the URL, and each shown stream uses up one stored free trial.
 */
package com.calravo.peep.stream;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.livestream.StreamData;
import com.calravo.peep.events.eventView.HTML5WebViewEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StreamActivity extends AppCompatActivity implements View.OnClickListener, ViewStream {
    private HTML5WebViewEvent html5WebView;
    public static final String TAG = "StreamActivity";
    private SharedPreferenceManager preferenceManager;
    private String userToken;

    private ProgressDialog pd;
    String stream_act_title;
    String networkError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills networkError and stream_act_title from string resources; this must run before
        // setActionBar reads the title.
        ButterKnife.bind(this);
        PresentStream presentStream = new PresentStream(StreamActivity.this);
        html5WebView = new HTML5WebViewEvent(this);

        initPref();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            HashMap<String, Boolean> cameraId = (HashMap<String, Boolean>) extras.get(KeyString.CAMERA_ID);
            if (cameraId != null) {
                // No request is made when the intent has no extras or no camera map, and the
                // answer arrives later through the view callbacks.
                presentStream.getStreamUrl(userToken,cameraIds(cameraId));
            }
        }

        setContentView(html5WebView.getLayout());
        // The layout is the event screen's: the stream screen shows its page alone.
        for (int id : new int[]{R.id.event_details, R.id.event_comment_box, R.id.recycler_comement_details}) {
            findViewById(id).setVisibility(View.GONE);
        }
        setActionBar();
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);


        int titleId = getResources().getIdentifier("action_bar_title", "id",
                getPackageName());
        TextView title = findViewById(titleId);
        title.setText(stream_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        html5WebView.saveState(outState);

    }

    @Override
    public void onStop() {
        super.onStop();
        html5WebView.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves the web view's full-screen custom view, if one is shown, before the
        // usual back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && html5WebView.inCustomView()) {
            html5WebView.hideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps only the keys mapped to true and parses each as an int, so {"4": true, "7": false}
     * gives [4]; the list follows the map's iteration order, and a key that is not a number throws
     * NumberFormatException.
     */
    private List<Integer> cameraIds(HashMap<String, Boolean> cameraidMap)
    {
        List<Integer> ids =new ArrayList<>();
        Iterator myVeryOwnIterator = cameraidMap.entrySet().iterator();
        while(myVeryOwnIterator.hasNext())
        {
            Map.Entry<String,Boolean> entry = (Map.Entry) myVeryOwnIterator.next();
            String key = entry.getKey();
            Boolean value = entry.getValue();
            if (value) {
                ids.add(Integer.parseInt(key));
            }
        }
        return ids;
    }

    public void initPref() {
        preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button behaves like Back whether or not a parent activity is declared.
        if (id == android.R.id.home) {
            if (getParentActivityIntent() == null) {
               onBackPressed();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startLoading() {
        // A new dialog is created on each call and kept in pd, which stopLoading dismisses.
        pd = Util.createProgressDialog(this);
        pd.show();
    }

    @Override
    public void stopLoading() {
        pd.dismiss();
    }

    @Override
    public void showError(String error) {
        // The toast shows the networkError resource string rather than the passed text, posted to
        // the UI thread so it can be called from the request callback.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), networkError,Toast.LENGTH_LONG).show());
    }

    @Override
    public void showStreamInOnePlace(StreamData streamData) {
        // The trial count starts at 3 when none is stored and drops by one per stream down to 0,
        // e.g. 3 becomes 2; at 0 it stays 0 and the stream still loads.
        int free_trials = preferenceManager.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER, 3);
        int newFreeTrial;
        if (free_trials > 0) {
            newFreeTrial = free_trials - 1;
            preferenceManager.setValue(KeyString.STREAM_FREE_TRIAL_NUMBER, newFreeTrial);
            Log.d("SnapAdapter", "free_trial"+newFreeTrial);
        }
        runOnUiThread(() -> {
            // Loading is posted to the UI thread because WebView calls must run there.
            html5WebView.loadUrl(streamData.getUrl());

        });
    }
}
