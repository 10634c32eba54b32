/*
 * Shows a web page named by the "url" intent extra in a WebView with scripts, local storage and
 * zoom turned on, and closes itself when the page moves to certain pages. onCreate sets the layout
 * and runs initView, which configures the view, installs the navigation hook and only then loads
 * the address.
 */
package com.yt.lantianstore.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yt.lantianstore.R
import com.yt.lantianstore.base.BaseActivity
import com.yt.lantianstore.util.SettingHelper

class LoginOutActivty : BaseActivity() {
    /**
     * Set only in initView; every non-null assertion below relies on initView having run first.
     */
    private var webView: WebView?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_webview_loginout
    }

    override fun initData() {
            TODO("not implemented")
    }

    override fun initView() {
        webView = findViewById<WebView>(R.id.web_details)
        val webSettings: WebSettings = webView!!.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true) //使用localStorage则必须打开
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSupportZoom(true)// 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        // Serves cached copies even when stale and goes to the network only for resources that are
        // not cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        webSettings.setAllowFileAccess(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setDefaultTextEncodingName("utf-8")
        val url: String? = intent.getStringExtra("url")
       // Installed before loadUrl so that links followed from the loaded page pass through this
       // hook.
       webView!!.setWebViewClient(object : WebViewClient() {
           // Leaving through the index page logs the user out; the about page just closes
           override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
               Log.d("WebDebug", "Url：$url")
               // A substring test anywhere in the address, so an address ending
               // "index.html?from=x" also matches; it runs before the about-page test, so an
               // address naming both pages takes this branch.
               if (url?.contains("index.html")!!) {
                   // Blanking both stored values is the logout; returning true stops the WebView
                   // from loading the page itself.
                   SettingHelper.setEditor(applicationContext, "user_id", "")
                   SettingHelper.setEditor(applicationContext, "token_new", "")
                   finish()
                   return true
               }
               if (url?.contains("aboutMe.html")!!) {
                   finish()
                   return true
               }
               // Any other address is loaded by the WebView as usual.
               return false
           }

           override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
               super.onPageStarted(view, url, favicon)
           }
       })
        webView!!.loadUrl(url)
    }
}
