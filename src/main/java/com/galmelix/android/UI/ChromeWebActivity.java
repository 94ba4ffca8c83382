package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

/**
 * Shows a web page inside the app. With an empty title the page's own title is shown.
 */
public class ChromeWebActivity extends BaseActivity {

    private static final String TITLEEXTRA = "titleextra";
    private static final String URLEXTRA = "urlextra";

    private CustomTitle mTitle;
    private WebView mWebView;

    public static void goWeb(Context ctx, String title, String url) {
        Intent goIntent = new Intent(ctx, ChromeWebActivity.class);
        goIntent.putExtra(TITLEEXTRA, title);
        goIntent.putExtra(URLEXTRA, url);
        ctx.startActivity(goIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_web);
        mTitle = (CustomTitle) findViewById(R.id.title);
        mWebView = (WebView) findViewById(R.id.webView);
        final String title = getIntent().getStringExtra(TITLEEXTRA);
        mTitle.setmTitleText(title, this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    mTitle.setmTitleText(pageTitle);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(URLEXTRA));
    }

    /**
     * Back goes to the previous page first, and closes the screen on the first page.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
