package com.garvivik.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page named by the "url" extra.
 */
public class WebBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// Loaded with WebView defaults. No client or settings are changed.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
