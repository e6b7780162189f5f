/*
 * Callback contract the charge model uses to report a charge outcome.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

public interface RobiChargeInterface {

    public void chargeSuccess();

    public void chargeFailed();
}
