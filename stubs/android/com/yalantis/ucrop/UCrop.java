/*
 * Stand-in for com.github.yalantis:ucrop (UCrop), which no registry serves: the request to crop a picture. start()
 * launches UCropActivity (of this stand-in; the app's manifest declares it) for REQUEST_CROP. That screen crops the
 * largest centred area of the asked aspect ratio, writes it to the destination Uri and answers RESULT_OK with the output
 * Uri (getOutput); back answers RESULT_CANCELED, and a picture that cannot be read or written answers RESULT_ERROR
 * (getError).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        static final String EXTRA_TOOLBAR_COLOR = EXTRA_PREFIX + ".ToolbarColor";
        static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".StatusBarColor";
        static final String EXTRA_CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";

        final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** Shows the crop area as a circle (the written picture stays rectangular). */
        public void setCircleDimmedLayer(boolean isCircle) {
            bundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle);
        }
    }
}
