/*
 * init stores the listener and installs a chrome client and a web client that forward page events
 * to it. release clears the listener and both clients, then destroys the view, after which the
 * WebView must not be used.
 */
package com.caltenor.afdl.views;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that reports progress, title, SSL errors and links to its listener.
 */
public class AfdlWebView extends WebView {

    public interface WebViewListener {
        void onProgressChanged(int progress);

        void onReceivedTitle(String title);

        /**
         * Returns true to go on loading despite the error; false cancels the load.
         */
        boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

        /**
         * Returns true when the listener handled the url and the page must not load it.
         */
        boolean shouldOverrideUrlLoading(String url);
    }

    /**
     * Null before init and after release; every forwarding callback checks it.
     */
    private WebViewListener listener;

    public AfdlWebView(Context context) {
        super(context);
    }

    public void init(Activity activity, WebViewListener webViewListener) {
        listener = webViewListener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Callbacks that arrive after release find no listener and are dropped.
                if (listener != null) listener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) listener.onReceivedTitle(title);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the WebView loads the url itself.
                return listener != null && listener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only an explicit true proceeds; no listener, or false, cancels the load, so
                // certificate errors block the page by default.
                if (listener != null && listener.onReceivedSslError(view, handler, error)) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }
        });
    }

    public void release() {
        // Cleared first so any callback still queued does nothing.
        listener = null;
        setWebChromeClient(null);
        setWebViewClient(null);
        destroy();
    }
}
