/*
 * Test Activity that shows a bundled HTML asset in a full-screen WebView with JavaScript on. It
 * exposes to the page, under the name "JSInterface", a bridge whose only method writes a log line.
 * The page client calls the page's stringdemo() function before each navigation and after each
 * load.
 */
package com.yt.lantianstore.activity.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yt.lantianstore.util.SettingHelper;

public class TestWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WebView webView=new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's script reaches this object under the name "JSInterface".
        webView.addJavascriptInterface(new JavaScriptInterface(this), "JSInterface");
        webView.loadUrl("file:///android_asset/demo.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());

    }
     public class JavaScriptInterface {
        Context mContext;
        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext=c;
        }
        @JavascriptInterface
        public void changeActivity() {
          Log.e("dddd","dddd");
        }
    }

    class page extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            SettingHelper.getSharedPreferences(TestWebView.this, "user_id","");
            view.loadUrl("javascript:stringdemo()");
            // After stringdemo() is called, the default result lets the WebView continue with the
            // navigation.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SettingHelper.getSharedPreferences(TestWebView.this, "user_id","");

            view.loadUrl("javascript:stringdemo()");
        }
    }

}
