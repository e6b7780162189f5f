/*
 * Stand-in for com.borjabravo:readmoretextview (ReadMoreTextView), which no registry serves: a TextView whose text, when
 * longer than 240 characters, is shown trimmed with a "... Read more" tail; a tap (performClick) expands it to the
 * whole text ending with " Read less", and another tap trims it again. Shorter texts show as they are.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {
    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = "Read less";
    private static final int TAIL_COLOR = Color.rgb(0x19, 0x76, 0xD2);

    // No field initializers: TextView's constructor calls setText before they would run.
    private boolean ready;
    private boolean expanded;
    private CharSequence fullText;
    private BufferType bufferType;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullText = super.getText();
        bufferType = BufferType.NORMAL;
        ready = true;
        setClickable(true);
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready) {
            super.setText(text, type);
            return;
        }
        fullText = text;
        bufferType = type;
        expanded = false;
        render();
    }

    @Override
    public boolean performClick() {
        if (isTrimmable()) {
            expanded = !expanded;
            render();
        }
        return super.performClick();
    }

    private boolean isTrimmable() {
        return fullText != null && fullText.length() > TRIM_LENGTH;
    }

    private void render() {
        if (!isTrimmable()) {
            super.setText(fullText, bufferType);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        String tail;
        if (expanded) {
            shown.append(fullText).append(' ');
            tail = READ_LESS;
        } else {
            shown.append(fullText.subSequence(0, TRIM_LENGTH)).append(ELLIPSIS);
            tail = READ_MORE;
        }
        int start = shown.length();
        shown.append(tail);
        shown.setSpan(new ForegroundColorSpan(TAIL_COLOR), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shown.setSpan(new StyleSpan(Typeface.BOLD), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(shown, bufferType);
    }
}
