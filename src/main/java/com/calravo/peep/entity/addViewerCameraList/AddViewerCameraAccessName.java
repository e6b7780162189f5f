package com.calravo.peep.entity.addViewerCameraList;

/**
 * A viewer of a camera: the name the owner gave, the phone or e-mail the PIN was made for (userRef), whether the owner
 * paused the viewer, and whether it is ticked on the screen.
 */
public class AddViewerCameraAccessName {
    private String name;
    private String userRef;
    private Boolean paused;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserRef() {
        return userRef;
    }

    public void setUserRef(String userRef) {
        this.userRef = userRef;
    }

    public Boolean getPaused() {
        return paused;
    }

    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
