/* Stand-in for the Amazon ads SDK's load error: not the vendor's code. */
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
