/*
 * Mediates between RobiChargeView and RobiChargeModel: chargeWithTac shows loading and starts the
 * query, and each model callback hides loading before telling the view the outcome.
 */
package com.calravo.peep.subscription.robiChargeWithTAC;

public class RobiChargePresenter implements RobiChargeInterface{

    private RobiChargeView robiChargeView;
    private RobiChargeModel robiChargeModel;

    /**
     * Package-private, so the activity in this package creates it; registering this as the model's
     * listener wires up the callbacks below.
     */
    RobiChargePresenter(RobiChargeView robiChargeView){

        this.robiChargeView = robiChargeView;
        robiChargeModel = new RobiChargeModel(this);
    }

    //in this section we pass the transaction id and pin and get the success or failed trans
    public void chargeWithTac(String transId,String numberToCharge,String tac,String userToken,int ptpPackageNo){

        robiChargeView.startLoading();
        robiChargeModel.callRobiChargeApi(transId,numberToCharge,tac,userToken,ptpPackageNo);
    }

    @Override
    public void chargeSuccess() {

        robiChargeView.stopLoading();
        robiChargeView.chargingSuccess();
    }

    @Override
    public void chargeFailed() {

        robiChargeView.stopLoading();
        robiChargeView.chargingFailed();
    }
}
