/*
 * Plays an archive clip for one camera and lets the user download it. onCreate binds the views and
 * fills the custom action bar. It then turns the startDate and endDate millisecond extras into a
 * date range, a 12-hour time range and a duration, and starts playback from url. The download icon
 * asks for confirmation and checks storage permission before queueing the same url with the system
 * DownloadManager. The refresh icon restarts playback.
 */
package com.calravo.peep.archive;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.Util;

import java.io.File;
import java.util.Date;

public class ArchiveViewActivity extends AppCompatActivity{

    TextView cameraTitle;
    ImageView download_arc;
    ImageView refresh_arc;
    TextView date_interval;
    TextView time_interval;
    TextView duration;
    Button btn_report;
    VideoView videoView;
    ProgressBar progressBar;


    String archive_view_activity_title;

    /**
     * Request code passed along with the storage permission request.
     */
    private static final int IMAGE_GALLERY_REQUEST = 1;

    private String url = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ElephantsDream.mp4";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_view);
        // This must run before setActionBarArchiveView, because binding is what fills
        // archive_view_activity_title and the view fields used below.
        ButterKnife.bind(this);

        setActionBarArchiveView();



        Toast.makeText(getApplicationContext(),"We are working on this..You can see archive soon",Toast.LENGTH_SHORT).show();
        Intent intent = getIntent();
        // A missing extra defaults to -1, which still formats as a moment just before the 1970
        // epoch instead of failing.
        long startTime = intent.getLongExtra("startDate", -1);
        long endTime = intent.getLongExtra("endDate", -1);
        String title = intent.getStringExtra("cameraTitle");

        Date datestartTime=new Date();
        datestartTime.setTime(startTime);

        Date dateendTime=new Date();
        dateendTime.setTime(endTime);


        String startday          = (String) DateFormat.format("dd",   datestartTime); // 20
        String startmonth      = (String) DateFormat.format("MMM",  datestartTime); // Jun
        String startyear           = (String) DateFormat.format("yyyy", datestartTime); // 2013
        // The hh pattern gives a 12-hour clock and the a pattern gives the AM/PM marker, both in
        // the device locale.
        String startHour          = (String) DateFormat.format("hh",   datestartTime);
        String startMinute   = (String) DateFormat.format("mm",   datestartTime);
        String startampm    = (String) DateFormat.format("a",   datestartTime);

        String endday         = (String) DateFormat.format("dd",   dateendTime); // 20
        String endmonth      = (String) DateFormat.format("MMM",  dateendTime); // Jun
        String endyear     = (String) DateFormat.format("yyyy", dateendTime); // 2013
        String endHour          = (String) DateFormat.format("hh",   dateendTime);
        String endMinute   = (String) DateFormat.format("mm",   dateendTime);
        String endampm    = (String) DateFormat.format("a",   dateendTime);

        /// Set on dates
        String dateInterval = startday + " " + startmonth + " " + startyear + " - " + endday + " " + endmonth + " " + endyear;
        // With a start of 9:05 AM on 20 Jun 2013 and an end of 10:30 AM the next day, these give
        // 20 Jun 2013 - 21 Jun 2013 and 09:05 AM to 10:30 AM.
        String timeInterval = startHour + ":" + startMinute + " " + startampm + " to " + endHour + ":" + endMinute + " " + endampm;

        date_interval.setText(dateInterval);
        time_interval.setText(timeInterval);

        // The difference is taken in milliseconds, so an end earlier than the start gives a
        // negative value.
        String durationTime = Util.millisToHoursMinute(endTime-startTime);
        duration.setText(durationTime);

        cameraTitle.setText(title);

        playVideo();

        download_arc.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to download?").setCancelable(true).setPositiveButton("Yes", (dialog, id) -> {
                // The download name joins the camera title and the time range with no separator,
                // for example Lobby09:05 AM to 10:30 AM.
                askStoragePermission(cameraTitle.getText().toString()+time_interval.getText().toString());
            }).setNegativeButton("No", (dialog, id) -> {
                dialog.cancel();
            });
            AlertDialog alert = builder.create();
            alert.show();

        });

        refresh_arc.setOnClickListener(v->{
            playVideo();
        });

    }

    private void setActionBarArchiveView() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);

        // The title TextView sits inside the custom title_bar_center view, so it is looked up by
        // its resource name at runtime.
        int resId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView tv = findViewById(resId);
        tv.setText(archive_view_activity_title);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * This is called again from the refresh icon. Each call shows the spinner, attaches a new
     * MediaController and restarts the same url. The spinner is hidden once the player reports
     * that it is prepared.
     */
    private void playVideo(){
        progressBar.setVisibility(View.VISIBLE);
        try{
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            Uri video= Uri.parse(url);

            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.requestFocus();
            videoView.start();

            videoView.setOnPreparedListener(mp -> progressBar.setVisibility(View.GONE));

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Error connecting",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            default:
                break;

        }
        // Every item, handled or not, reports the selection as consumed.
        return true;
    }


    /**
     * Builds a DownloadManager request for url that may use Wi-Fi or mobile data but not roaming.
     * Its notification stays visible after completion, and the file is saved as
     * Downloads/PeepThePlace/<name>.mp4.
     */
    public void downloadvideo(String name) {
        // The folder is created up front under the external storage root; the download request
        // below targets PeepThePlace in the Downloads directory (it takes only a standard one).
        File cacheDir = new File(Environment.getExternalStorageDirectory()+ "/PeepThePlace");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Toast.makeText(getApplicationContext(),"Your file is downloading",Toast.LENGTH_SHORT).show();
        DownloadManager downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        Uri uri=Uri.parse(url);
        DownloadManager.Request request=new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("PeepThePlace Archive Download")
                .setDescription("See to be Sure").setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/PeepThePlace/" + name+".mp4");

        // getSystemService can return null; in that case nothing is queued.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }


    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked. When it is not granted, both storage permissions are
     * requested and this call returns without downloading.
     */
    private void askStoragePermission(String name) {
        try {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        IMAGE_GALLERY_REQUEST);
            } else {
                downloadvideo(name);

            }
        } catch (Exception e) {
            // Any failure in the permission check or in setting up the download is only logged.
            e.printStackTrace();
        }
    }
}
