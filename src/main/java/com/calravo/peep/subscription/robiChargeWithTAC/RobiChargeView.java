/*
 * Screen contract: loading around the charge request, then success or failure.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

public interface RobiChargeView {

    public void startLoading();

    public void stopLoading();

    public void chargingSuccess();

    public void chargingFailed();
}
