/*
 * Stand-in for com.github.chrisbanes:PhotoView, which no registry serves: an ImageView that shows its picture fitted
 * to the view and can be zoomed through its image matrix: a double tap toggles between scale 1 and 3 around the tapped
 * point, a pinch scales between 1 and 3, and a drag pans the zoomed picture. A single tap is a click.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zooms the picture by putting a fitted base matrix (resetMatrix) together with a user matrix that
 * gestures change. Each change goes through applyMatrix, which recentres or clamps the result
 * before showing it.
 */
public class PhotoView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    // No field initializers: ImageView's constructor may set a drawable before they would run.
    private Matrix baseMatrix;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The library's PhotoView steps a double tap through a medium scale (1.75 by
                // default) before the maximum; this stub jumps straight between 1 and 3.
                if (getScale() < (MIN_SCALE + MAX_SCALE) / 2) {
                    setScale(MAX_SCALE, e.getX(), e.getY());
                } else {
                    setScale(MIN_SCALE, getWidth() / 2f, getHeight() / 2f);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                setScale(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        resetMatrix();
    }

    /** The zoom relative to the fitted picture (1 = fitted). */
    public float getScale() {
        if (suppMatrix == null) {
            return MIN_SCALE;
        }
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The argument is ignored and MATRIX is kept. The library's PhotoView instead rejects MATRIX
     * and applies the other scale types.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void setScale(float scale, float focusX, float focusY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void resetMatrix() {
        if (baseMatrix == null) {
            return;
        }
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller), then shows it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(shown);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = correction(shown.left, shown.right, viewWidth);
            float dy = correction(shown.top, shown.bottom, viewHeight);
            // The same move for both: drawMatrix stays baseMatrix followed by suppMatrix.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, float size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
