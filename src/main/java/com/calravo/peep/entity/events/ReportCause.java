/*
 * Serializable Gson record pairing a cause text with a selection flag.
 */
package com.calravo.peep.entity.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportCause implements Serializable {

    @SerializedName("cause")
    @Expose
    private String cause;

    /**
     * Boxed Boolean: null when the key is absent, so unboxing it for a selection check can throw
     * NullPointerException.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
