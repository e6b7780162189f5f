/*
 * Supplies the three pages of the home screen's pager: a place page, a route page and the group
 * page, each built on demand by FragmentStatePagerAdapter. Every page receives the shared data and
 * the current notification count in an arguments bundle, under keys of its own.
 */
package com.calravo.peep.homePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.calravo.peep.entity.groupByAddress.GroupItem;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.entity.notification.NotificationCount;
import com.calravo.peep.homePage.routeView.RouteViewFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class PageViewerAdapterOpen extends FragmentStatePagerAdapter {

    private NotificationCount notificationCount;
    /**
     * locationList feeds both the place page and the route page; groupByAddress feeds only the
     * group page.
     */
    private HashMap<String, CamerasByUser> locationList;
    private HashMap<String, ArrayList<GroupItem>> groupByAddress;

    PageViewerAdapterOpen(FragmentManager fm, HashMap<String, CamerasByUser> locationList,
                          HashMap<String, ArrayList<GroupItem>> groupByAddress, NotificationCount notificationCount) {
        super(fm);
        this.locationList = locationList;
        this.groupByAddress = groupByAddress;
        this.notificationCount = notificationCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Read each time a page is created, so a page recreated later gets the counter's value at
        // that moment rather than at construction.
        int count = this.notificationCount.getCounter();

        switch (position) {
            case 0:
                OpenPlaceFragment openPlaceFragment = new OpenPlaceFragment();

                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("map", locationList);
                bundle1.putInt("count1", count);
                openPlaceFragment.setArguments(bundle1);
                return openPlaceFragment;

            case 1:
                RouteViewFragment routeViewFragment = new RouteViewFragment();

                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("mapCate", locationList);
                bundle3.putInt("count3", count);

                routeViewFragment.setArguments(bundle3);
                return routeViewFragment;

            // Any position other than 0 or 1, which with a count of 3 means position 2, gives the
            // group page. OpenGroupFragment.initialize reads back "groups" and "count2".
            default:
                OpenGroupFragment openGroupFragment =  new OpenGroupFragment();

                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("groups", groupByAddress);
                bundle2.putInt("count2", count);
                Log.d("switch", "getItem: "+groupByAddress.toString());
                openGroupFragment.setArguments(bundle2);
                return openGroupFragment;
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the cases in getItem.
        return 3;
    }
}
