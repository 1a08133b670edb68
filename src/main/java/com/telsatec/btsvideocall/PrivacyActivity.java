/*
 * Shows the privacy page whose address is AdServerGajah.PRIVACY in the layout's WebView.
 * JavaScript is turned on so that script-driven pages render.
 */
package com.telsatec.btsvideocall;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.telsatec.btsvideocall.activity.AdServerGajah;

public class PrivacyActivity extends Activity {
    private WebView mWebView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_privacy);
        this.mWebView = (WebView) findViewById(R.id.webView1);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        // loadUrl returns at once, and the page loads asynchronously inside the view.
        this.mWebView.loadUrl(AdServerGajah.PRIVACY);
        banners1();
    }

    public void banners1() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adslyout1);
    }
}
