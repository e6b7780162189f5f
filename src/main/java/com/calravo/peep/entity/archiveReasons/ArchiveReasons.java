package com.calravo.peep.entity.archiveReasons;

/**
 * A reason offered for watching an archive, and whether it is ticked.
 */
public class ArchiveReasons {
    private String reason;
    private Boolean selected;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
