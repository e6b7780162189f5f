/*
 * Shows one event passed in the launching intent and lets the user rate, report, comment on and
 * share it. The "isSocketOpened" intent extra chooses what the screen hosts. When it is true, the
 * screen runs a WebRTC camera broadcast through the MVP presenter. Otherwise it plays the first
 * archive URL in a VideoView, or loads the event's parent URL into the HTML5 web view whose layout
 * holds every widget. Rating, reporting and commenting each go through their own presenter, which
 * calls back into the matching view methods; a successful rate or comment posts a
 * CommentOrRateInEvent on the EventBus, and an UpdateCommentOrRateEvent received on the main
 * thread carries the refreshed event that redraws comments or rating. In broadcast mode, init must
 * run in onCreate before onResume asks for the camera permission or starts the call, because it
 * creates the EGL context and renderer that the presenter reaches through the view getters.
 */
package com.calravo.peep.events.eventView;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.nhancv.npermission.NPermission;
import com.nhancv.webrtcpeer.rtc_plugins.ProxyRenderer;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.CommentOrRateInEvent;
import com.calravo.peep.entity.eventBus.UpdateCommentOrRateEvent;
import com.calravo.peep.entity.events.EventCommentItem;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.entity.events.ReportCause;
import com.calravo.peep.events.eventView.commentsOnEvent.CommentAdapter;
import com.calravo.peep.events.eventView.commentsOnEvent.CommentPresenter;
import com.calravo.peep.events.eventView.commentsOnEvent.CommentView;
import com.calravo.peep.events.eventView.mobileEvent.BroadCasterPresenter;
import com.calravo.peep.events.eventView.mobileEvent.BroadCasterView;
import com.calravo.peep.events.eventView.ratingInEvent.RatingPresenter;
import com.calravo.peep.events.eventView.ratingInEvent.RatingView;
import com.calravo.peep.events.eventView.reportEvent.ReportAdapter;
import com.calravo.peep.events.eventView.reportEvent.ReportPresenter;
import com.calravo.peep.events.eventView.reportEvent.ReportView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

/**
 * Acts as the view for four presenters: rating, report and comment presenters built in onCreate,
 * and the broadcast presenter that MvpActivity creates through createPresenter and exposes as the
 * presenter field.
 */
