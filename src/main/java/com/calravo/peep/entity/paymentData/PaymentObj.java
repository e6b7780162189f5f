package com.calravo.peep.entity.paymentData;

/**
 * The payment page that the server gives for the generic payment screen.
 */
public class PaymentObj {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
