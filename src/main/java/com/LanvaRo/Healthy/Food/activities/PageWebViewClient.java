/*
 * Subclasses WebViewClient only to answer the navigation question for each request.
 */
package com.LanvaRo.Healthy.Food.activities;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link a page follows inside its own WebView.
 */
public class PageWebViewClient extends WebViewClient {

    /**
     * Returning false for every request, with no check of its URL, lets the WebView load it
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
