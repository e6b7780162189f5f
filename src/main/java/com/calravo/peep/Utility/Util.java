package com.calravo.peep.Utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers shared by the screens.
 */
public class Util {

    /** The dialog is returned unshown; callers show and dismiss it. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        return dialog;
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Gives null when the text holds no picture. */
    public static Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /** Parses the archive screen's "5 June 2024-3:7:5 pm"; null when the text is no such moment. */
    public static Date getDateObj(String dateTime) {
        try {
            return new SimpleDateFormat("d MMMM yyyy-h:m:s a", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /** End minus start; 0 when either is missing. */
    public static long timeDiffInMillis(Date start, Date end) {
        if (start == null || end == null) return 0;
        return end.getTime() - start.getTime();
    }

    public static String millisToHoursMinute(long millis) {
        long minutes = Math.max(millis, 0) / 60000;
        return minutes / 60 + " hour " + minutes % 60 + " min";
    }

    public static boolean isCameraSelected(HashMap<String, Boolean> cameraSelection) {
        return cameraSelection.containsValue(true);
    }

    /**
     * The stored subscription: 1 while its expiry date (the server's JavaScript-style UTC date) is ahead, 2 once it
     * has passed, 0 when there is none or the date cannot be read.
     */
    public static int offlineSubscriptionCheck(Boolean isSubscribed, String expiryDate) {
        if (isSubscribed == null || !isSubscribed || expiryDate == null || expiryDate.length() < 28) return 0;
        SimpleDateFormat utcFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date expiry = utcFormat.parse(expiryDate.substring(0, 28));
            return expiry.after(new Date()) ? 1 : 2;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Loads the drawable or mipmap of that name and scales it. */
    public static Bitmap resizeMapIcons(String iconName, int width, int height, Activity activity) {
        int id = activity.getResources().getIdentifier(iconName, "mipmap", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), id);
        return Bitmap.createScaledBitmap(icon, width, height, false);
    }

    /** Writes the picture shown in the view to a file and gives its Uri; null when nothing is shown. */
    public static Uri getLocalBitmapUri(ImageView imageView, Context context) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "share_image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** The context may be the application's, so the chooser starts in a new task. */
    public static void shareImageToSocial(Uri imageUri, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, "Share Image");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static String RemoveDashes(String phoneNumber) {
        return phoneNumber == null ? null : phoneNumber.replace("-", "");
    }

    /** Plays the named animation of the assets in a loop. */
    public void lottieLoader(LottieAnimationView animationView, Context context, String assetName) {
        animationView.setAnimation(assetName);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }
}
