/*
 * Stand-in for com.akexorcist.googledirection.constant.RequestResult (akexorcist GoogleDirectionLibrary): the status
 * texts of a Direction.
 */
package com.akexorcist.googledirection.constant;

public final class RequestResult {
    public static final String OK = "OK";

    private RequestResult() {
    }
}
