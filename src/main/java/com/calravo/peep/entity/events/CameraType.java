package com.calravo.peep.entity.events;

/**
 * A source an event can be created from ("MY CAMERA", "MY MOBILE", ...) and whether it is picked.
 */
public class CameraType {

    private String text;

    private Boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
