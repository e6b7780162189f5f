/*
 * An invitation to cameras, holding its text, the sender's name and phone, the PIN and a read
 * flag, each with a getter and setter.
 */
package com.calravo.peep.entity.notification;

/**
 * A notification of the user: an invitation to cameras, with its sender and PIN.
 */
public class NotificationItem {
    private String text;
    private String senderName;
    private String senderPhone;
    private String pin;
    /**
     * A boxed Boolean that is null until set, so unboxing it before a value is set throws
     * NullPointerException.
     */
    private Boolean read;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }
}
