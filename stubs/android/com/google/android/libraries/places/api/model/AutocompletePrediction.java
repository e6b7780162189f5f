/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places SDK): one suggestion.
 * The text getters take a CharacterStyle that is applied to the part matching the query (null: plain text).
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;
    private final String matchedQuery;

    private AutocompletePrediction(Builder builder) {
        this.placeId = builder.placeId;
        this.primaryText = builder.primaryText;
        this.secondaryText = builder.secondaryText;
        this.fullText = builder.fullText;
        this.matchedQuery = builder.matchedQuery;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (matchStyle != null && matchedQuery != null && !matchedQuery.isEmpty()) {
            int at = result.toString().toLowerCase(Locale.ROOT).indexOf(matchedQuery.toLowerCase(Locale.ROOT));
            if (at >= 0) {
                result.setSpan(CharacterStyle.wrap(matchStyle), at, at + matchedQuery.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return fullText == null ? "" : fullText;
    }

    public static final class Builder {
        private final String placeId;
        private String primaryText = "";
        private String secondaryText = "";
        private String fullText = "";
        private String matchedQuery;

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        /** The query text to mark when a CharacterStyle is given to the text getters. */
        public Builder setMatchedQuery(String matchedQuery) {
            this.matchedQuery = matchedQuery;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(this);
        }
    }
}
