/*
 * Screen that loads one url into a WebView. startActivityWithUrl packs the url into the intent,
 * and initView reads it back under the same stringParams key.
 */
package com.zalvelor.token.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelor.token.R;

/**
 * Shows a web page under the toolbar. The url travels in the stringParams extra.
 */
public class Html5Activity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    public static void startActivityWithUrl(String url, Context context) {
        startActivity(context, Html5Activity.class, url, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html5);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs only after ButterKnife.bind, since webView is null until then.
        webView.loadUrl(getIntent().getStringExtra("stringParams"));
    }
}
