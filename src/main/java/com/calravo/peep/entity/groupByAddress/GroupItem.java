/*
 * One camera in a group of open cameras, read from JSON by Gson: its id, name, address and a tick
 * flag. It is Serializable so it can be put into an Intent or Bundle.
 */
package com.calravo.peep.entity.groupByAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One camera in a group of the open cameras: its id, name and address, and whether it is ticked.
 */
public class GroupItem implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Starts as false, so a fresh object, or JSON without isSelected, is unticked and not null.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean selected = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
