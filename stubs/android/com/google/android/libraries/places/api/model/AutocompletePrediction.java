/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places SDK): one suggestion.
 * The text getters take a CharacterStyle for the part matching the query; the app passes null (plain text), so no
 * style is applied.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * Holds one suggestion's place id and its three texts, set through the Builder; the three text
 * getters ignore matchStyle even when it is not null, unlike the Places SDK, which applies that
 * style to the parts matching the query.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;

    private AutocompletePrediction(Builder builder) {
        this.placeId = builder.placeId;
        this.primaryText = builder.primaryText;
        this.secondaryText = builder.secondaryText;
        this.fullText = builder.fullText;
    }

    public static Builder builder(String placeId) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return plain(primaryText);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return plain(secondaryText);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return plain(fullText);
    }

    private static SpannableString plain(String text) {
        return new SpannableString(text == null ? "" : text);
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

        public AutocompletePrediction build() {
            return new AutocompletePrediction(this);
        }
    }
}
