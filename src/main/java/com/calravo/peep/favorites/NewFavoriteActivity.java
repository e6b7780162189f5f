/*
 * Shows the user's favourite cameras, lets them add or remove favourites, and opens the selected
 * ones on the snap or stream screen. On create it binds views, reads the user id, token and
 * subscription data from shared preferences, then asks PresentFavorite for the camera list. The
 * presenter answers through the ViewFavorite methods, which split the cameras into favourites and
 * candidates and rebuild the list. Every add or remove result fetches the list again. Snap and
 * stream use a free-trial count first, then an offline subscription check, then an online check
 * whose SubscriptionCheckResult callbacks pick the page or dialog.
 */
package com.calravo.peep.favorites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.favoritesData.FavoritesData;
import com.calravo.peep.entity.locationModel.CamerasByUser;
import com.calravo.peep.snap.SnapActivity;
import com.calravo.peep.stream.StreamActivity;
import com.calravo.peep.subscription.SubscriptionActivity;
import com.calravo.peep.subscription.checkSubscription.CheckSubscriptionByUser;
import com.calravo.peep.subscription.checkSubscription.SubscriptionCheckResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewFavoriteActivity extends AppCompatActivity implements ViewFavorite, SubscriptionCheckResult {
    @BindView(R.id.favorite_recycler)
    RecyclerView favorite_recycler;
    @BindView(R.id.con_fav_offline)
    ConstraintLayout con_fav_offline;
    @BindView(R.id.con_fav_empty)
    ConstraintLayout con_fav_empty;
    @BindView(R.id.snapFav)
    Button snap_fav;
    @BindView(R.id.streamFav)
    Button stream_fav;
    @BindView(R.id.select_all)
    TextView select_all;

    /**
     * Created again on each successful load by setUpRecycler, so it is null until the first
     * non-empty list arrives.
     */
    private FavoriteAdapter favoriteAdapter;
    /**
     * Cameras in a group named "Favorite", shown in the main list; getFavCamList replaces it on
     * every load.
     */
    private List<FavoritesData> favCameraLists=new ArrayList<>();
    /**
     * Cameras in no "Favorite" group; the add dialogs are built from it, and it is rebuilt on
     * every load.
     */
    private List<FavoritesData> notFavCamList=new ArrayList<>();
    private PresentFavorite presentFavorite;
    private int userId;
    private String userToken;
    String fav_activity_title,ask_for_camera_select;
    //subscription check
    private Boolean isSubscribedPrefs;
    private CheckSubscriptionByUser checkSubscriptionByUser;
    /**
     * Camera id string to selected flag, refilled in place by getCameraSelectionMap and sent to
     * the snap or stream page as an intent extra.
     */
    private HashMap<String,Boolean> cameraSelectionMap=new HashMap<>();
    private SharedPreferenceManager preferenceManager;
    /**
     * Set by snapPressed or streamPressed before any subscription check starts, so the
     * asynchronous subscription callbacks know which page to open.
     */
    private Boolean isSnapButtonPressed;
    private String subscriptionExpiryDate;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind also loads fav_activity_title, which
        // setFavoriteActionBar shows; initPrefs and init must both run before the first fetch,
        // which needs userId, userToken and presentFavorite.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_favorite);
        ButterKnife.bind(this);
        setFavoriteActionBar();
        initPrefs();
        init();
        callCameraByUserApi();
    }

    private void callCameraByUserApi() {
        // The presenter reports back through showCameraList or showError, and brackets the work
        // with startLoading and stopLoading.
        presentFavorite.getFavCameraList(userId,userToken,true);
    }

    /**
     * Shows the list and its buttons and hides the empty panel, then attaches a new adapter over
     * the current favCameraLists, so each reload starts with no camera selected.
     */
    private void setUpRecycler() {
        select_all.setVisibility(View.VISIBLE);
        favorite_recycler.setVisibility(View.VISIBLE);
        snap_fav.setVisibility(View.VISIBLE);
        stream_fav.setVisibility(View.VISIBLE);
        con_fav_empty.setVisibility(View.GONE);
        favorite_recycler.setHasFixedSize(false);
        favorite_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        favoriteAdapter = new FavoriteAdapter(this,favCameraLists);
        favorite_recycler.setAdapter(favoriteAdapter);

    }
    private void init() {
        checkSubscriptionByUser=new CheckSubscriptionByUser(this,this);
        presentFavorite=new PresentFavorite(this);
    }
    //set up actionBar
    private void setFavoriteActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title TextView is looked up by name inside the custom bar layout set just above, so
        // it only exists after setCustomView.
        TextView textTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textTitle.setText(fav_activity_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    private void initPrefs() {
        preferenceManager=new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        userId=preferenceManager.getIntValue(KeyString.KEY_ID,0);
        userToken=preferenceManager.getValue(KeyString.KEY_TOKEN,"");
        // The cached subscription flag and expiry are read once here;
        // Util.offlineSubscriptionCheck later uses these copies and not the values written by the
        // subscription callbacks.
        isSubscribedPrefs= preferenceManager.getValue(KeyString.IS_SUBSCRIBED,false);
        subscriptionExpiryDate=preferenceManager.getValue(KeyString.EXPIRY_DATE,"");
    }

    //select all camera
    @OnClick(R.id.select_all)
    public void selectAllPressed(){
        // Only the selected flag on each item changes; notifyDataSetChanged then redraws the rows
        // so the ticks appear.
        for (FavoritesData favoritesData:favCameraLists){
            favoritesData.setSelected(true);
        }
        runOnUiThread(()->{
            favoriteAdapter.notifyDataSetChanged();
        });
    }
    //take to snap page
    @OnClick(R.id.snapFav)
    public void snapPressed(){
            isSnapButtonPressed=true;
            // Captures the current ticks from the adapter before any check, so takeToSnapPage and
            // the later subscription callbacks send the same selection.
            cameraSelectionMap=getCameraSelectionMap();
            // The free-trial counter defaults to 3 when the preference was never written, so a new
            // user goes straight to the snap page while the count is above 0.
            int free_trial_snap=preferenceManager.getIntValue(KeyString.SNAP_FREE_TRIAL_NUMBER,3);
            Log.d("favorite","free_trial_snap: "+free_trial_snap);
            if (!Util.isCameraSelected(cameraSelectionMap)){
                Toast.makeText(this,ask_for_camera_select,Toast.LENGTH_SHORT).show();
                // subscription check
            }else {
                if (free_trial_snap > 0) {
                    takeToSnapPage();
                } else {
                    // A status of 1 opens the page at once. Any other value, 2 included, runs the
                    // online transaction-log check, whose result comes back through
                    // subscribedUser, usSubscribedUser, previouslySubscribed or
                    // subscriptionCheckError.
                    int subscriptionStatus=Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);
                    if (subscriptionStatus==2) {
                        checkSubscriptionByUser.checkTransactionLog();
                    }else if (subscriptionStatus==1){
                        // isSnapButtonPressed was set to true at the start of this method, so this
                        // branch opens the snap page.
                        if (isSnapButtonPressed){
                            takeToSnapPage();
                        }else {
                            takeToStreamPage();
                        }
                    }else {
                        checkSubscriptionByUser.checkTransactionLog();
                    }
                }
            }
    }
    //take to stream Page
    @OnClick(R.id.streamFav)
    public void streamPressed(){
            // Same flow as snapPressed, but it reads the stream free-trial counter and sets the
            // flag to false, so a status of 1 and the later subscribedUser callback open the
            // stream page.
            isSnapButtonPressed=false;
            cameraSelectionMap=getCameraSelectionMap();
            int free_trial_snap=preferenceManager.getIntValue(KeyString.STREAM_FREE_TRIAL_NUMBER,3);
            Log.d("favorite","free_trial_snap: "+free_trial_snap);
            if (!Util.isCameraSelected(cameraSelectionMap)){
                Toast.makeText(this,ask_for_camera_select,Toast.LENGTH_SHORT).show();
                // subscription check
            }else {
                if (free_trial_snap > 0) {
                    takeToStreamPage();
                } else {
                    int subscriptionStatus=Util.offlineSubscriptionCheck(isSubscribedPrefs, subscriptionExpiryDate);
                    if (subscriptionStatus==2) {
                        checkSubscriptionByUser.checkTransactionLog();
                    }else if (subscriptionStatus==1){
                        if (isSnapButtonPressed){
                            takeToSnapPage();
                        }else {
                            takeToStreamPage();
                        }
                    }else {
                        checkSubscriptionByUser.checkTransactionLog();
                    }
                }
            }
    }
    //add new item to favorite
    @OnClick(R.id.text_add_fav)
    public void addToFavPressed(){
        // Hides the empty-state panel before the dialog opens; if there is nothing to add, only
        // the toast shows and the panel stays hidden until the next load.
        con_fav_empty.setVisibility(View.GONE);
        if (notFavCamList.size()>0) {
            addToFavCameraPopUp();
        }else {
            Toast.makeText(getApplicationContext(),"You have no  camera to add to favorite currently",Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.plus_fav)
    public void addIconPressed(){
        if (notFavCamList.size()>0) {
            addToFavCameraPopUp();
        }else {
            Toast.makeText(getApplicationContext(),"You have no  camera to add to favorite currently",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens a dialog listing the non-favourite cameras. Each row is a new FavoritesData with
     * selected set to false that wraps the same CamerasByUser, so ticks in the dialog never change
     * the main list's selection.
     */
    private void addToFavCameraPopUp() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_to_fav, null);
        Button btnAdd= dialogView.findViewById(R.id.btn_add_confirm);
        Button btnCancel = dialogView.findViewById(R.id.btn_add_cancel);
        RecyclerView recyclerView=dialogView.findViewById(R.id.recycler_add_list);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
        builder.setView(dialogView).setTitle(null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        List<FavoritesData> favoritesDataList=new ArrayList<>();
        for (FavoritesData favoritesData:notFavCamList){
            FavoritesData favoritesData1=new FavoritesData();
            favoritesData1.setSelected(false);
            favoritesData1.setCamerasByUser(favoritesData.getCamerasByUser());
            favoritesDataList.add(favoritesData1);
        }
        AddRemoveFavCamListAdapter addRemoveFavCamListAdapter=new AddRemoveFavCamListAdapter(this, favoritesDataList);
        recyclerView.setAdapter(addRemoveFavCamListAdapter);
        btnAdd.setOnClickListener(v -> {
            int cameraId=0;
            // Reads the adapter's static favoritesDataList. When several rows are ticked, the last
            // ticked one in list order wins, and only that camera id is sent.
            for (FavoritesData favoritesData:AddRemoveFavCamListAdapter.favoritesDataList) {
                if (favoritesData.getSelected()) {
                    cameraId = favoritesData.getCamerasByUser().getId();
                }
            }
            //call api
            if (cameraId!=0){
                alertDialog.dismiss(); // dismiss dialog
                // The result arrives in addToFavSuccess or addToFavFailed, and both reload the
                // list.
                presentFavorite.addToFavorite(cameraId,userId,userToken);
            }else {
                Toast.makeText(getApplicationContext(),"Please a camera to add to favorite",Toast.LENGTH_SHORT).show();
            }
        });
    }
    @OnClick(R.id.minus_fav)
    public void removeIconPressed(){
        if (favCameraLists.size()>0) {
            removeFavCameraPopUp();
        }else {
            Toast.makeText(getApplicationContext(),"You have no favorite camera currently",Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.text_remove_fav)
    public void removeFromFavPressed(){
        if (favCameraLists.size()>0) {
            removeFavCameraPopUp();
        }else {
            Toast.makeText(getApplicationContext(),"You have no favorite camera currently",Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.try_again)
    public void tryAgainPressed(){
        // Hides the offline panel that showError showed, then fetches again; on a second failure
        // showError shows the panel once more.
        con_fav_offline.setVisibility(View.GONE);
        callCameraByUserApi();
    }
    @OnClick(R.id.add_text)
    public void add_text_pressed(){
        if (notFavCamList.size()>0) {
            addToFavCameraPopUp();
        }else {
            Toast.makeText(getApplicationContext(),"You have no  camera to add to favorite currently",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same as addToFavCameraPopUp but built from favCameraLists. Its confirm button sends the last
     * ticked camera to removeFromFavoriteList, and the result arrives in removeFavSuccess or
     * removeFavFailed.
     */
    private void removeFavCameraPopUp() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_remove_cam, null);
        Button btnRemove= dialogView.findViewById(R.id.btn_remove_confirm);
        Button btnCancel = dialogView.findViewById(R.id.btn_remove_cancel);
        RecyclerView recyclerView=dialogView.findViewById(R.id.recycler_remove_list);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
        builder.setView(dialogView).setTitle(null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<FavoritesData>favoritesDataList=new ArrayList<>();
        for (FavoritesData favoritesData:favCameraLists){
            FavoritesData favoritesData1=new FavoritesData();
            favoritesData1.setSelected(false);
            favoritesData1.setCamerasByUser(favoritesData.getCamerasByUser());
            favoritesDataList.add(favoritesData1);
        }
        AddRemoveFavCamListAdapter addRemoveFavCamListAdapter = new AddRemoveFavCamListAdapter(this, favoritesDataList);
        recyclerView.setAdapter(addRemoveFavCamListAdapter);

        btnRemove.setOnClickListener(v -> {
            int cameraId = 0;
            for (FavoritesData favoritesData : AddRemoveFavCamListAdapter.favoritesDataList) {
                if (favoritesData.getSelected()) {
                    cameraId = favoritesData.getCamerasByUser().getId();
                }
            }
            if (cameraId != 0) {
                alertDialog.dismiss(); // dismiss dialog
                presentFavorite.removeFromFavoriteList(cameraId,userId,userToken);
            } else {
                Toast.makeText(getApplicationContext(), "Please a camera to remove from favorite", Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Clears and refills the shared map from the adapter's static sameGroupCameraDetails, one
     * entry per camera. For example, cameras 7 (ticked) and 9 (not ticked) give {"7": true, "9":
     * false}. Util.isCameraSelected then decides whether anything was chosen.
     */
    private HashMap<String, Boolean> getCameraSelectionMap() {
        cameraSelectionMap.clear();
        for (int i=0;i<FavoriteAdapter.sameGroupCameraDetails.size();i++){
            if (FavoriteAdapter.sameGroupCameraDetails.get(i).getSelected()) {
                cameraSelectionMap.put(FavoriteAdapter.sameGroupCameraDetails.get(i).getCamerasByUser().getId().toString(), true);
            }else {
                cameraSelectionMap.put(FavoriteAdapter.sameGroupCameraDetails.get(i).getCamerasByUser().getId().toString(), false);
            }
        }
        return cameraSelectionMap;
    }
    private void showPreSubscriptionPopUp(){
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_ask_subscription, null);
        Button btn_sub= dialogView.findViewById(R.id.btn_sub);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView).setTitle(null);
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the dialog layout draw its own shape instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Opens SubscriptionActivity without closing the dialog first.
        btn_sub.setOnClickListener(v -> startActivity(new Intent(NewFavoriteActivity.this, SubscriptionActivity.class)));
    }
    private void showRenewSubscriptionPopUp(){
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_ask_renew_subscription, null);
        Button btn_sub= dialogView.findViewById(R.id.btn_sub);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView).setTitle(null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        btn_sub.setOnClickListener(v -> startActivity(new Intent(NewFavoriteActivity.this,SubscriptionActivity.class)));
    }
    @Override
    public void startLoading() {
        // Creates a new dialog on each call and overwrites the field, so stopLoading dismisses the
        // one from the latest startLoading.
        progressDialog= Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();

    }
    @Override
    public void showError(String error) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread, so the view changes are safe either way.
        runOnUiThread(()->{
            // Shows only the offline panel with its try-again action, and hides the list, the
            // action buttons, the select-all link and the empty panel. The error text passed in is
            // not shown.
            Toast.makeText(getApplicationContext(),"Error Loading favorite List.Try Again",Toast.LENGTH_SHORT).show();
            con_fav_offline.setVisibility(View.VISIBLE);
            favorite_recycler.setVisibility(View.GONE);
            snap_fav.setVisibility(View.GONE);
            stream_fav.setVisibility(View.GONE);
            con_fav_empty.setVisibility(View.GONE);
            select_all.setVisibility(View.GONE);
        });
    }

    @Override
    public void showCameraList(List<CamerasByUser> camerasByUserList) {
        // getFavCamList also replaces notFavCamList, so both lists match this response before the
        // UI thread reads them.
        favCameraLists=getFavCamList(camerasByUserList);
        runOnUiThread(()->{
            // An empty result hides the list and the action buttons and shows the empty panel,
            // whose add_text action opens the add dialog when there are candidates.
            if (favCameraLists.size()>0){
                setUpRecycler();
            }else {
                favorite_recycler.setVisibility(View.GONE);
                snap_fav.setVisibility(View.GONE);
                stream_fav.setVisibility(View.GONE);
                con_fav_empty.setVisibility(View.VISIBLE);
                select_all.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void removeFavSuccess() {
        runOnUiThread(()->{
            Toast.makeText(getApplicationContext(),"Camera removed from favorite successfully",Toast.LENGTH_SHORT).show();
            // Reloads on both success and failure, so the list always reflects the server after an
            // add or remove attempt.
            callCameraByUserApi();
        });
    }

    @Override
    public void removeFavFailed() {
        runOnUiThread(()->{
            Toast.makeText(getApplicationContext(),"Camera removed from favorite Failed..Please try again",Toast.LENGTH_SHORT).show();
            callCameraByUserApi();
        });
    }

    @Override
    public void addToFavSuccess() {
        runOnUiThread(()->{
            Toast.makeText(getApplicationContext(),"Camera added to favorite successfully",Toast.LENGTH_SHORT).show();
            callCameraByUserApi();
        });
    }

    @Override
    public void addToFavFailed() {
        runOnUiThread(()-> {
            Toast.makeText(getApplicationContext(),"Camera added to favorite Failed..Please try again",Toast.LENGTH_SHORT).show();
            callCameraByUserApi();
        });
    }

    /**
     * Sorts cameras by group. A group named exactly "Favorite" (case-sensitive) adds the camera
     * to the returned list. A camera with no such group goes to notFavCamList once, whatever its
     * other groups: one in ["Favorite", "Home"] is only a favourite, one in ["Home", "Work"] is
     * offered once.
     */
    private List<FavoritesData> getFavCamList(List<CamerasByUser> camerasByUsers) {
        List<FavoritesData> favoritesDataList=new ArrayList<>();
        notFavCamList=new ArrayList<>();
        for (int i=0;i<camerasByUsers.size();i++){
            CamerasByUser camerasByUser=camerasByUsers.get(i);
            if (camerasByUser.getGroups().size()>0) {
                // The favourite count before this camera's groups are scanned; comparing against
                // it on the last group tells whether this camera added a favourite. With groups
                // ["Work", "Favorite"], j = 0 is not the last group and j = 1 adds the favourite,
                // so nothing goes to notFavCamList.
                int favoritesBefore = favoritesDataList.size();
                for (int j = 0; j < camerasByUser.getGroups().size(); j++) {
                    if (camerasByUser.getGroups().get(j).getName().equals("Favorite")) {
                        FavoritesData favoritesData = new FavoritesData();
                        favoritesData.setCamerasByUser(camerasByUser);
                        favoritesData.setSelected(false);
                        favoritesDataList.add(favoritesData);
                    } else if (j == camerasByUser.getGroups().size() - 1 && favoritesDataList.size() == favoritesBefore) {
                        // The last group, and none of the camera's groups was "Favorite".
                        FavoritesData favoritesData = new FavoritesData();
                        favoritesData.setCamerasByUser(camerasByUser);
                        favoritesData.setSelected(false);
                        notFavCamList.add(favoritesData);
                    }
                }
            }else {
                FavoritesData favoritesData = new FavoritesData();
                favoritesData.setCamerasByUser(camerasByUser);
                favoritesData.setSelected(false);
                notFavCamList.add(favoritesData);
            }

        }
        return favoritesDataList;
    }
    //handle back button press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Both branches call onBackPressed, so the up arrow acts like the back key whether or
            // not a parent activity is declared.
            if (getParentActivityIntent() == null) {
                onBackPressed();
            } else {
                onBackPressed();
            }
            // Returning true marks the home item as handled, so the superclass does not process it
            // again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void takeToSnapPage() {
        Intent intent=new Intent(NewFavoriteActivity.this,SnapActivity.class);
        // HashMap is Serializable, so the whole selection map travels in the intent under
        // KeyString.CAMERA_ID.
        intent.putExtra(KeyString.CAMERA_ID,cameraSelectionMap);
        intent.putExtra("PreviousActivity","Open");
        startActivity(intent);
    }
    private void takeToStreamPage(){
        Intent intent=new Intent(NewFavoriteActivity.this,StreamActivity.class);
        intent.putExtra(KeyString.CAMERA_ID,cameraSelectionMap);
        intent.putExtra("PreviousActivity","Open");
        startActivity(intent);
    }

    @Override
    public void subscribedUser(String expiryDate) {
       // Stores the confirmed subscription and its expiry for later screens, then opens the page
       // chosen by the last button press with the map captured at that press.
       preferenceManager.setValue(KeyString.IS_SUBSCRIBED,true);
       preferenceManager.setValue(KeyString.EXPIRY_DATE,expiryDate);
       if (isSnapButtonPressed){
           takeToSnapPage();
       }else {
           takeToStreamPage();
       }

    }

    @Override
    public void usSubscribedUser() {
        // Records the user as not subscribed and offers a first subscription.
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED,false);
        runOnUiThread(()->{
            showPreSubscriptionPopUp();
        });
    }

    @Override
    public void subscriptionCheckError() {
        runOnUiThread(()->{
            showRetrySubscriptionCheckPopUp();
        });
    }

    @Override
    public void previouslySubscribed() {
        // Records the subscription as lapsed and shows the renewal dialog, which also leads to
        // SubscriptionActivity.
        preferenceManager.setValue(KeyString.IS_SUBSCRIBED,false);
        runOnUiThread(()->{
            showRenewSubscriptionPopUp();
        });
    }
    // to show  dialog failed to check subscription
    private void showRetrySubscriptionCheckPopUp() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_subscription_check_error, null);
        Button btn_retry= dialogView.findViewById(R.id.btn_retry);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView).setTitle(null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Retry closes this dialog and repeats the online check, so a second failure opens a new
        // retry dialog through subscriptionCheckError.
        btn_retry.setOnClickListener(v -> {
            alertDialog.dismiss();
            checkSubscriptionByUser.checkTransactionLog();
        });
    }

}
