/*
 * Opens the page named by the "url" extra in a WebView with JavaScript and DOM storage turned on.
 * A custom WebViewClient logs each navigation and decides whether it may go ahead. Links whose
 * address contains "/mproduct-" return true, so the WebView does not load them. All other links
 * load in the same view.
 */
package com.yt.lantianstore.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import kotlinx.android.synthetic.main.activity_complaint_web.*

class ComplaintWebActivity : BaseActivity() , View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_complaint_web
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        var url = intent.getStringExtra("url")
        Log.i("Complainturl",url)
        detail_webview.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.i("loadingurl",url)
                // Returning true stops the WebView from loading the link; false lets it load in
                // place.
                return if(url.contains("/mproduct-")){
                    true
                }else{
                    false
                }
            }
        }
        detail_webview.settings.javaScriptEnabled = true
        detail_webview.settings.domStorageEnabled = true
        detail_webview.loadUrl(url)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {

    }
}
