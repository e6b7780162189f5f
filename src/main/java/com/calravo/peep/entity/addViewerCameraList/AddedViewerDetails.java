package com.calravo.peep.entity.addViewerCameraList;

/**
 * An existing viewer shown as a chip on the add-viewer screen: its name and phone, and whether the chip is picked.
 */
public class AddedViewerDetails {
    private String name;
    private String phone;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