public class EventViewActivity extends MvpActivity<BroadCasterView, BroadCasterPresenter>
        implements RatingView, ReportView, CommentView, BroadCasterView, NPermission.OnPermissionResult {

    private ImageView user_image;
    /**
     * Holds the last rating picked in the rating dialog and stays 0 until the user submits one.
     */
    private float userProvidedRating = 0.0f;
    /**
     * Shared by the rating and report dialogs, so it always refers to whichever of the two was
     * shown last.
     */
    private AlertDialog mDialog;
    private ReportPresenter reportPresenter;
    private RecyclerView recyclerViewComment;
    private EditText ed_comment;
    private RatingBar ratingBar;
    private String imagePrefs;
    private SharedPreferenceManager preferenceManager;
    private String userToken;
    /**
     * Each progress dialog is created anew on its loading-start callback and dismissed on the
     * matching stop callback, so a stop must follow its start.
     */
    private ProgressDialog pdRating, pdReport, pdComment;
    private RatingPresenter ratingPresenter;
    private CommentPresenter commentPresenter;
    private EventItem eventItem;
    /**
     * Its layout is the content view and the source of every widget looked up in onCreate.
     */
    private HTML5WebViewEvent html5WebView;
    private VideoView archive_video_view;
    private ProgressBar progressBar;
    private TextView comment_number_text;
    /**
     * Released and set to null in disconnect, after which the activity finishes.
     */
    private SurfaceViewRenderer vGLSurfaceViewCall;
    /**
     * Forwards local camera frames to the surface view; disconnect clears its target before the
     * view is released.
     */
    private ProxyRenderer localProxyRenderer;
    private NPermission nPermission;
    /**
     * False until onPermissionResult reports the camera grant; on API 23 and above each resume in
     * broadcast mode requests the permission again while it stays false.
     */
    private boolean isGranted;
    /**
     * Created only in init, so getEglBaseContext only works in broadcast mode.
     */
    private EglBase rootEglBase;
    /**
     * Kept so that logAndToast can cancel the previous message before showing the next one.
     */
    private Toast logToast;
    /**
     * Read from the intent in onCreate and checked in onResume and onBackPressed to decide whether
     * the broadcast call runs.
     */
    private Boolean isSocketOpened = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wrapper has to exist first because its layout becomes the content view and every
        // findViewById below searches that layout.
        html5WebView = new HTML5WebViewEvent(this);
        setContentView(html5WebView.getLayout());
        // Registration lets onUpdateFromEventActivity receive UpdateCommentOrRateEvent on the main
        // thread; onDestroy undoes it.
        EventBus.getDefault().register(this);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);
        // The title view id is resolved by name at runtime from the custom title_bar_center layout
        // set just above.
        TextView textview = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        textview.setText("Events");
        // Keeps the keyboard hidden when the screen opens, even though the comment box can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        user_image = html5WebView.getLayout().findViewById(R.id.user_image_event_view);
        TextView user_name = html5WebView.getLayout().findViewById(R.id.user_name_event_view);
        ratingBar = html5WebView.getLayout().findViewById(R.id.rating_event_view);
        TextView event_name = html5WebView.getLayout().findViewById(R.id.event_name);
        ReadMoreTextView event_description = html5WebView.getLayout().findViewById(R.id.event_description);
        ImageView rating_event_view = html5WebView.getLayout().findViewById(R.id.rating_provider);
        recyclerViewComment = html5WebView.getLayout().findViewById(R.id.recycler_comement_details);
        vGLSurfaceViewCall = html5WebView.getLayout().findViewById(R.id.vGLSurfaceViewCall);
        ed_comment = html5WebView.getLayout().findViewById(R.id.ed_comment);
        ImageView like_icon = html5WebView.getLayout().findViewById(R.id.like_icon);
        TextView like_number = html5WebView.getLayout().findViewById(R.id.like_number);
        comment_number_text = html5WebView.getLayout().findViewById(R.id.comment_number_text);
        ImageView share_icon = html5WebView.getLayout().findViewById(R.id.share_icon);
        archive_video_view = html5WebView.getLayout().findViewById(R.id.arc_view);
        progressBar = html5WebView.getLayout().findViewById(R.id.progress);
       TextView  btn_report = html5WebView.getLayout().findViewById(R.id.tv_report);

        ImageView btn_comment = html5WebView.getLayout().findViewById(R.id.btn_comment);

        // Precondition: the intent must carry a serialized EventItem, because every display step
        // below dereferences it directly.
        eventItem = (EventItem) getIntent().getSerializableExtra("EventItem");
        preferenceManager = new SharedPreferenceManager(this,KeyString.PREFERENCE_NAME);
        ratingPresenter = new RatingPresenter(this,this);
        reportPresenter = new ReportPresenter(this,this);
        commentPresenter = new CommentPresenter(this,this);
        // initPrefs must run before setValueFromPrefs, which reads imagePrefs and would call
        // equals on null otherwise.
        initPrefs();
        setValueFromPrefs();

        isSocketOpened = getIntent().getBooleanExtra("isSocketOpened", false);

        event_name.setText(eventItem.getEventTitle());
        event_description.setText(eventItem.getEventDescription());
        ratingBar.setRating(eventItem.getEventRating());
        // A freshly created event posts the same "comment" message that commentSuccess posts, so
        // the subscriber on the other side can refresh it at once.
        if(eventItem.getCreatedNow()){
            EventBus.getDefault().post(new CommentOrRateInEvent("comment",eventItem.getEventId()));
        }

        like_icon.setVisibility(View.GONE);
        like_number.setVisibility(View.GONE);
        // The count is the size of the event's comment list; for example, three comments show "3".
        comment_number_text.setText(String.valueOf(eventItem.getEventCommentItem().size()));
        user_name.setText(eventItem.getEventCreator().getEventCreatorFirstName());
        setUpCommentData(eventItem.getEventCommentItem());

        // Selects one of three display modes: the live camera broadcast, the archived video, or
        // the parent page in the web view.
        if(isSocketOpened){
            vGLSurfaceViewCall.setVisibility(View.VISIBLE);
            init();

        }else {
            vGLSurfaceViewCall.setVisibility(View.GONE);
            if (eventItem.getArchiveOrLive()) {
                archive_video_view.setVisibility(View.VISIBLE);
                // Only the first archive URL is played, so an archived event needs a non-empty URL
                // list.
                loadVideoView(eventItem.getArchiveUrls().get(0));
            } else {
                archive_video_view.setVisibility(View.GONE);
                html5WebView.loadUrl(eventItem.getParentUrl());

            }
        }

        // Each tap inflates a new rating dialog and keeps it in mDialog so the submit button can
        // dismiss it.
        rating_event_view.setOnClickListener(v -> {
            AlertDialog.Builder alertDialogBuilder;

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_rating, null);
             RatingBar ratingBarDialog = dialogView.findViewById(R.id.ratingBar_dialog);
            Button btn_submit = dialogView.findViewById(R.id.rating_submit);
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(dialogView)
                    .setTitle(null);

            mDialog = alertDialogBuilder.create();
            mDialog.show();

            // Close the dialog and send the chosen rating
            btn_submit.setOnClickListener(v1 -> {
                // RatingBar values are floats, so a half-star choice reaches the presenter as, for
                // example, 3.5.
                userProvidedRating = ratingBarDialog.getRating();
                Log.d("rating", "onClick: "+userProvidedRating);
                mDialog.dismiss();
               ratingPresenter.giveRating(userToken,eventItem.getEventId(),userProvidedRating);
            });

        });

        btn_report.setOnClickListener(v -> reportEvent());

        share_icon.setOnClickListener(v -> shareEvent());

        btn_comment.setOnClickListener(v -> commentOnEvent());

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops further bus events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the web view add its own state to the bundle that is saved for recreation.
        html5WebView.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any page load while the screen is not visible.
        html5WebView.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view shows a custom full-screen view, Back only closes that view;
        // returning true consumes the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && html5WebView.inCustomView()) {
            html5WebView.hideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Shows the progress bar until the video is prepared. VideoView prepares asynchronously, so
     * the prepared listener registered after start() still runs and hides the bar.
     */
    private void loadVideoView(String arc_url) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            // creating media controller
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(archive_video_view);
            // specify the location of media file
            Uri uri = Uri.parse(arc_url);
            // Setting the media controller
            archive_video_view.setMediaController(mediaController);

            // Setting the URL as the video URI
            archive_video_view.setVideoURI(uri);

            // Requesting the focus
            archive_video_view.requestFocus();

            // Start the video
            archive_video_view.start();
            archive_video_view.setOnPreparedListener(mp -> {
                progressBar.setVisibility(View.GONE);
                html5WebView.stopLoading();
            });
        } catch (Exception e) {
            // Only errors thrown while setting up the player reach this toast.
            Toast.makeText(getApplicationContext(), "Error connecting", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts the event's own list in place by EventCommentItem's natural order and then reverses
     * it, so ascending [a, b, c] is shown as [c, b, a]. Each call builds a new layout manager and
     * adapter, which is how an update event redraws the list.
     */
    private void setUpCommentData(List<EventCommentItem> eventCommentItems){
       Collections.sort(eventCommentItems);
       Collections.reverse(eventCommentItems);
        Log.d("jo", "setUpCommentData: "+eventCommentItems.size());

        recyclerViewComment.setHasFixedSize(false);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerViewComment.setLayoutManager(linearLayoutManager);
        // init the adapter
        CommentAdapter commentAdapter = new CommentAdapter(this,eventCommentItems);
        // set the adapter
        recyclerViewComment.setAdapter(commentAdapter);
    }

    private void setValueFromPrefs() {

        // An empty string is the default from initPrefs and means no stored image, so the
        // placeholder stays; otherwise Util.decodeBase64 turns the stored text into a bitmap.
        if (!imagePrefs.equals("")) {
            Bitmap bitmap = Util.decodeBase64(imagePrefs);
            user_image.setImageBitmap(bitmap);

        }

    }
    private void initPrefs(){
        // Both values default to "" when missing; the token is passed to the presenters as it is.
        imagePrefs = preferenceManager.getValue(KeyString.IMAGE,"");
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN,"");
    }

    /**
     * Builds eight unselected causes and shows them in a two-column staggered grid inside a dialog
     * that is kept in mDialog.
     */
    private void reportEvent(){

        AlertDialog.Builder alertDialogBuilder;
        List<ReportCause> reportCauseItems = new ArrayList<>();

        ReportCause reportCauseOne = new ReportCause();
        reportCauseOne.setCause("Nudity");
        reportCauseOne.setIsSelected(false);
        reportCauseItems.add(reportCauseOne);

        ReportCause reportCauseTwo = new ReportCause();
        reportCauseTwo.setCause("Violence");
        reportCauseTwo.setIsSelected(false);
        reportCauseItems.add(reportCauseTwo);

        ReportCause reportCauseThree = new ReportCause();
        reportCauseThree.setCause("Spam");
        reportCauseThree.setIsSelected(false);
        reportCauseItems.add(reportCauseThree);

        ReportCause reportCauseFour = new ReportCause();
        reportCauseFour.setCause("False News");
        reportCauseFour.setIsSelected(false);
        reportCauseItems.add(reportCauseFour);

        ReportCause reportCauseFive = new ReportCause();
        reportCauseFive.setCause("Hate Speech");
        reportCauseFive.setIsSelected(false);
        reportCauseItems.add(reportCauseFive);

        ReportCause reportCauseSix = new ReportCause();
        reportCauseSix.setCause("Terrorism");
        reportCauseSix.setIsSelected(false);
        reportCauseItems.add(reportCauseSix);

        ReportCause reportCauseSeven = new ReportCause();
        reportCauseSeven.setCause("Harassment");
        reportCauseSeven.setIsSelected(false);
        reportCauseItems.add(reportCauseSeven);

        ReportCause reportCauseEight = new ReportCause();
        reportCauseEight.setCause("Something Else");
        reportCauseEight.setIsSelected(false);
        reportCauseItems.add(reportCauseEight);

        View dialogView = getLayoutInflater().inflate(R.layout.event_report_dialog, null);
        RecyclerView recycler_report = dialogView.findViewById(R.id.recycler_report_reason);
        Button btn_send = dialogView.findViewById(R.id.btn_send);
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView)
                .setTitle(null);

        mDialog = alertDialogBuilder.create();
        mDialog.show();

        recycler_report.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        recycler_report.setAdapter(new ReportAdapter(this,reportCauseItems));

        // The handler reads selections from the static ReportAdapter.cause list, not from
        // reportCauseItems. If several causes are marked, the last one in list order wins; for
        // example, Spam and Terrorism send "Terrorism". With none marked, the dialog stays open
        // and a toast asks for a cause.
        btn_send.setOnClickListener(v1 -> {
            String reportString = "";
            for(int index = 0; index<ReportAdapter.cause.size();index++){
                if (ReportAdapter.cause.get(index).getIsSelected()){
                    reportString = ReportAdapter.cause.get(index).getCause();
                }
            }
            if (!reportString.equals("")){
                reportPresenter.reportEventPresent(userToken, eventItem.getEventId(),2,reportString);
                mDialog.dismiss();
            }else {
                Toast.makeText(getApplicationContext(), "Please select a cause for report", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Sends the same fixed plain-text message through ACTION_SEND whatever the event is, without
     * wrapping it in a chooser.
     */
    public void shareEvent(){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Click here to see the placeview event https://invite.example/?link=https://welcome.example/welcome&apn=com.calravo.peep";

        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(sharingIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back, which in broadcast mode also disconnects the call.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void ratingSuccess() {
        // Wrapping the work in runOnUiThread keeps the toast and the bus post on the main thread,
        // whichever thread the presenter calls from.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), "Rating Success!", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new CommentOrRateInEvent("rate",eventItem.getEventId()));


        });


    }

    @Override
    public void ratingFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Rating Failed", Toast.LENGTH_SHORT).show());

    }

    @Override
    public void ratingLoadingStart() {
        // Replaces pdRating with a new dialog, so ratingLoadingStop dismisses only the most recent
        // one.
        pdRating = Util.createProgressDialog(this);
        pdRating.show();
    }

    @Override
    public void ratingLoadingStop() {
        // Assumes ratingLoadingStart has already set pdRating.
        pdRating.dismiss();
    }

    @Override
    public void reportSuccess() {
        // Reports go through the presenter only; unlike a rating or comment, nothing is posted to
        // the bus.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Report Success", Toast.LENGTH_SHORT).show());

    }

    @Override
    public void reportFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Report Failed", Toast.LENGTH_SHORT).show());

    }

    @Override
    public void startLoadingReport() {
        // Like the rating dialog, a new progress dialog is created on every start.
        pdReport = Util.createProgressDialog(this);
        pdReport.show();

    }

    @Override
    public void stopLoadingReport() {
        pdReport.dismiss();

    }

    private void commentOnEvent(){
        // Only an exactly empty text is rejected, so text made only of spaces is still posted. The
        // box is cleared later, when the update event arrives.
        if (!ed_comment.getText().toString().equals("")){
            commentPresenter.postCommentPresent(userToken, eventItem.getEventId(), ed_comment.getText().toString());
        }else {
            Toast.makeText(getApplicationContext(), "Your comment is empty", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void commentSuccess() {
        // Success shows no toast here; the posted message leads to an UpdateCommentOrRateEvent,
        // which redraws the comments.
        runOnUiThread(() -> EventBus.getDefault().post(new CommentOrRateInEvent("comment",eventItem.getEventId())));

    }

    @Override
    public void commentFailed() {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Comment Failed", Toast.LENGTH_SHORT).show());

    }

    @Override
    public void commentLoadingStart() {
        // Created fresh for each post and dismissed by commentLoadingStop.
        pdComment = Util.createProgressDialog(this);
        pdComment.show();

    }

    @Override
    public void commentLoadingStop() {
        pdComment.dismiss();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFromEventActivity(UpdateCommentOrRateEvent event){
        Log.d("commentUpdate", "onUpdateFromEventActivity: "+event.updatedEventItem.getEventCommentItem().size());
        eventItem = event.updatedEventItem;

        if (event.isCommentOrRate){
            setUpCommentData(eventItem.getEventCommentItem());
            comment_number_text.setText(String.valueOf(eventItem.getEventCommentItem().size()));
            ed_comment.setText("");
        }else {
            ratingBar.setRating(event.updatedEventItem.getEventRating());
            Toast.makeText(getApplicationContext(),"rating success", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: the EGL base must exist before the surface view is initialised with its
     * context, and the proxy needs the initialised view as its target before the presenter sets up
     * the peer. Voice-call audio lets the volume keys control call audio, and mirroring flips the
     * local preview.
     */
    private void init() {
        nPermission = new NPermission(true);
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // Proxy renderer
        localProxyRenderer = new ProxyRenderer();
        rootEglBase = EglBase.create();

        vGLSurfaceViewCall.init(rootEglBase.getEglBaseContext(), null);
        vGLSurfaceViewCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        vGLSurfaceViewCall.setEnableHardwareScaler(true);
        vGLSurfaceViewCall.setMirror(true);

        localProxyRenderer.setTarget(vGLSurfaceViewCall);

        presenter.initPeerConfig();
    }

    @Override
    public void disconnect() {
        // The proxy target is cleared first so no frame is sent to the surface view after it is
        // released.
        localProxyRenderer.setTarget(null);

        if (vGLSurfaceViewCall != null) {
            vGLSurfaceViewCall.release();
            vGLSurfaceViewCall = null;
        }

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In broadcast mode every resume either requests the camera permission or starts the call;
        // below API 23 it starts the call at once.
        if(isSocketOpened){
            //kiểm tra permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGranted) {
                nPermission.requestPermission(this, Manifest.permission.CAMERA);
            } else {
                presenter.startCall();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NPermission handles the raw result and reports back through onPermissionResult.
        nPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles the camera permission result: ends the broadcast if denied, starts the call if
     * granted.
     *
     * @param permName       permission name
     * @param isPermissionOn đang được mở
     */
    @Override
    public void onPermissionResult(String permName, boolean isPermissionOn) {
        // The call only starts once the camera permission is granted. A denial ends the broadcast
        // and closes the screen, as Back does, instead of asking again (and again on each resume).
        if (Manifest.permission.CAMERA.equals(permName)) {
            // Storing the result makes later resumes skip the request once the camera is granted.
            this.isGranted = isPermissionOn;
            if (!isPermissionOn) {
                presenter.disconnect();
            } else {
                presenter.startCall();
            }
        }
    }

    @Override
    public BroadCasterPresenter createPresenter() {
        // The presenter gets the application context rather than the activity.
        return new BroadCasterPresenter(getApplication());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Super handles the usual Back navigation first; the broadcast, if any, is then
        // disconnected through the presenter.
        if(isSocketOpened){
            presenter.disconnect();
        }
    }

    @Override
    public void logAndToast(String msg) {
        Log.d("mobileEvent", msg);
        // Cancelling the previous toast stops log messages from queuing up on screen.
        if (logToast != null) {
            logToast.cancel();
        }
        logToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        logToast.show();
    }

    @Override
    public VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        // Camera2 is used only when capture to texture is also enabled; if the config asks for
        // Camera2 without texture capture, null is returned. The Camera1 enumerator receives the
        // texture flag directly.
        if (useCamera2()) {
            if (!captureToTexture()) {
                return null;
            }

            videoCapturer = createCameraCapturer(new Camera2Enumerator(this));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }

        return videoCapturer;
    }

    @Override
    public EglBase.Context getEglBaseContext() {
        // Valid only after init has created rootEglBase.
        return rootEglBase.getEglBaseContext();
    }

    @Override
    public VideoRenderer.Callbacks getLocalProxyRenderer() {
        return localProxyRenderer;
    }

    private boolean useCamera2() {
        // Requires both device support for Camera2 and the presenter's default config enabling it.
        return Camera2Enumerator.isSupported(this) && presenter.getDefaultConfig().isUseCamera2();
    }

    private boolean captureToTexture() {
        return presenter.getDefaultConfig().isCaptureToTexture();
    }

    /**
     * Tries every front-facing camera first, then the others, and returns the first capturer that
     * can be created; it returns null if no device yields one or the device list is empty.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // Vòng lặp, đầu tiên tìm camera trước để sử dụng
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // lặp tìm camera sau
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }
}
