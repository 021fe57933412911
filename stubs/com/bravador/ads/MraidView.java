package com.bravador.ads;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stands in for the ad library's MRAID view: a WebView showing the ad's markup (or its creative as
 * an image) after the cached MRAID script. When the page has loaded it posts 0, and in a banner
 * asks the banner to clear its old views. The script's mraid.close() (AdBridge.close()) posts -3 in
 * AdActivity and removes the ad from a banner; a page that fails to load posts -4.
 */
final class MraidView extends WebView {
    private boolean loaded;

    MraidView(Context context, AdView adView, AdRequest ad, AdCallback callback) {
        this(context, ad, adView.uiHandler, adView);
    }

    MraidView(Context context, AdRequest ad, Handler handler, AdCallback callback) {
        this(context, ad, handler, (AdView) null);
    }

    private MraidView(Context context, AdRequest ad, final Handler handler, final AdView adView) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                if (adView == null) {
                    handler.sendEmptyMessage(-3);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adView.removeAdView(MraidView.this, adView.getAdRefreshTime());
                        }
                    });
                }
            }
        }, "AdBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                handler.sendEmptyMessage(0);
                if (adView != null) {
                    adView.viewReadyListener.onAdEvent();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    handler.sendEmptyMessage(-4);
                }
            }
        });
        String script = ad.requiresMraid() && AdUtils.getMraidJs() != null ? "<script>" + AdUtils.getMraidJs() + "</script>" : "";
        String body = ad.getMarkup().isEmpty() ? "<img src=\"" + ad.getCreative() + "\">" : ad.getMarkup();
        loadDataWithBaseURL(null, script + body, "text/html", "UTF-8", null);
    }

    boolean isLoaded() {
        return loaded;
    }
}
