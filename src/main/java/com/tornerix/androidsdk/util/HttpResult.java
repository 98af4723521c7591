package com.tornerix.androidsdk.util;

/**
 * Status code (as text) and body of one HTTP request; the body is the error text when the request
 * failed.
 */
public class HttpResult {
    public String statusCode;
    public String body;

    public HttpResult(String statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
