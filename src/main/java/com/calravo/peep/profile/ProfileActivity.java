/*
 * Profile screen that shows the stored name, address, email, phone and photo, and lets the name,
 * address and photo be edited. onCreate copies the values from shared preferences into locked
 * fields. The edit menu item unlocks the name and address and reveals the save button and photo
 * link. Saving goes through ProfileChangePresenterImp, which wraps the request in a progress
 * dialog and answers with showUserData or showError. Success writes the server's values and the
 * current photo to preferences, then restarts MainActivity in a fresh task. Photos come from the
 * gallery and are cropped square with UCrop.
 */
package com.calravo.peep.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apollographql.apollo.api.Response;
import com.calravo.peep.EditProfileQuery;
import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.homePage.MainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Objects;

public class ProfileActivity extends AppCompatActivity implements ProfileChangeView {

    /**
     * Request code whose result only triggers a confirmation toast in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 228;
    /**
     * Used both as the permission request code and as the gallery picker's activity request code.
     */
    private static final int IMAGE_GALLERY_REQUEST = 1;
    @BindView(R.id.userNamePro)
    TextView tvUserName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.buttonEdit)
    Button buttonEdit;
    @BindView(R.id.user_image_pro)
    ImageView userImage;

    @BindView(R.id.edit_photo)
    TextView editPhoto;

    /**
     * The photo currently shown, either decoded from preferences or taken from the crop result.
     */
    private Bitmap imageBitmap;
    private String userName;
    private String address;
    private String email;
    private String phone;
    private String  userToken;
    private ProfileChangePresenter profileChangePresenter;

    /**
     * Encoded photo string: loaded in initPref, replaced after each crop, and written to
     * preferences only when an edit succeeds.
     */
    private String imageDecodedPrefs;
    private SharedPreferenceManager sharedPreferenceManager;
    private ProgressDialog progressDialog;

    @BindString(R.string.profile_activity_title)
    String profile_activity_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Must come after bind, because the title string is a bound field.
        setActionBar();
        profileChangePresenter = new ProfileChangePresenterImp(this);
        // Fills the cached fields that the lines below copy into the views.
        initPref();
        tvUserName.setText(userName);
        tvUserName.setEnabled(false);
        tvPhone.setText(phone);
        tvPhone.setEnabled(false);
        tvEmail.setText(email);
        // An empty stored string means no saved photo, so the layout's default image stays.
        if (!imageDecodedPrefs.equals("")) {
            imageBitmap = Util.decodeBase64(  imageDecodedPrefs);
            userImage.setImageBitmap(imageBitmap);
        }
        tvEmail.setEnabled(false);
        tvAddress.setText(address);
        tvAddress.setEnabled(false);
        // The save button and photo link stay hidden until the edit menu item is chosen.
        buttonEdit.setVisibility(View.INVISIBLE);
        editPhoto.setVisibility(View.GONE);
    }

    @SuppressLint("RestrictedApi")
    private void setActionBar() {
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.title_bar_center);

        // Finds the title TextView inside the custom action bar layout by its resource name.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText(profile_activity_title);
        getSupportActionBar().setElevation(0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every missing key falls back to an empty string.
     */
    private void initPref() {
        sharedPreferenceManager = new SharedPreferenceManager(this, KeyString.PREFERENCE_NAME);
        userName = sharedPreferenceManager.getValue(KeyString.USER_NAME, "");
        userToken = sharedPreferenceManager.getValue(KeyString.KEY_TOKEN, "");

        email = sharedPreferenceManager.getValue(KeyString.EMAIL, "");
        address = sharedPreferenceManager.getValue(KeyString.ADDRESS, "");
        phone = sharedPreferenceManager.getValue(KeyString.PHONE_NUMBER, "");
        imageDecodedPrefs = sharedPreferenceManager.getValue(KeyString.IMAGE, "");

    }

    /**
     * Handler for the save button. It hides the button, sends the edited name and address together
     * with the stored email and phone, and locks the fields again at once, without waiting for the
     * reply.
     */
    @OnClick(R.id.buttonEdit)
    public  void Edit() {

        buttonEdit.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(ProfileActivity.this, R.anim.button_slide_down);
        buttonEdit.startAnimation(animation);
        // The whole name field is sent as the first name and the last name is sent empty; email
        // and phone come from preferences, not from the views.
        profileChangePresenter.editProfile(tvUserName.getText().toString(), "", email, phone, tvAddress.getText().toString()  , userToken);
        tvUserName.setEnabled(false);
        tvPhone.setEnabled(false);
        tvEmail.setEnabled(false);
        tvAddress.setEnabled(false);

    }


    /**
     * Creates a new dialog on each call; stopLoading dismisses only the latest one, so calls must
     * be paired in that order.
     */
    @Override
    public void startLoading() {
        progressDialog = Util.createProgressDialog(this);
        progressDialog.show();
    }

    @Override
    public void stopLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        // Posted to the UI thread because this is called from the Apollo callback.
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Can't connect to server.Maker sure you're connected to internet", Toast.LENGTH_LONG).show());
    }

    /**
     * Runs on the request's callback thread, and only with a response whose edited profile is
     * present, which ProfileChangeModelImp checks before reporting success.
     */
    @Override
    public void showUserData(Response<EditProfileQuery.Data> response) {

        sharedPreferenceManager.setValue(KeyString.KEY_ID, response.data().editProfile().id());
        // Stored as the first and last names joined by one space; for example, "x" and "y" become
        // "x y".
        sharedPreferenceManager.setValue(KeyString.USER_NAME, response.data().editProfile().firstName()+" "+response.data().editProfile().lastName() );
        sharedPreferenceManager.setValue(KeyString.EMAIL, response.data().editProfile().email());
        sharedPreferenceManager.setValue(KeyString.PHONE_NUMBER, response.data().editProfile().phone());
        sharedPreferenceManager.setValue(KeyString.ADDRESS, response.data().editProfile().address());
        // Persists the photo held in memory, so this is the only place where a newly cropped image
        // gets saved.
        sharedPreferenceManager.setValue(KeyString.IMAGE, imageDecodedPrefs);


        // View updates are posted to the UI thread; the preference writes above are not.
        runOnUiThread(() -> {
            tvUserName.setText(sharedPreferenceManager.getValue(KeyString.USER_NAME, ""));
            tvAddress.setText(sharedPreferenceManager.getValue(KeyString.ADDRESS, ""));
        });
        Intent intent=new Intent( this,MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing task, this screen included, so
        // MainActivity starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                break;
            // Unlocks the name and address fields and slides in the save button and photo link;
            // email and phone stay locked.
            case R.id.menuEdit:
                buttonEdit.setVisibility(View.VISIBLE);
                tvUserName.setEnabled(true);
                tvUserName.setCursorVisible(true);
                tvAddress.setEnabled(true);
                tvAddress.setCursorVisible(true);
                Animation animation = AnimationUtils.loadAnimation(ProfileActivity.this, R.anim.button_slide_up);
                buttonEdit.startAnimation(animation);
                editPhoto.setVisibility(View.VISIBLE);
                break;
        }
        // The handled items also end here, so the result always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the gallery picker, first asking for storage permission if read access is not yet
     * granted; in that case the picker is started from onRequestPermissionsResult instead.
     */
    @OnClick(R.id.edit_photo)
    public void EditPhoto(View view) {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks for both read and write, but the callback checks only the first result,
                // which is read.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, IMAGE_GALLERY_REQUEST);
            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, IMAGE_GALLERY_REQUEST);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case IMAGE_GALLERY_REQUEST:

                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, IMAGE_GALLERY_REQUEST);
                } else {
                    Toast.makeText(getApplicationContext(), "you didn't allow us", Toast.LENGTH_SHORT).show();
                }
        }
    }
    /**
     * Handles three kinds of result: the camera confirmation, a gallery pick that goes on to
     * cropping, and the crop result that becomes the photo. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                Toast.makeText(getApplicationContext(), "Image Saved.", Toast.LENGTH_LONG).show();
            }
            if (requestCode == IMAGE_GALLERY_REQUEST) {
                Uri sourceUri = data.getData();
                // Each crop writes to the same cache file, replacing the previous one.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                // Shows a circular dimmed overlay over the 1:1 crop area.
                options.setCircleDimmedLayer(true);

                // Throws before the crop starts if the picker returned no URI.
                Objects.requireNonNull(sourceUri);

                // The crop screen reports back here with UCrop.REQUEST_CROP.
                UCrop.of(sourceUri, destinationUri)
                        .withAspectRatio(1, 1)
                        .withOptions(options)
                        .start(this);
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri imageUri = UCrop.getOutput(data);
                try {
                    // Decodes the cropped file, passes it through Util.getCircularBitmap, shows
                    // it, and encodes it into imageDecodedPrefs, which stays in memory only until
                    // an edit succeeds.
                    imageBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Objects.requireNonNull(imageUri)));
                    imageBitmap = Util.getCircularBitmap(imageBitmap);
                    userImage.setImageBitmap(imageBitmap);
                    imageDecodedPrefs= Util.encodeTobase64(  imageBitmap);

                } catch (FileNotFoundException e) {
                    // A crop file that cannot be opened shows a toast with the error message and
                    // leaves the previous photo in place.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to open image" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }
    }
    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);

    }
}
