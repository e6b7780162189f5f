/*
 * Fetches the stored user's last active payment log and copies the final entry of the returned
 * list into a TransactionLogData for the LastPaymentLog listener. Credentials are read from shared
 * preferences at construction, and a progress dialog covers the request. A network failure is
 * reported separately from a response that cannot be read.
 */
package com.calravo.peep.subscription.checkSubscription;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetUserLastActivePaymentLogQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.paymentData.TransactionLogData;

public class GetActivePaymentLog {
    private Context mContext;
    private ProgressDialog progressDialog;
    private LastPaymentLog lastPaymentLog;

    private String userToken;
    private int userId;

    public GetActivePaymentLog(Context mContext, LastPaymentLog lastPaymentLog1){
        this.mContext = mContext;
        this.lastPaymentLog = lastPaymentLog1;
        initPrefs();
    }

    /**
     * Reads the credentials once per instance; missing keys fall back to the defaults given here.
     */
    private void initPrefs(){
        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(mContext, KeyString.PREFERENCE_NAME);
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN,"");
        userId = sharedPreferenceManager.getIntValue(KeyString.KEY_ID,0);
    }
    /**
     * Each call creates and shows a fresh dialog, replacing the field; the result arrives
     * asynchronously through the listener.
     */
    public void getLastPaymentLog(){
        Log.d("CheckSubscriptionByUser", "checkTransactionLog: aise");
        progressDialog = Util.createProgressDialog(mContext);
        progressDialog.show();
        MyApolloClient.getMyApolloClient().query(
                GetUserLastActivePaymentLogQuery.builder()
                        .token(userToken)
                        .userId(userId)
                        .build()
        ).enqueue(new ApolloCall.Callback<GetUserLastActivePaymentLogQuery.Data>() {
            @Override
            public void onResponse(Response<GetUserLastActivePaymentLogQuery.Data> response) {
                // Closed before parsing, so every response path, including the catch, leaves no
                // dialog on screen.
                progressDialog.dismiss();
                Log.d("CheckSubscriptionByUser", "onResponse: " + response);
                // Only the last element, at index size minus one, is used: with three entries each
                // field is read from index 2. An empty list makes that index -1 and throws, and a
                // null data object throws too; both end in lastPaymentLogLoadFailed.
                try {
                    TransactionLogData transactionLogData = new TransactionLogData();
                    // The entry's TxId is stored in the AocTransId field of the result object.
                    transactionLogData.setAocTransId(response
                            .data().getUserLastActivePaymentLog()
                            .get(response.data().getUserLastActivePaymentLog().size()-1)
                            .TxId()
                    );
                    transactionLogData.setUserId(response
                            .data().getUserLastActivePaymentLog()
                            .get(response.data().getUserLastActivePaymentLog().size()-1)
                            .userId()
                    );
                    transactionLogData.setPackageId(response
                            .data().getUserLastActivePaymentLog()
                            .get(response.data().getUserLastActivePaymentLog().size()-1)
                            .packageId()
                    );
                    transactionLogData.setPhoneNumber(response
                            .data().getUserLastActivePaymentLog()
                            .get(response.data().getUserLastActivePaymentLog().size()-1)
                            .phoneNo()
                    );
                    transactionLogData.setSubscription(
                            response.
                                data().getUserLastActivePaymentLog()
                                .get(response.data().getUserLastActivePaymentLog().size()-1)
                                .isSubscription()
                    );
                    transactionLogData.setExpiryDate(
                            response.
                                data().getUserLastActivePaymentLog()
                                .get(response.data().getUserLastActivePaymentLog().size()-1)
                                .expiryDate()
                    );

                    // Reached only after all six reads succeed, so the listener never gets a
                    // partly copied object.
                    lastPaymentLog.lastPaymentLogLoadSuccess(transactionLogData);
                }catch (Exception e){
                    lastPaymentLog.lastPaymentLogLoadFailed();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Only transport-level failures map to noInternet; a response without data goes to
                // lastPaymentLogLoadFailed instead.
                progressDialog.dismiss();
             lastPaymentLog.noInternet();
            }
        });
    }
}
