/*
 * WebView client that keeps every followed link inside the same view and leaves SSL errors to the
 * default handling.
 */
package com.zenvivel.dtcommon.privacy;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SameViewWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Reloads the requested URL in this same view, so no external browser is opened.
        view.loadUrl(url);
        // 如果返回true，开发者需要自己处理
        return true;
    }
}
