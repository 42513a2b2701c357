package com.ads;

/**
 * Told by {@link ApiClient#post} on the main thread when the server answered 2xx.
 */
public abstract class RequestCallback {

    /**
     * This type has no failure method, so only success is ever reported through it.
     */
    public abstract void onSuccess();
}
