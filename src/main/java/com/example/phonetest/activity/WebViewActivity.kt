/*
 * Displays one web page in an embedded WebView, taking its address and heading from the launching
 * intent's "URL" and "Title" extras. The lazily inflated binding is attached in onCreate. initView
 * then configures the WebView, wires the back button and loads the page. Links inside the page are
 * blocked, so the user stays on the first page shown.
 */
package com.example.phonetest.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityWebViewBinding

class WebViewActivity : BaseAppActivity() {
    private val view : ActivityWebViewBinding by lazy{ ActivityWebViewBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }
    override fun initView() {
        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("Title")
        view.titleTV.text = title
        view.webView.webViewClient = object : WebViewClient() {
            // Returning true tells WebView the request was handled, so a clicked link is never
            // loaded and the current page stays.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // 拦截页面内跳转
                return true
            }
        }
        view.webView.isHorizontalScrollBarEnabled = false
        view.webView.isVerticalScrollBarEnabled = false

        val settings = view.webView.settings
        //设置是否支持缩放
        settings.setSupportZoom(false)
        // 设置是否启动js
        settings.javaScriptEnabled = true
        settings.setDomStorageEnabled(true)
        //大视图模式
        settings.useWideViewPort = true
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.loadWithOverviewMode = true
        view.webView.settings.defaultTextEncodingName = "utf-8"

        // TEXT_AUTOSIZING needs KitKat or later, so older devices fall back to NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.webView.getSettings().layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            view.webView.getSettings().layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        view.llFanhui.setOnClickListener {
            finish()
        }

        // A missing "URL" extra leaves the WebView blank rather than calling loadUrl with null.
        if(url != null)
        view.webView.loadUrl(url)
    }
    override fun initData() {

    }

    override fun initListener() {
    }
}
