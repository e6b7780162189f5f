/*
 * Stand-in for com.akexorcist.googledirection.model.Info (akexorcist GoogleDirectionLibrary): a distance or a duration,
 * as a value (metres or seconds) in a string.
 */
package com.akexorcist.googledirection.model;

public final class Info {
    private final String value;

    public Info(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
