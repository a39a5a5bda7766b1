/*
 * Shows one of two agreement pages in a WebView, chosen by the "Type" intent extra. That value
 * picks both the title and which API call supplies the page URL. initView stores the type and sets
 * up the WebView and the back button. initData reads type, so it relies on initView having run
 * first. It fetches on the IO dispatcher and then loads the returned value on the main thread, or
 * toasts the server message or a generic network error.
 */
package com.example.phonetest.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.GetConfigByKeyReq
import com.example.phonetest.databinding.ActivityAgreementBinding
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgreementActivity : BaseAppActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every method then
     * shares this binding.
     */
    val view by lazy { ActivityAgreementBinding.inflate(layoutInflater) }
    /**
     * 1 means the user agreement; any other value means the privacy agreement, for both the title
     * and the fetch.
     */
    var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
        // Reads type as it stands when super.onCreate returns, which is 1 unless initView has
        // already run.
        if(type == 1){
            view.tvTitle.text = "用户协议"
        }else{
            view.tvTitle.text = "隐私协议"
        }
    }

    override fun initView() {
        // A missing extra falls back to 1, the user agreement.
        type = intent.getIntExtra("Type", 1)

        view.webView.webViewClient = object : WebViewClient() {
            // Returning true without loading anything cancels every link navigation the page
            // starts, so the view stays on the URL given to loadUrl.
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // 防止加载网页时调起系统浏览器
                return true
            }
        }
        view.webView.isHorizontalScrollBarEnabled = false //水平不显示小方块
        view.webView.isVerticalScrollBarEnabled = false //垂直不显示小方块

        val webSettings = view.webView.settings
        webSettings.setSupportZoom(false) //不支持缩放
        webSettings.javaScriptEnabled = true //启用js
        webSettings.domStorageEnabled = true  //启用DOM storage的API
        webSettings.useWideViewPort = true //使用宽视口
        webSettings.loadWithOverviewMode = true //以概览模式加载页面
        webSettings.defaultTextEncodingName = "utf-8"
        // 设置字体编码 设置默认为utf-8

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING // 设置自适应屏幕,优先使用
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        view.llFanhui.setOnClickListener {
            finish()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        // Network calls run on IO; each WebView or toast call switches to Main via withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if(type == 1){
                    val resp = ApiService.get().getappagreement()
                    if (resp.isSuccess()) {
                        val info = resp.data
                        withContext(Dispatchers.Main) {
                            // If data or value is null, nothing loads and no toast is shown.
                            info?.value?.let {
                                view.webView.loadUrl(it)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            toast(resp.msg)
                        }
                    }
                }else{
                    // The config entry "secret_url" supplies the privacy page's URL as its value.
                    val resp = ApiService.get().getConfigByKey(GetConfigByKeyReq("secret_url"))
                    if (resp.isSuccess()) {
                        val info = resp.data
                        withContext(Dispatchers.Main) {
                            info?.value?.let {
                                view.webView.loadUrl(it)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            toast(resp.msg)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { toast("网络异常,稍后请重试") }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        view.webView.destroy()
    }
}
