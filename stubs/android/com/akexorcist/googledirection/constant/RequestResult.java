/*
 * Stand-in for com.akexorcist.googledirection.constant.RequestResult (akexorcist GoogleDirectionLibrary): the status
 * texts of a Direction.
 */
package com.akexorcist.googledirection.constant;

public final class RequestResult {
    public static final String OK = "OK";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String ZERO_RESULTS = "ZERO_RESULTS";
    public static final String INVALID_REQUEST = "INVALID_REQUEST";

    private RequestResult() {
    }
}
