/*
 * Shows a screen whose centred action-bar title and body text come from the launching intent's
 * "title" and "text" extras, and closes itself when the Up arrow is pressed. onCreate inflates the
 * layout and binds textView before setActionBar runs, because setActionBar writes into textView.
 */
package com.calravo.peep.NoAdminCam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;

public class NoAdminCamActivity extends AppCompatActivity {
    @BindView(R.id.text)
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_admin_cam);
        ButterKnife.bind(this);
        setActionBar();

    }
    private void setActionBar(){

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view sits inside the custom title_bar_center layout, so it can only be looked
        // up by name after setCustomView has attached that layout.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Intent intent = getIntent();
        // With no extras at all, both views keep the text they have in their layouts.
        if (intent.getExtras() != null) {
             String title = intent.getStringExtra("title");
              tv.setText(title);
             String des = intent.getStringExtra("text");
              textView.setText(des);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
