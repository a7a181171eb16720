/*
 * Robolectric tests that launch WebViewActivity through its lifecycle, with or without a "BUNDLE"
 * extra holding "web_url" and "title", and then inspect the views it inflates. The start and title
 * helpers build the activity and read the header text. Each test checks one behavior: the WebView
 * settings and loaded page, the fallback title, the installed WebViewClient's link and SSL
 * handling, the back button, and the WebView's concrete type.
 */
package com.zenvivel.dtcommon.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvivel.dtcommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "https://example.com/privacy";

    /**
     * setup() drives create, start and resume, so the views and the first page load exist before a
     * test reads them; with withBundle false the intent carries no extras at all.
     */
    private static WebViewActivity start(boolean withBundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        if (withBundle) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", URL);
            bundle.putString("title", "Privacy");
            intent.putExtra("BUNDLE", bundle);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String title(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvNormalTitle)).getText().toString();
    }

    @Test
    public void showsTitleAndPageOfBundle() {
        WebViewActivity activity = start(true);
        WebView webView = activity.findViewById(R.id.wbReport);
        WebSettings settings = webView.getSettings();

        assertEquals("Privacy", title(activity));
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // Both JavaScript and DOM storage must be on for this single assertion to pass.
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertFalse(settings.getBlockNetworkImage());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, settings.getMixedContentMode());
    }

    @Test
    public void opensWithLayoutTitleWithoutBundle() {
        WebViewActivity activity = start(false);

        assertFalse(activity.isFinishing());
        // With no bundle the activity still stays open and shows the web_title string resource in
        // the header.
        assertEquals(activity.getString(R.string.web_title), title(activity));
    }

    @Test
    public void followedLinkStaysInSameViewAndSslErrorCancels() {
        WebView webView = start(true).findViewById(R.id.wbReport);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A true result means the WebView handled the link itself, and the next assertion shows it
        // loaded the new URL in this same view.
        assertTrue(client.shouldOverrideUrlLoading(webView, URL + "/next"));
        assertEquals(URL + "/next", shadowOf(webView).getLastLoadedUrl());

        // A one-element array lets the anonymous handler record the call, since locals captured by
        // an inner class must be effectively final.
        boolean[] cancelled = {false};
        // The SslError argument is null, so this passes only if the client calls cancel without
        // reading any error details.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void backFinishes() {
        WebViewActivity activity = start(true);

        activity.findViewById(R.id.ivBack).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageIsShownInSensorFreeWebView() {
        WebView webView = start(true).findViewById(R.id.wbReport);

        assertTrue(webView instanceof NoSensorWebView);
        // No assertion follows, so this only checks that resuming the sensor-free subclass does
        // not throw.
        webView.onResume();
    }
}
