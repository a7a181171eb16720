/*
 * Shows a web page under a title bar. The launching intent passes a bundle under "BUNDLE" holding
 * the URL and the title. init wires the views and loads the URL in a WebView whose links stay in
 * place via SameViewWebViewClient, and the back button closes the activity.
 */
package com.zenvivel.dtcommon.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvivel.dtcommon.R;

public class WebViewActivity extends AppCompatActivity {
    private TextView titleView;
    private WebView webView;
    private ImageView backButton;

    private String webUrl;

    /**
     * Must run after setContentView, since the findViewById lookups return null until the layout
     * is inflated.
     */
    protected final void init() {
        titleView = findViewById(R.id.tvNormalTitle);
        webView = findViewById(R.id.wbReport);
        backButton = findViewById(R.id.ivBack);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDLE");

        // Without the bundle, the title keeps its layout text and webUrl stays null.
        if (bundle != null) {
            webUrl = bundle.getString("web_url");
            String title = bundle.getString("title");
            titleView.setText(title);

        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SameViewWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.loadUrl(webUrl);

        // Back finishes the activity directly rather than stepping back through WebView history.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_common);
        init();
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }
}
