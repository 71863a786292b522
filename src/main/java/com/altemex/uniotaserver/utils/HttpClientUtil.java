/*
 * Posts a URL-encoded form over HttpURLConnection and returns the whole response body as a string.
 * Any failure, including a status other than 200, comes back as the text "-1" instead of an
 * exception, so a caller must test for that string.
 */
package com.altemex.uniotaserver.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClientUtil {
    /** Posts params as a form and returns the answer's body, or "-1" when the request fails. */
    public static String submitPostData(String url, Map<String, String> params, int timeout) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            // Keys and values are UTF-8 encoded and joined as k=v pairs with '&' in the map's
            // iteration order; a null value is sent empty, e.g. {a=1, b=null} gives "a=1&b=".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The same value in milliseconds limits both connecting and each read; for
            // HttpURLConnection, 0 means no limit.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success; even 201 or 204 return "-1".
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "-1";
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    result.write(buffer, 0, len);
                }
                // The body is decoded as UTF-8, whatever charset the server declares.
                return result.toString("UTF-8");
            }
        } catch (Exception e) {
            LogUtil.E("HttpClientUtil", "post failed: " + e);
            return "-1";
        } finally {
            // Runs on every path, the early returns included, so the connection is released after
            // each call.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
