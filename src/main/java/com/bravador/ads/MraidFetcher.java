/*
 * Runs on the thread that MraidLoadListener starts and fetches the MRAID script. When the device
 * is online it opens the URL that AdUtils.resolveUrl builds from a decodeString result, sets the
 * request method from another one, and reads the body line by line. A non-empty body is stored
 * with AdUtils.setMraidJs. Whether or not that succeeded, a MraidReadyRunnable is posted to the
 * AdView's uiHandler, so the next step runs on that handler's thread either way.
 */
package com.bravador.ads;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class MraidFetcher implements Runnable {
    /**
     * Read by decodeString; its entry 8 also supplies every argument of both decodeString calls
     * below.
     */
    private static final byte[] encodedBytes = {112, 31, 96, -42, -1, -18, -15, -3, 1, 51, 8, -3, -53, -18, -3, -2, -6, -5, 16, -14, 59, -54, -11, -12, -1, -8, -1, 8, 55, -56, -15, -1, 59, -65, -8, 14, -11, 2, -21, 65, 1, -63, -12};
    private static int seed = 128;
    final MraidLoadListener loader;

    MraidFetcher(MraidLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;

        try {
            if (ConnectivityChecker.isConnected(this.loader.adView.getContext())) {
                AdLog.debug("Getting mraid>>>>");
                byte urlSeed = encodedBytes[8];
                int urlOffset = urlSeed - 1;
                connection = (HttpURLConnection) (new URL(AdUtils.resolveUrl(decodeString(urlSeed, urlOffset, urlOffset).intern()))).openConnection();
                int methodSeed = encodedBytes[8] - 1;
                byte methodOffset = encodedBytes[8];
                connection.setRequestMethod(decodeString(methodSeed, methodOffset, methodOffset).intern());
                // Connect and read timeouts are 15 s each, and caching is turned off so each fetch
                // goes to the server.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setUseCaches(false);
                connection.setDefaultUseCaches(false);
                connection.connect();
                // Only HTTP 200 is accepted; other codes are logged and fall through to the final
                // post.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append("\n");
                    }

                    reader.close();
                    input.close();
                    String content = builder.toString();
                    if (content != null && !content.isEmpty()) {
                        AdUtils.setMraidJs(content);
                        this.loader.adView.uiHandler.post(new MraidReadyRunnable(this.loader));
                        return;
                    }

                    AdLog.error("Invalid js file.");
                } else {
                    AdLog.debug("Status Code: " + connection.getResponseCode());
                    AdLog.debug("HTTP Reason: " + connection.getResponseMessage());
                }
            }
        } catch (Exception e) {
            AdLog.debug("Error in native mraid: ", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached after a failure, when offline, or with an empty body; the success path posted
        // and returned above.
        this.loader.adView.uiHandler.post(new MraidReadyRunnable(this.loader));
    }

    // Decodes an obfuscated string from encodedBytes.
    private static String decodeString(int lengthSeed, int indexSeed, int valueSeed) {
        // Builds lengthSeed * 35 + 3 bytes. The first byte is 104 - valueSeed * 33. index starts
        // at 5 - indexSeed * 2 and is advanced after each write, and each next byte is the
        // previous value minus the entry at index, minus 3. Example: lengthSeed 0 gives three
        // bytes from two table reads.
        byte[] table = MraidFetcher.encodedBytes;
        int value = 104 - valueSeed * 33;
        int length = lengthSeed * 35 + 3;
        int index = 5 - indexSeed * 2;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = -value + index - 3;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            ++index;
            if (next == length) {
                return new String(result, 0);
            }

            value = -table[index] + value - 3;
            position = next;
        }
    }
}
