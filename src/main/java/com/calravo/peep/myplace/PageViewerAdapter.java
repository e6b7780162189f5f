/*
 * Supplies the three pages of the place screen: all, private and open. Each is a new fragment
 * whose arguments carry the same camera map and the notification count read at the moment the page
 * is created. Each fragment reads its own keys ("map"/"notificationCount",
 * "map2"/"notificationCount2", "map3"/"notificationCount3").
 */
package com.calravo.peep.myplace;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.calravo.peep.entity.locationModel.CamerasMyPlace;
import com.calravo.peep.entity.notification.NotificationCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageViewerAdapter extends FragmentStatePagerAdapter {
    private HashMap<String, CamerasMyPlace> locationList;
    /**
     * Starts empty and only the first page receives it, under the key "li".
     */
    private List<Integer> ids = new ArrayList<>();
    private NotificationCount notificationCount;

    PageViewerAdapter(FragmentManager fm, HashMap<String, CamerasMyPlace> locationList, NotificationCount notificationCount) {
        super(fm);
        this.locationList = locationList;
        this.notificationCount = notificationCount;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a position of 3 or more would return null.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Read on each getItem call, so a page that the state adapter destroys and later recreates
        // gets the current counter, not the one from construction.
        int count = notificationCount.getCounter();
        switch (position) {
            case 0:
                MyPlaceAllFragment mFragment = new MyPlaceAllFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("notificationCount", count);
                Log.d("adapter", "getItem: " + count);
                // The cast holds because ids is created as an ArrayList.
                bundle.putIntegerArrayList("li", (ArrayList<Integer>) ids);
                // All three pages get the same map object in their arguments.
                bundle.putSerializable("map", locationList);
                mFragment.setArguments(bundle);
                return mFragment;
            case 1:
                MyPlacePrivateFragment mPrivateFragment = new MyPlacePrivateFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("notificationCount2", count);
                bundle1.putSerializable("map2", locationList);
                mPrivateFragment.setArguments(bundle1);
                return mPrivateFragment;
            case 2:
                MyPlaceOpenFragment mOpenFragment = new MyPlaceOpenFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("map3", locationList);
                bundle2.putInt("notificationCount3", count);
                mOpenFragment.setArguments(bundle2);
                return mOpenFragment;
            default:
                return null;
        }
    }
}
