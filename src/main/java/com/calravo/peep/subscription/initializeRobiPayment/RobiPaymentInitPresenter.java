/*
 * Connects a RobiPaymentInitView to the model: it shows loading and starts the query, and on
 * either callback it hides loading before passing the result on to the view.
 */
package com.calravo.peep.subscription.initializeRobiPayment;

public class RobiPaymentInitPresenter implements RobiPaymentInitInterface{

    private RobiPaymentInitModel robiPaymentInitModel;
    private RobiPaymentInitView robiPaymentInitView;

    public RobiPaymentInitPresenter(RobiPaymentInitView view){
        this.robiPaymentInitView = view;
        // Passing this makes the presenter the model's listener, so results come back through the
        // two overrides below.
        this.robiPaymentInitModel = new RobiPaymentInitModel(this);
    }

    public void initializeRobiPayment(String token, String robiNumber, int ptpNumber) {

        robiPaymentInitView.startPaymentInitLoading();
        robiPaymentInitModel.callRobiPaymentInitApiForAOC(ptpNumber,robiNumber,token);
    }

    @Override
    public void robiPaymentInitSuccess(String transId) {

        robiPaymentInitView.stopPaymentInitLoading();
        robiPaymentInitView.robiPaymentInitSuccess(transId);
    }

    @Override
    public void robiPaymentInitFailed() {
        robiPaymentInitView.stopPaymentInitLoading();
        robiPaymentInitView.robiPaymentInitFailed();
    }
}
