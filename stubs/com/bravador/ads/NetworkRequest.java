package com.bravador.ads;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stands in for the ad library's HTTP task: on its thread, after the delay, it sends the request map
 * as a JSON body (POST, or a plain GET without a body) to its endpoint resolved by AdUtils, and hands
 * the body of a 200 answer, or the failure's message, to its AdListener.
 */
final class NetworkRequest implements Runnable {
    private final AdListener listener;
    private final HashMap<String, Object> params;
    private final String endpoint;
    private final long delayMillis;
    private final boolean withBody;

    NetworkRequest(Context context, AdListener listener, HashMap<String, Object> params, String endpoint, long delayMillis, boolean withBody) {
        this.listener = listener;
        this.params = params;
        this.endpoint = endpoint;
        this.delayMillis = delayMillis;
        this.withBody = withBody;
    }

    @Override
    public void run() {
        boolean failed = true;
        String result;
        HttpURLConnection connection = null;
        try {
            Thread.sleep(delayMillis);
            connection = (HttpURLConnection) new URL(AdUtils.resolveUrl(endpoint)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (withBody) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(new JSONObject(params).toString().getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
                in.close();
                result = body.toString("UTF-8");
                failed = false;
            } else {
                result = "HTTP " + connection.getResponseCode();
            }
        } catch (Exception e) {
            result = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.onResult(failed, result);
    }
}
