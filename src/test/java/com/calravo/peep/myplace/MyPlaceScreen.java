package com.calravo.peep.myplace;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calravo.peep.Backend;
import com.calravo.peep.R;
import com.calravo.peep.homePage.MainActivity;
import com.calravo.peep.server.Store;
import com.luseen.spacenavigation.SpaceNavigationView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** My Place as the bar of MainActivity opens it, for a signed-in user; its pages laid out on a phone-sized screen. */
public class MyPlaceScreen {

    final MainActivity main;

    /** Signs the user in, opens My Place from the bar and waits for its tabs (or its empty view). */
    MyPlaceScreen(String email) {
        Backend.signIn(RuntimeEnvironment.getApplication(), email);
        main = Backend.openHome(false);
        ((SpaceNavigationView) main.findViewById(R.id.space)).changeCurrentItem(1);
        Backend.waitUntil("My Place", () -> {
            layout();
            ViewPager pager = main.findViewById(R.id.my_place_pager);
            return pager != null && pager.getAdapter() != null || main.findViewById(R.id.textErrorNoCam).isShown();
        });
        layout();
    }

    void layout() {
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Backend.idle();
    }

    /** The shown page of the pager. */
    View page() {
        return page(((ViewPager) main.findViewById(R.id.my_place_pager)).getCurrentItem());
    }

    View page(int position) {
        ViewPager pager = main.findViewById(R.id.my_place_pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    void tab(int position) {
        ((ViewPager) main.findViewById(R.id.my_place_pager)).setCurrentItem(position, false);
        layout();
    }

    /** A grid of the shown page, once it has its cameras. */
    RecyclerView grid(int id) {
        RecyclerView grid = page().findViewById(id);
        Backend.waitUntil("the grid", () -> {
            layout();
            return grid.getAdapter() != null;
        });
        return grid;
    }

    List<String> titles(RecyclerView grid) {
        layout();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textViewTitle))
                    .getText().toString());
        }
        return titles;
    }

    /** The picture of a camera's tile, which selects it. */
    View tile(RecyclerView grid, String title) {
        layout();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.textViewTitle)).getText().toString().equals(title)) {
                return row.findViewById(R.id.snapImageItem);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The cameras under "Requested" in the Private tab: those shared with the user. */
    List<String> requested() {
        if (main.findViewById(R.id.textErrorNoCam).isShown()) return new ArrayList<>();
        tab(1);
        RecyclerView grid = grid(R.id.snap_rv_private);
        return page().findViewById(R.id.textReqCamera).isShown() ? titles(grid) : new ArrayList<>();
    }

    /** Makes the user a viewer of the camera, as a redeemed PIN does; gives the viewer. */
    public static Store.Viewer share(Store.Camera camera, Store.User user) {
        Store.Viewer viewer = new Store.Viewer();
        viewer.userId = user.id;
        viewer.name = user.firstName;
        viewer.userRef = user.phone;
        synchronized (Backend.server().store) {
            camera.viewers.add(viewer);
        }
        return viewer;
    }
}
