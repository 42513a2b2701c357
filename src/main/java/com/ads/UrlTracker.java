package com.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests a tracking URL off the main thread; the answer is not read.
 */
public class UrlTracker {

    /**
     * A single thread is shared by every instance, so tracking requests run one at a time, in
     * order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void track(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the system's http.agent as User-Agent, and a null value sends no
                    // header.
                    HttpHelper.get(url, System.getProperty("http.agent"));
                } catch (Exception e) {
                    LogUtils.e(AdKeys.NATIVE_TAG, "tracking failed: " + e);
                }
            }
        });
    }
}
