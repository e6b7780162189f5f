/*
 * Presenter for the payment screen. It shows the loading dialog and starts the model request. On
 * either result it dismisses the dialog before passing the outcome to the view.
 */
package com.calravo.peep.payment;

import com.calravo.peep.entity.paymentData.PaymentObj;

public class PaymentPresent implements PaymentInterface {
    private PaymentModel model;
    private ViewPayment view;



    PaymentPresent(ViewPayment  view ) {

      this.view=view;
        model= new PaymentModel(this);

    }

    public void initializePayment(String token) {
        // Shown before the request is enqueued, so stopLoading always has a dialog to dismiss.
        view.startLoading();
          model.paymentInitialization(token);

    }

    @Override
    public void showSuccess(PaymentObj paymentObj) {
        view.stopLoading();
        view.showSuccess(paymentObj);
    }

    @Override
    public void showFailed() {
        view.stopLoading();
        view.showFailed();

    }
}
