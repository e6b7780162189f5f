/*
 * Shows a screen from the security layout under a centered custom title bar. ButterKnife.bind
 * fills the title field from a string resource, so it has to run before setActionBar reads that
 * field. Tapping the up arrow goes back as the back button does.
 */
package com.calravo.peep.security;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.calravo.peep.R;

import butterknife.ButterKnife;

public class SecurityActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind sets this from a string resource. It stays package-visible because
     * SecurityActivity_ViewBinding writes it directly.
     */
    String security_act_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        setActionBar();
    }

    private void setActionBar(){
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);

        ((TextView)findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()))).setText(security_act_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no return here, so after going back the method still returns the
                // superclass result.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
