/*
 * Performs a blocking HTTP GET with 30-second connect and read timeouts and an optional User-Agent
 * header, and returns the body decoded as UTF-8. A status outside 200 to 299 throws
 * RequestException before any of the body is read.
 */
package com.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET returning the body as text.
 */
public class HttpHelper {

    private static final int TIMEOUT = 30000;

    public static String get(String url, String userAgent) throws IOException, RequestException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (userAgent != null) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new RequestException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Copies 4 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including an error status or a failed read, so the connection is
            // always released.
            conn.disconnect();
        }
    }
}
