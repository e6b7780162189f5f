/*
 * Gson maps the JSON keys groupName and groupItem onto a group name and a list of GroupItem
 * entries, and @Expose lets a Gson built to require that annotation still include both fields.
 */
package com.calravo.peep.entity.groupByAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupByAddress {
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("groupItem")
    @Expose
    private ArrayList<GroupItem> groupItemArrayList = null;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<GroupItem> getGroupItemArrayList() {
        return groupItemArrayList;
    }

    public void setGroupItemArrayList(ArrayList<GroupItem> groupItemArrayList) {
        this.groupItemArrayList = groupItemArrayList;
    }

}
