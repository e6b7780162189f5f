/*
 * Stand-in for net.igenius:customcheckbox (CustomCheckBox), which no registry serves: a check box view drawn in code (an
 * empty grey-bordered square when unchecked, a filled green square with a white tick when checked). A click toggles it
 * and then calls the OnClickListener set by the app; every change of the checked state (by click, toggle or setChecked)
 * is reported to the OnCheckedChangeListener.
 */
package net.igenius.customcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CustomCheckBox extends View implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked);
    }

    private static final int CHECKED_COLOR = Color.rgb(0x4C, 0xAF, 0x50);
    private static final int BORDER_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2.5f * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(Color.WHITE);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** The stand-in does not animate; the second argument is accepted for the library's signature. */
    public void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = strokePaint.getStrokeWidth();
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        if (side <= 0) {
            return;
        }
        float left = getPaddingLeft() + inset + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset - side) / 2;
        float top = getPaddingTop() + inset + (getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset - side) / 2;
        box.set(left, top, left + side, top + side);
        float radius = side / 6;
        if (checked) {
            fillPaint.setColor(CHECKED_COLOR);
            canvas.drawRoundRect(box, radius, radius, fillPaint);
            tick.reset();
            tick.moveTo(left + side * 0.22f, top + side * 0.52f);
            tick.lineTo(left + side * 0.42f, top + side * 0.72f);
            tick.lineTo(left + side * 0.78f, top + side * 0.30f);
            canvas.drawPath(tick, tickPaint);
        } else {
            fillPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(box, radius, radius, fillPaint);
            strokePaint.setColor(BORDER_COLOR);
            canvas.drawRoundRect(box, radius, radius, strokePaint);
        }
    }
}
