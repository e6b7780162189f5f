package com.calravo.peep.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.events.eventActivity.EventsActivity;
import com.calravo.peep.loginSignUp.LoginSignUpActivity;
import com.calravo.peep.myplace.MyPlaceFragment;
import com.calravo.peep.profile.ProfileActivity;
import com.calravo.peep.security.SecurityActivity;
import com.calravo.peep.space.SpaceFragment;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

/**
 * The launcher. Without a stored session it hands over to the login screen; else it is the home: the open places
 * first, and a bottom bar to My Place, Space (the centre button), Events, Profile and Security. Its menu leads to
 * the subscription on every page.
 */
public class MainActivity extends AppCompatActivity {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;

    private SpaceNavigationView spaceNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        if (preferenceManager.getValue(KeyString.KEY_TOKEN, "").isEmpty()) {
            startActivity(new Intent(this, LoginSignUpActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        spaceNavigationView = findViewById(R.id.space);
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        // The order of these items defines itemIndex 0 to 4 in showScreen.
        spaceNavigationView.addSpaceItem(new SpaceItem("Open"));
        spaceNavigationView.addSpaceItem(new SpaceItem("My Place"));
        spaceNavigationView.addSpaceItem(new SpaceItem("Events"));
        spaceNavigationView.addSpaceItem(new SpaceItem("Profile"));
        spaceNavigationView.addSpaceItem(new SpaceItem("Security"));
        spaceNavigationView.shouldShowFullBadgeText(true);
        spaceNavigationView.setCentreButtonIconColorFilterEnabled(false);
        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                showFragment(new SpaceFragment());
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                showScreen(itemIndex);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                showScreen(itemIndex);
            }
        });

        // After a recreation the fragment manager brings the shown page back itself.
        if (savedInstanceState == null) {
            showScreen(0);
        }
    }

    /** Opens the screen of a bar entry: 0 the open places, 1 My Place, 2 Events, 3 Profile, 4 Security. */
    private void showScreen(int itemIndex) {
        if (itemIndex == 0) {
            showFragment(new OpenFragmentMain());
        } else if (itemIndex == 1) {
            showFragment(new MyPlaceFragment());
        } else if (itemIndex == 2) {
            startActivity(new Intent(this, EventsActivity.class));
        } else if (itemIndex == 3) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (itemIndex == 4) {
            startActivity(new Intent(this, SecurityActivity.class));
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /**
     * The fragments ask for the location permission on the activity, so its result comes here: it is handed to
     * every fragment shown, so that the one that asked gets it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            handPermissionResult(getSupportFragmentManager(), permissions, grantResults);
        }
    }

    private void handPermissionResult(FragmentManager fragmentManager, String[] permissions, int[] grantResults) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onRequestPermissionsResult(LOCATION_PERMISSION_REQUEST_CODE, permissions, grantResults);
            handPermissionResult(fragment.getChildFragmentManager(), permissions, grantResults);
        }
    }

    /** The pages clear the menu as they make theirs, so the home's own entry is added after them. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.action_subscription) == null) {
            getMenuInflater().inflate(R.menu.home_menu, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_subscription) {
            startActivity(new Intent(this, SubscriptionActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        spaceNavigationView.onSaveInstanceState(outState);
    }
}
