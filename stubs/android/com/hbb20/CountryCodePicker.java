/*
 * Stand-in for com.hbb20:ccp (CountryCodePicker). The registry serves it only as AndroidX builds (2.6.0, 2.7.0); 2.6.0
 * beside the support library cannot work under the app's support theme: its country dialog needs androidx RecyclerView,
 * CardView and ContextCompat, so a tap on the picker threw NoClassDefFoundError, and so did every screen that left its
 * window (the view clears that dialog when it is detached). This one is a text view that shows the selected country's
 * "+code", starting at the layout's app:ccp_defaultNameCode (declared in res/values/attrs.xml). A tap opens a plain list
 * of countries (names from Locale, codes from libphonenumber); choosing one selects it and calls the
 * OnCountryChangeListener. getFullNumberWithPlus joins "+code" with the number typed in the registered EditText.
 */
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.peep.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private final PhoneNumberUtil phoneNumbers;
    private String region;
    private EditText carrierNumber;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        phoneNumbers = PhoneNumberUtil.createInstance(context);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CountryCodePicker);
        String defaultRegion = values.getString(R.styleable.CountryCodePicker_ccp_defaultNameCode);
        values.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setCountry(defaultRegion != null ? defaultRegion.toUpperCase(Locale.ROOT) : Locale.getDefault().getCountry());
    }

    public void registerCarrierNumberEditText(EditText carrierNumber) {
        this.carrierNumber = carrierNumber;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** The selected country's calling code, digits only (e.g. "880"). */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumbers.getCountryCodeForRegion(region));
    }

    /** "+", the selected code and the registered field's number without its national prefix (a BD "017..." gives "+88017..."). */
    public String getFullNumberWithPlus() {
        String typed = carrierNumber == null ? "" : carrierNumber.getText().toString();
        try {
            return "+" + getSelectedCountryCode() + phoneNumbers.getNationalSignificantNumber(phoneNumbers.parse(typed, region));
        } catch (NumberParseException e) {
            return "+" + getSelectedCountryCode() + typed.replaceAll("\\D", "");
        }
    }

    /** Selects the main country of that calling code and calls the listener; an unknown code changes nothing. */
    public void setCountryForPhoneCode(int code) {
        String found = phoneNumbers.getRegionCodeForCountryCode(code);
        if (phoneNumbers.getSupportedRegions().contains(found)) {
            select(found);
        }
    }

    @Override
    public boolean performClick() {
        final List<String> regions = new ArrayList<>(phoneNumbers.getSupportedRegions());
        Collections.sort(regions, (one, other) -> name(one).compareTo(name(other)));
        String[] items = new String[regions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = name(regions.get(i)) + " (+" + phoneNumbers.getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> select(regions.get(which))).show();
        return super.performClick();
    }

    private static String name(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    private void select(String region) {
        setCountry(region);
        if (listener != null) {
            listener.onCountrySelected();
        }
    }

    private void setCountry(String region) {
        this.region = region;
        setText("+" + getSelectedCountryCode());
    }
}
