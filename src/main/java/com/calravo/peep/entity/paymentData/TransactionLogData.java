package com.calravo.peep.entity.paymentData;

/**
 * One payment log of the user as the subscription screen reads it; the fields are boxed because the server may send
 * null.
 */
public class TransactionLogData {
    private String aocTransId;
    private Integer userId;
    private Integer packageId;
    private String phoneNumber;
    private Boolean subscription;
    private String expiryDate;

    public void setAocTransId(String aocTransId) {
        this.aocTransId = aocTransId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSubscription(Boolean subscription) {
        this.subscription = subscription;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
