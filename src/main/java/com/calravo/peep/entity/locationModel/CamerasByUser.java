/*
 * An open camera read from JSON by Gson that also serves as a floating-search suggestion, with
 * getBody giving the shown text. The Parcelable methods required by SearchSuggestion write the
 * whole object as one Java-serialized value and read it back the same way. Because of that, every
 * field, including each Group, must stay Serializable.
 */
package com.calravo.peep.entity.locationModel;

import android.os.Parcel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An open camera; it is also the suggestion that the camera search shows, by its name.
 */
public class CamerasByUser implements Serializable, SearchSuggestion {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lon")
    @Expose
    private Double lon;

    @SerializedName("groups")
    @Expose
    private List<Group> groups;

    /**
     * Unlike GroupItem, this has no default, so it stays null when isSelected is absent.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean selected;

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

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getBody() {
        // The suggestion text is the camera name; a null name gives a null body.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object, with its groups, goes into the parcel as a single serialized value. A
        // CamerasMyPlace comes back as a CamerasMyPlace.
        dest.writeSerializable(this);
    }

    public static final Creator<CamerasByUser> CREATOR = new Creator<CamerasByUser>() {
        @Override
        public CamerasByUser createFromParcel(Parcel source) {
            // readSerializable returns the object's own runtime class, and the cast only requires
            // that it be a CamerasByUser.
            return (CamerasByUser) source.readSerializable();
        }

        @Override
        public CamerasByUser[] newArray(int size) {
            // The returned array holds only nulls, as Parcelable expects.
            return new CamerasByUser[size];
        }
    };
}
