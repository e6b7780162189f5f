/*
 * Stand-in for com.akexorcist.googledirection.model.Info (akexorcist GoogleDirectionLibrary): a distance or a duration,
 * as display text and as a value (metres or seconds) in a string.
 */
package com.akexorcist.googledirection.model;

public final class Info {
    private final String text;
    private final String value;

    public Info(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
