/* Stand-in for the Facebook Audience Network SDK: not the vendor's code; written from this project's callers. */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
