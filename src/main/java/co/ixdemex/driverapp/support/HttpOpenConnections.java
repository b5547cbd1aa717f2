/*
 * Performs blocking GET and form POST requests. Both go through open(), which trims the URL and
 * sets 15-second connect and read timeouts, and through read(), which takes the body from the
 * error stream for codes of 400 and above. Exceptions never escape: a timeout becomes "timeout"
 * and any other failure becomes "". The connection is disconnected in finally on every path. The
 * calling thread waits until an answer or a timeout.
 */
package co.ixdemex.driverapp.support;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import co.ixdemex.driverapp.Log;

/**
 * HTTP calls to the server. The answer is the response body, "timeout" when the server does
 * not answer in time, or an empty string when it cannot be reached.
 */
public class HttpOpenConnections {

    private static final String TAG = "HttpOpenConnections";
    /**
     * 15000 ms is applied to connecting and to each read separately, so a slowly trickling body
     * can take longer than 15 s in total.
     */
    private static final int TIMEOUT = 15000;

    public static String post(String url, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

            // With null params the POST goes out with no body, still labelled as a form.
            if (params != null) {
                // Example: {"q": "a b"} becomes "q=a+b", since URLEncoder turns a space into '+'.
                byte[] body = encode(params).getBytes("UTF-8");
                connection.setDoOutput(true);
                // Fixed-length mode sends Content-Length without buffering the body. It has to be
                // set before getOutputStream is called.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }

            return read(connection);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, e.getMessage());
            return "timeout";
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Malformed URLs, unknown hosts, refused connections and I/O errors all end here as
            // "".
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("GET");

            return read(connection);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, e.getMessage());
            return "timeout";
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.trim()).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    private static String encode(HashMap<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        // HashMap iteration order is unspecified, so the order of the pairs in the body can vary.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            builder.append('=');
            // A null value is sent as an empty one, e.g. "key=".
            builder.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(HttpURLConnection connection) throws Exception {
        int code = connection.getResponseCode();
        // For 4xx/5xx, getInputStream throws, so the error body is read instead. getErrorStream
        // gives null when there is no body, which yields "".
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            return "";
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Each line gets a '\n', so "a\r\nb\r\n" is rebuilt as "a\nb\n", and the trim below
            // removes the last '\n' to give "a\nb".
            builder.append(line).append('\n');
        }
        reader.close();
        return builder.toString().trim();
    }
}
