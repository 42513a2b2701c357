/*
 * Sends a feedback request to a server as a JSON POST on a new thread. post first builds the
 * target URL, then writes the request serialized as UTF-8 JSON, then reads the status. The
 * callback runs on the context's main looper, and only for a 2xx answer. Other answers and any
 * exception, including a bad URL or a JSON error, are only logged.
 */
package com.ads;

import android.content.Context;
import android.os.Handler;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a request as JSON off the main thread. The system property {@code api.host} (such as
 * {@code http://127.0.0.1:8080}) replaces the URL's scheme and host.
 */
public class ApiClient {

    public static void post(Context context, final String url, final FeedbackRequest request, final RequestCallback callback) {
        // Created on the calling thread but bound to the main looper, so onSuccess runs on the
        // main thread although the request runs on the worker.
        final Handler main = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String host = System.getProperty("api.host");
                    URL target = new URL(url);
                    if (host != null) {
                        // getFile keeps the path and query, so only the scheme, host and port of
                        // the given URL are replaced by the property's value.
                        target = new URL(host + target.getFile());
                    }
                    byte[] body = request.toJson().toString().getBytes(StandardCharsets.UTF_8);
                    HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Closing the stream in try-with-resources finishes the body before
                    // getResponseCode waits for the answer.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    // Integer division groups the codes: 200 through 299 give 2, so 204 counts as
                    // success while 301 or 404 give 3 or 4.
                    if (code / 100 == 2) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    } else {
                        LogUtils.e("ApiClient", url + " answered " + code);
                    }
                } catch (Exception e) {
                    LogUtils.e("ApiClient", url + ": " + e);
                }
            }
        }).start();
    }
}
