/*
 * Each ticked camera's id goes into the static cameraIds list, and this adapter counts the ticks
 * in cameraCount. The host is told through IsButtonVisibleGroup whenever that count changes. Both
 * getGroupView and getChildView read groupList, which is the list the constructor receives (not a
 * copy). filterData rebuilds groupList from the fixed originalList and then asks the list view to
 * redraw. The GroupItem objects are shared between the two lists, so a selection made while
 * filtered still shows once the filter is cleared.
 */
package com.calravo.peep.homePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calravo.peep.R;
import com.calravo.peep.entity.groupByAddress.GroupByAddress;
import com.calravo.peep.entity.groupByAddress.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The open cameras by group: a row per group and, under it, a row per camera with a check box. Ticking a camera
 * puts its id into the static cameraIds, which OpenGroupFragment reads for Snap and Stream, and shows the buttons
 * while cameraCount is above 0.
 */
public class ExpandableAdapterGroup extends BaseExpandableListAdapter {

    /**
     * Static, so every instance of this adapter shares it, and it outlives any one adapter.
     */
    static List<Integer> cameraIds = new ArrayList<>();
    /**
     * Adds one for each tick and takes one away for each untick made through this adapter,
     * starting from 0.
     */
    int cameraCount;
    private Context context;
    /** The fragment's list, filtered in place; originalList keeps every group. */
    private ArrayList<GroupByAddress> groupList;
    private ArrayList<GroupByAddress> originalList;
    private IsButtonVisibleGroup buttonVisible;

    ExpandableAdapterGroup(Context context, ArrayList<GroupByAddress> groupList, IsButtonVisibleGroup buttonVisible) {
        this.context = context;
        this.groupList = groupList;
        // A shallow copy that holds the same group objects: clearing and refilling groupList in
        // filterData leaves it whole.
        this.originalList = new ArrayList<>(groupList);
        this.buttonVisible = buttonVisible;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getGroupItemArrayList().size();
    }

    @Override
    public GroupByAddress getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public GroupItem getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getGroupItemArrayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every field of it is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
        }
        GroupByAddress group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_name)).setText(group.getGroupName());
        ((TextView) convertView.findViewById(R.id.group_count)).setText(String.valueOf(group.getGroupItemArrayList().size()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_child_row, parent, false);
        }
        GroupItem item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.camera_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.camera_address)).setText(item.getAddress());
        CheckBox checkBox = convertView.findViewById(R.id.group_camera_check);
        // Set from the item because a recycled row still shows the box state of the camera it
        // showed before.
        checkBox.setChecked(item.getSelected());
        // The same toggle serves the box and the whole row, so tapping either flips the item. For
        // example, two ticks make the count 2 and show the buttons, one untick leaves 1 and the
        // buttons stay, and a second untick makes 0 and hides them.
        View.OnClickListener toggle = v -> {
            item.setSelected(!item.getSelected());
            if (item.getSelected()) {
                cameraIds.add(item.getId());
                cameraCount++;
            } else {
                cameraIds.remove(item.getId());
                cameraCount--;
            }
            if (cameraCount > 0) {
                buttonVisible.buttonVisible();
            } else {
                buttonVisible.buttonHide();
            }
            // Rebinds every row from the items, so the box matches the item even when the row, not
            // the box, was tapped.
            notifyDataSetChanged();
        };
        checkBox.setOnClickListener(toggle);
        convertView.setOnClickListener(toggle);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** Keeps the cameras whose name or address contains the text (any case), and the groups that have one. */
    public void filterData(String query) {
        // Both sides are lowercased, so "MAIN" matches "Main Gate". A null query throws here.
        query = query.toLowerCase();
        groupList.clear();
        // An empty query brings back every group with all its cameras.
        if (query.isEmpty()) {
            groupList.addAll(originalList);
        } else {
            for (GroupByAddress group : originalList) {
                ArrayList<GroupItem> found = new ArrayList<>();
                for (GroupItem item : group.getGroupItemArrayList()) {
                    if (item.getName().toLowerCase().contains(query) || item.getAddress().toLowerCase().contains(query)) {
                        found.add(item);
                    }
                }
                // A group with no match is dropped. A kept group is a new object, but it holds the
                // original items, so their selection marks carry over.
                if (found.size() > 0) {
                    GroupByAddress filtered = new GroupByAddress();
                    filtered.setGroupName(group.getGroupName());
                    filtered.setGroupItemArrayList(found);
                    groupList.add(filtered);
                }
            }
        }
        notifyDataSetChanged();
    }
}
