package com.ads;

/**
 * The ad server answered with an HTTP error status.
 */
public class RequestException extends Exception {

    /**
     * The message carries the status, e.g. "HTTP 404" from HttpHelper.
     */
    public RequestException(String message) {
        super(message);
    }
}
