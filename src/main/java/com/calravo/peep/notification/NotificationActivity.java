/*
 * Lists the user's notifications. onCreate builds a PresentNotification with this screen as its
 * view and asks it to load with the stored session; the presenter then calls startLoading,
 * followed by stopLoading and either showNotifications or showError. Results come from the network
 * callback, so the list and error methods switch to the UI thread before they touch views. A tap
 * on a row comes back through onItemClick, which starts the camera-adding screen.
 */
package com.calravo.peep.notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.addCameraAccess.AddCamAccessActivity;
import com.calravo.peep.entity.notification.NotificationItem;

import java.util.List;

/**
 * The user's notifications (invitations to cameras, with their PIN); opening the screen marks them read. A tap on
 * one opens the screen that adds the camera with that PIN.
 */
public class NotificationActivity extends AppCompatActivity implements ViewNotification,
        NotificationAdapter.OnItemClickNotification {

    RecyclerView notificationRecycler;
    TextView noNotification;

    /**
     * Set by startLoading and dismissed by stopLoading; stopLoading needs a startLoading before
     * it, since this stays null until then.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        notificationRecycler = findViewById(R.id.notification_list);
        noNotification = findViewById(R.id.no_notification);
        setActionBar();

        // Without a stored session the preference defaults are sent as they are, and the request's
        // outcome alone decides what the screen shows.
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        new PresentNotification(this).getNotifications(preferenceManager.getValue(KeyString.KEY_TOKEN, ""),
                preferenceManager.getIntValue(KeyString.KEY_ID, 0));
    }

    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The title TextView lives in this custom layout, so it can only be found by its resource
        // name after the custom view is set.
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        ((TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName())))
                .setText(R.string.notification_activity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void startLoading() {
        // Each call makes a new dialog; only the latest is kept for stopLoading to dismiss.
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showNotifications(List<NotificationItem> notificationList) {
        runOnUiThread(() -> {
            // An empty list shows the no-notification text, but the adapter is set in both cases,
            // so the list view always gets its layout manager.
            if (notificationList.isEmpty()) {
                noNotification.setText(R.string.no_notification);
                noNotification.setVisibility(View.VISIBLE);
            }
            notificationRecycler.setLayoutManager(new LinearLayoutManager(this));
            notificationRecycler.setAdapter(new NotificationAdapter(this, notificationList, this));
        });
    }

    @Override
    public void showError() {
        runOnUiThread(() -> {
            // Only the message view changes; a list that is already shown stays in place.
            noNotification.setText(R.string.network_error);
            noNotification.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onItemClick(NotificationItem notificationItem) {
        // The sender's phone, name and PIN go under these extra keys; AddCamAccessActivity gets
        // nothing else from this screen.
        startActivity(new Intent(this, AddCamAccessActivity.class)
                .putExtra("senderPhoneNumber", notificationItem.getSenderPhone())
                .putExtra("senderName", notificationItem.getSenderName())
                .putExtra("pin", notificationItem.getPin()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar acts as back, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
