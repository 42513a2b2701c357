package com.ads;

/**
 * A struct could not be read or written.
 */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }

    /**
     * Wraps a lower-level failure so it can be rethrown as this checked type.
     */
    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
