/*
 * Fetches subscription packages over GraphQL with the user's token, turns each returned entry into
 * a PackageItem and reports the result to its PackageModelInterface. The two request methods share
 * one shape: callPackageListApi runs GetRobiPackageQuery and callSSLPackageListApi runs
 * GetSSLPackagesQuery, and both copy subscription ID, amount, description and duration the same
 * way. Each returns at once; the outcome arrives later through enqueue's callback as
 * packageListLoadSuccess or packageListLoadFailed. In a non-empty result only the first item is
 * marked selected.
 */
package com.calravo.peep.subscription.robiSubscription;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.GetRobiPackageQuery;
import com.calravo.peep.GetSSLPackagesQuery;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.entity.paymentData.PackageItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

class PackageModel {

    /**
     * Receives the results of both queries; fixed at construction.
     */
    private PackageModelInterface packageModelInterface;

    PackageModel(PackageModelInterface packageModelInterface) {
        this.packageModelInterface = packageModelInterface;
    }

    void callPackageListApi(final String token) {
        MyApolloClient.getMyApolloClient().query(
                GetRobiPackageQuery.builder()
                        .token(token)
                        .build())
                .enqueue(new ApolloCall.Callback<GetRobiPackageQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetRobiPackageQuery.Data> responseData) {
                        Log.d("packageModel", "onResponse: "+responseData);
                        // Any exception thrown while reading or mapping the response, such as a
                        // null list, ends in packageListLoadFailed instead of escaping the
                        // callback.
                        try {
                            List<PackageItem> packageItemList = new ArrayList<>();

                            PackageItem packageItem = null;
                            List<GetRobiPackageQuery.GetRobiPackage> robiPackageList =
                                    responseData.data().getRobiPackages();

                            // An empty package list skips the loop and still reports success with
                            // an empty list; the caller decides how to treat it.
                            for (int i=0;i<robiPackageList.size(); i++){
                                packageItem = new PackageItem();
                                packageItem.setSubscriptionID(robiPackageList.get(i).subscriptionID());
                                packageItem.setAmount(robiPackageList.get(i).amount());
                                packageItem.setDescription(robiPackageList.get(i).description());
                                packageItem.setSubscriptionDuration(robiPackageList.get(i).subscriptionDuration());

                                //Selecting first one of the list by default
                                if(i==0){
                                    packageItem.setSelected(true);
                                }else {
                                    // Every other item is set false explicitly, so three entries
                                    // end up true, false, false and index 0 is the only selected
                                    // item.
                                    packageItem.setSelected(false);
                                }

                                packageItemList.add(packageItem);
                            }

                            // Called only after the loop has built the whole list, so the listener
                            // never sees a partial list.
                            packageModelInterface.packageListLoadSuccess(packageItemList);
                        }catch (Exception ex){
                            packageModelInterface.packageListLoadFailed();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // Transport and network errors from Apollo report the same failure as a
                        // bad response, so the caller cannot tell the two apart.
                        packageModelInterface.packageListLoadFailed();
                    }
                });

    }

    /**
     * Same flow as callPackageListApi against GetSSLPackagesQuery; keep the mapping and default
     * selection of the two in step.
     */
    public void callSSLPackageListApi(final String token) {
        MyApolloClient.getMyApolloClient().query(
                GetSSLPackagesQuery.builder()
                        .token(token)
                        .build())
                .enqueue(new ApolloCall.Callback<GetSSLPackagesQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetSSLPackagesQuery.Data> responseData) {
                        Log.d("packageModel", "onResponse: "+responseData);
                        // Same handling as above: any exception while mapping reports failure.
                        try {
                            List<PackageItem> packageItemList = new ArrayList<>();

                            PackageItem packageItem = null;
                            List<GetSSLPackagesQuery.GetSSLPackage> sslPackageList =
                                    responseData.data().getSSLPackages();

                            for (int i=0;i<sslPackageList.size(); i++){
                                packageItem = new PackageItem();
                                packageItem.setSubscriptionID(sslPackageList.get(i).subscriptionID());
                                packageItem.setAmount(sslPackageList.get(i).amount());
                                packageItem.setDescription(sslPackageList.get(i).description());
                                packageItem.setSubscriptionDuration(sslPackageList.get(i).subscriptionDuration());

                                //Selecting first one of the list by default
                                if(i==0){
                                    packageItem.setSelected(true);
                                }else {
                                    packageItem.setSelected(false);
                                }

                                packageItemList.add(packageItem);
                            }

                            packageModelInterface.packageListLoadSuccess(packageItemList);
                        }catch (Exception ex){
                            packageModelInterface.packageListLoadFailed();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        packageModelInterface.packageListLoadFailed();
                    }
                });

    }
}
