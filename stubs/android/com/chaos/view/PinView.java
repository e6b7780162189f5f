/*
 * Stand-in for com.chaos.view:pinview (PinView), which no registry serves: an EditText for a PIN or code. Numeric input
 * unless the layout sets android:inputType, centred and spaced out; getText() works as EditText's.
 */
package com.chaos.view;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class PinView extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setSingleLine(true);
        if (Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0.5f);
        }
    }
}
