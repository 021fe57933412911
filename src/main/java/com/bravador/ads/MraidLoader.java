/*
 * Fetches an MRAID script when an ad needs one and then opens AdActivity to show the ad. The
 * constructor builds and parses an AdRequest from the JSON. If the request needs MRAID and AdUtils
 * holds no script yet, start() downloads it on a background thread and stores it; otherwise
 * showAd() runs at once. A failed, empty or skipped download still ends in showAd(). listener and
 * currentAd are static, so each new loader replaces the previous loader's values for every caller,
 * including showAd on an older instance's thread. Constructor failures go to the listener's
 * reportError instead of showing anything.
 */
package com.bravador.ads;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class MraidLoader implements AdListener {

    /**
     * Character table read by decode: each string is rebuilt from a start character plus a run of
     * differences taken from consecutive entries.
     */
    private final static byte[] encoded=new byte[]{5,48,-102,104,5,-8,1,17,-7,11,-11,-43,2,5,-1,84,-85,17,1,-1,9,71,-69,4,-13,2,13,-3,9,73,-75,-3,19,-6,
            7,44,28,-21,8,-3,74,-43,-22,3,-3,10,67,-36,-45,11,2,78,-46,-15,-4,4,45,28,-3,19,-6,7,-35,-6,23,-9,5,7,70,-63,-1,70,-80,15,4,0,-2,-11,19,3,56,9,-8,-43,2,5,-1,84,-71,-3,80,-48,7,6,-1,-14,-3,11,13,9,-8,17,-1};
    private static int seed=213;
    /**
     * Static and overwritten by each constructor; showAd registers and passes whichever callback
     * was set last.
     */
    private static AdCallback listener;
    /**
     * Static, read and written through getCurrentAd and setCurrentAd, so it holds the request of
     * the most recently constructed loader.
     */
    private static AdRequest currentAd;
    private Context appContext;

    /**
     * Both arguments are ignored: a failed result and a successful one both lead to showAd.
     */
    @Override
    public final void onResult(boolean failed, Object result) {
        showAd();
    }

    public MraidLoader(final Context context, JSONObject json, AdCallback cb) {
        appContext=context;
        listener=cb;
        // Cleared first, so a constructor that throws leaves no earlier loader's request behind.
        currentAd = null;
        try {
            currentAd = new AdRequest(context, json);
            currentAd.parse();
            // A cached script counts only when it is non-null and non-empty; otherwise it must be
            // fetched before the ad can be displayed.
            if (currentAd.requiresMraid() && (AdUtils.getMraidJs() == null || AdUtils.getMraidJs().isEmpty())) {
                start();
            } else {
                showAd();
            }
        } catch (IOException ioe) {
            // An IOException here comes from the AdRequest constructor or from parse.
            AdLog.debug(decode(encoded[26], 33, encoded[32]) + ioe.getMessage());
            // A request that failed to parse reports its own error. If the AdRequest constructor
            // threw, currentAd is null and the error is reported as internal.
            if (currentAd != null) listener.reportError(currentAd.getErrorType(), currentAd.getErrorMessage());
            else listener.reportError(AdError.AdErrorType.INTERNAL, decode(encoded[23], 58, encoded[7]));
        } catch (Exception e) {
            // Any other exception is reported as internal, without the request's own error
            // details.
            listener.reportError(AdError.AdErrorType.INTERNAL, decode(encoded[23], 58, encoded[7]));
        }
    }

    @Override
    public final void start() {
        try {
            // The download runs off the calling thread so the constructor returns before the
            // network work finishes.
            final Thread mraidThread = new Thread(new Runnable() {
                private static final byte[] mraidEncoded = {45, -123, -52, 79, -1, -18, -15, -3, 1, 51, 8, -3, -53, -18, -3, -2,
                        -6, -5, 16, -14, 59, -54, -11, -12, -1, -8, -1, 8, 55, -56, -15, -1, 59, -65, -8, 14, -11, 2,
                        -21, 65, 1, -63, -12};
                private static int mraidSeed = 63;

                @Override
                public final void run() {
                    HttpURLConnection conn=null;
                    try {
                        // With no connectivity, nothing is fetched and control falls through to
                        // the showAd call after the finally block.
                        if (ConnectivityChecker.isConnected(appContext)) {
                            AdLog.debug("Getting mraid>>>>");
                            // The same value is passed as all three decodeString arguments, so a
                            // single byte from the table chooses which string is built.
                            int urlIndex = mraidEncoded[8] - 1;
                            conn = (HttpURLConnection)new URL(AdUtils.resolveUrl(decodeString(urlIndex, urlIndex, urlIndex).intern())).openConnection();
                            byte methodIndex = mraidEncoded[8];
                            conn.setRequestMethod(decodeString(methodIndex, methodIndex, methodIndex).intern());
                            // 15-second limits on connecting and reading, with caching turned off
                            // so each fetch gets the current script from the server.
                            conn.setConnectTimeout(15000);
                            conn.setReadTimeout(15000);
                            conn.setUseCaches(false);
                            conn.setDefaultUseCaches(false);
                            conn.connect();
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                final InputStream in = conn.getInputStream();

                                final BufferedReader rd = new  BufferedReader(new InputStreamReader(in));
                                final StringBuilder result = new StringBuilder();

                                String line;
                                // readLine strips line endings, so "\n" is re-added after each
                                // line; a one-line body "x" becomes "x\n".
                                while ((line = rd.readLine()) != null) {
                                    result.append(line).append("\n");
                                }
                                rd.close();
                                in.close();
                                final String mraid = result.toString();
                                // Only an empty body fails here; a non-empty script is cached for
                                // later loaders.
                                if (mraid == null || mraid.isEmpty()) {
                                    AdLog.error("Invalid js file.");
                                } else {
                                    // Once cached, later constructors see a non-empty script and
                                    // skip the download.
                                    AdUtils.setMraidJs(mraid);
                                    showAd();
                                    // Returning here keeps the fallback showAd below from running
                                    // a second time after a successful fetch.
                                    return;
                                }
                            } else {
                                AdLog.debug("Status Code: " + conn.getResponseCode());
                                AdLog.debug("HTTP Reason: " + conn.getResponseMessage());
                            }
                        }
                    } catch (Exception e) {
                        AdLog.debug("Error in native mraid: ",e);
                    } finally {
                        // Runs on every path, including early returns and exceptions, so the
                        // connection is released.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                    // Reached after a non-200 status, an empty body, no connectivity or an
                    // exception, so the ad is still shown without a fresh script.
                    showAd();
                }

                // The start index is 5 - 2*first, the length is 38 - 35*third and the first
                // character is 104 - 33*second. Each later character is the previous one minus the
                // next table entry minus 3. third must be at most 1, or the array size is
                // negative.
                private static String decodeString(int first, int second, int third) {
                    int index = 5 - first * 2;
                    int size = 38 - third * 35;
                    int current = 104 - second * 33;
                    byte[] table = mraidEncoded;
                    byte[] result = new byte[size];
                    int pos;
                    if (table == null) {
                        current = -index + size - 3;
                        pos = 0;
                    } else {
                        pos = 0;
                    }
                    while (true) {
                        index++;
                        int next = pos + 1;
                        result[pos] = (byte) current;
                        if (next == size) {
                            return new String(result, 0);
                        }
                        // index was advanced at the top of the loop, so the table entries are read
                        // from position start+1 onward.
                        current = -table[index] + current - 3;
                        pos = next;
                    }
                }
            }, decode(40,54, encoded[12]));
            // If the thread cannot be created or started, the catch below shows the ad directly.
            mraidThread.setPriority(Thread.MAX_PRIORITY);
            mraidThread.start();
        } catch(Exception e) {
            AdLog.debug(decode(encoded[75],encoded[34], encoded[64]+1), e);
            showAd();
        }
    }

    /**
     * Prepares AdManager and launches AdActivity. The callback is registered in AdUtils under its
     * id, and the same id is sent as an intent extra.
     */
    public final void showAd() {
        try {
            AdManager.prepare(appContext);
            Intent intent = new Intent(appContext, AdActivity.class);
            intent.setAction(decode(40,95, encoded[12]));
            // NEW_TASK is required by Android when startActivity is called from a context that is
            // not an Activity, which appContext may be.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(decode(encoded[36],90, encoded[43]), decode(encoded[38],encoded[38] | 0x45, encoded[75]));
            // Registration happens before the activity starts, so the callback is already stored
            // under this id when the intent is delivered.
            AdUtils.registerCallback(listener.getId(), listener);
            intent.putExtra(decode(39, encoded[75], encoded[0]), listener.getId());
            appContext.startActivity(intent);
        } catch (Exception e) {
            // Launch failures are only logged; the listener receives no error.
            AdLog.debug(decode(encoded[75],79+encoded[75],encoded[20]),e);
        }
    }

    static AdRequest getCurrentAd() {
        return currentAd;
    }

    static void setCurrentAd(AdRequest val) {
        currentAd = val;
    }

    /**
     * Builds a string of length+3 characters. Reading starts at encoded[offset+4], and the first
     * character is first+69. Each later character is the previous one minus the next table byte
     * plus 2. For example, length 1 gives four characters, which use table entries offset+4
     * through offset+6. The result is interned.
     */
    private static String decode(int first, int offset, int length)
    {
        int index = offset + 4;
        byte[] table = encoded;
        int size = length + 3;
        int current = first + 69;
        byte[] result = new byte[size];
        int pos;
        int next;
        if (table == null) {
            pos = 0;
            next = index;
            next++;
            current = -index + size + 2;
        } else {
            pos = 0;
            next = index;
        }
        while (true) {
            result[pos] = (byte) current;
            if (++pos == size) {
                return new String(result, 0).intern();
            }
            byte b = table[next];
            next++;
            current = -b + current + 2;
        }
    }
}
