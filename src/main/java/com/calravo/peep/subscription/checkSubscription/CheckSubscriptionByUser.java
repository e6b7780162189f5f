/*
 * Asks the server for the stored user's full payment log and sorts the user into one state. The
 * states are: an entry flagged as a subscription, reported with its expiry date; entries present
 * but none flagged; no entries at all; or an error. The token and user id come from shared
 * preferences when the object is built, and a progress dialog is shown while the request runs.
 */
package com.calravo.peep.subscription.checkSubscription;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetUserEveryPaymentLogQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;

public class CheckSubscriptionByUser {
    private Context mContext;
    private ProgressDialog progressDialog;
    private SubscriptionCheckResult subscriptionCheckResult;

    private String userToken;
    private int userId;

    public CheckSubscriptionByUser(Context mContext, SubscriptionCheckResult subscriptionCheckResult1){
        this.mContext = mContext;
        this.subscriptionCheckResult = subscriptionCheckResult1;
        initPrefs();
    }

    /**
     * Reads the credentials once, so an instance keeps using them even if the stored values change
     * later; missing keys fall back to the defaults given here.
     */
    private void initPrefs(){
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN,"");
        userId = sharedPreferenceManager.getIntValue(KeyString.KEY_ID,0);
    }
    /**
     * Shows a new progress dialog on each call and returns before the answer arrives; the outcome
     * is delivered only through the SubscriptionCheckResult callbacks.
     */
    public void checkTransactionLog(){
        Log.d("CheckSubscriptionByUser", "checkTransactionLog: aise");
        progressDialog = Util.createProgressDialog(mContext);
        progressDialog.show();
        MyApolloClient.getMyApolloClient().query(
                GetUserEveryPaymentLogQuery.builder()
                .token(userToken)
                .userId(userId)
                .build()
        ).enqueue(new ApolloCall.Callback<GetUserEveryPaymentLogQuery.Data>() {
            @Override
            public void onResponse(Response<GetUserEveryPaymentLogQuery.Data> response) {
                // Dismissed before any parsing, so the dialog closes on every response path,
                // including the exception path.
                progressDialog.dismiss();
                Log.d("CheckSubscriptionByUser", "onResponse: " + response);
                // A response without data, or any other failure while reading it, throws here and
                // is reported as subscriptionCheckError, the same outcome as a network failure.
                try {
                    if (response.data().getUserEveryPaymentLog().size() > 0){
                        boolean isSubscribedUser = false;
                        String expiryDate = "";
                        // Scans every entry without stopping early, so when several are flagged
                        // the expiry date of the last one in list order wins; for example, flags
                        // false, true, true report the third entry's date.
                        for (int i = 0; i < response.data().getUserEveryPaymentLog().size(); i++){
                            if(response.data()
                                    .getUserEveryPaymentLog()
                                    .get(i)
                                    .isSubscription()){
                                expiryDate = response.data().getUserEveryPaymentLog().get(i).expiryDate();
                                isSubscribedUser = true;
                            }
                        }
                        // An entry flagged as a subscription gives subscribedUser; a non-empty
                        // list with no flagged entry gives previouslySubscribed.
                        if(isSubscribedUser){
                            subscriptionCheckResult.subscribedUser(expiryDate);
                        }
                        else {
                            subscriptionCheckResult.previouslySubscribed();
                        }
                    }else {
                        subscriptionCheckResult.usSubscribedUser();
                    }
                }catch (Exception e){
                    subscriptionCheckResult.subscriptionCheckError();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                progressDialog.dismiss();
                subscriptionCheckResult.subscriptionCheckError();
            }
        });
    }
}
