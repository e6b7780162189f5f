package com.calravo.peep.entity.events;

import java.io.Serializable;

/**
 * An event category and whether it is the picked one in a category list.
 */
public class CategoriesData implements Serializable {

    private String name;

    private Boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
