package com.tuyasmart.stencil.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page of the "Uri" extra under the "Title" extra.
 */
public class BrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("Title"));
        webView.loadUrl(getIntent().getStringExtra("Uri"));
    }
}
