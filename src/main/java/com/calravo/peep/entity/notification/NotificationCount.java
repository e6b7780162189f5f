/*
 * Gson maps the JSON key counter onto this int, which stays 0 when the key is absent.
 */
package com.calravo.peep.entity.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCount {
    @SerializedName("counter")
    @Expose
    public int counter;

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

}
