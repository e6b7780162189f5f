/*
 * A subscription package with its id, amount, description and duration, plus a flag for the picked
 * row. The duration has only a setter, so only the id, amount, description and the flag can be
 * read back.
 */
package com.calravo.peep.entity.paymentData;

/**
 * A subscription package as the package lists show it; isSelected marks the row that is picked.
 */
public class PackageItem {
    private Integer subscriptionID;
    private Double amount;
    private String description;
    private Integer subscriptionDuration;
    /**
     * Public and primitive, so it starts false and can be read directly. setSelected writes this
     * same field.
     */
    public boolean isSelected;

    public Integer getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(Integer subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubscriptionDuration(Integer subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
