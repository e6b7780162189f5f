/*
 * Fetches camera screenshots for a user token and a list of camera ids through the shared Apollo
 * client. Each reply item becomes a Screenshot entity, and the list goes to the SnapInterface
 * given at construction. The isRefresh flag only decides which pair of callbacks is used: load
 * success and failure, or refresh success and failure. forceUpdate is passed to the server
 * unchanged.
 */
package com.calravo.peep.snap;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.calravo.peep.MyApolloClient;
import com.calravo.peep.QueryImageQuery;
import com.calravo.peep.entity.screenshot.Screenshot;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ModelSnap {

    private SnapInterface modelInterface;

    ModelSnap(SnapInterface snapInterface) {
        this.modelInterface = snapInterface;

    }
    /**
     * Returns at once, and the outcome arrives later through modelInterface. A reply with an empty
     * screenshots list still counts as success and delivers an empty list.
     */
    public void getSnapList(String userToken,
                            List<Integer> cameraIdss,
                            boolean isRefresh,boolean forceUpdate) {
        try {
            MyApolloClient.getMyApolloClient().query(QueryImageQuery
                    .builder()
                    .toekn(userToken)
                    .cameraIdss(cameraIdss)
                    .forceUpdates(forceUpdate)
                    .build()).enqueue(new ApolloCall.Callback<QueryImageQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<QueryImageQuery.Data> response) {

                    ArrayList<Screenshot> screenshots = new ArrayList<>();
                    // No data (e.g. a refused token) takes the failure path.
                    if (response.data() == null || response.data().getScreenCaptures() == null) {
                        // The exception message is never read, because onFailure looks only at
                        // isRefresh.
                        onFailure(new ApolloException("no data"));
                        return;
                    }

                    // Only id, title and URL are copied from each reply item, in server order.
                    for (int i = 0; i < response.data().getScreenCaptures().screenshots().size(); i++) {
                        QueryImageQuery.Screenshot screenshot = response.data().getScreenCaptures().screenshots().get(i);
                        Screenshot item = new Screenshot();
                        item.setCameraId(screenshot.cameraId());
                        item.setCameraTitle(screenshot.cameraTitle());
                        item.setUrl(screenshot.url());
                        screenshots.add(item);

                    }

                    if(!isRefresh){
                        modelInterface.onSnapLoadSuccess(screenshots);
                    }else{
                        modelInterface.onRefreshSuccess(screenshots);
                    }


                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    if(!isRefresh){
                        // The load-failure callback always receives an empty message.
                        modelInterface.onLoadFailed("");
                    }else{
                        modelInterface.onRefreshFailed();
                    }
                }
            });
        } catch (Exception e) {
            // This runs only if building or enqueueing the query throws. No callback on
            // modelInterface fires in that case.
            Log.d("SnapActivity", "getLocationList: ");
        }
    }
}
