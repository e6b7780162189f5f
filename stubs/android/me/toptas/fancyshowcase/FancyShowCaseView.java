/*
 * Stand-in for me.toptas:FancyShowCaseView, which no registry serves: a tutorial overlay. show() inflates the custom
 * layout into a full-screen overlay added on top of the activity's content view (android.R.id.content) and hands the
 * inflated view to the OnViewInflateListener; hide() removes the overlay. The overlay dims the screen except the
 * focused view (focusOn) and takes all touches: with closeOnTouch(true) a touch (or performClick) on it hides it; with
 * enableTouchOnFocusedView(true) touches inside the focused view's area go through to the views below.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final boolean closeOnTouch;
    private final int customViewRes;
    private final OnViewInflateListener inflateListener;
    private final View focusView;
    private final boolean touchOnFocusedView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private boolean shown;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.closeOnTouch = builder.closeOnTouch;
        this.customViewRes = builder.customViewRes;
        this.inflateListener = builder.inflateListener;
        this.focusView = builder.focusView;
        this.touchOnFocusedView = builder.touchOnFocusedView;
        setWillNotDraw(false);
        setClickable(true);
        setContentDescription("FancyShowCaseView");
        dimPaint.setColor(DIM_COLOR);
        dimPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void show() {
        if (shown || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        removeAllViews();
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (inflateListener != null) {
                inflateListener.onViewInflated(custom);
            }
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
        shown = true;
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        shown = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchOnFocusedView) {
            RectF focus = focusRect();
            if (focus != null && focus.contains(event.getX(), event.getY())) {
                return false;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && closeOnTouch) {
            hide();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (closeOnTouch) {
            hide();
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF focus = focusRect();
        if (focus != null) {
            float pad = 8 * getResources().getDisplayMetrics().density;
            focus.inset(-pad, -pad);
            dimPath.addRoundRect(focus, pad, pad, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
    }

    /** The focused view's area in this overlay's coordinates, or null. */
    private RectF focusRect() {
        if (focusView == null || focusView.getWidth() == 0 || !focusView.isShown()) {
            return null;
        }
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        focusView.getLocationInWindow(theirs);
        return new RectF(theirs[0] - mine[0], theirs[1] - mine[1],
                theirs[0] - mine[0] + focusView.getWidth(), theirs[1] - mine[1] + focusView.getHeight());
    }

    public static class Builder {
        private final Activity activity;
        private boolean closeOnTouch = true;
        private int customViewRes;
        private OnViewInflateListener inflateListener;
        private View focusView;
        private boolean touchOnFocusedView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.customViewRes = layoutResource;
            this.inflateListener = listener;
            return this;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            this.touchOnFocusedView = enable;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
