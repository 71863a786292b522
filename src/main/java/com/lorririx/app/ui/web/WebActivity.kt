/*
 * Shows a web page whose url and title come from the intent extras. The url is loaded into the
 * WebView, and the title replaces the view model's default title. Zoom with built-in controls is
 * then turned on.
 */
package com.lorririx.app.ui.web

import android.os.Bundle
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding, WebViewModel>() {
    override fun initLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initData() {
        super.initData()
        val extras: Bundle? = getIntent().getExtras()
        if (extras != null && extras.containsKey("url")) {
            // A url key that holds null falls back to an empty string.
            val url: String = extras.getString("url", "")
            binding!!.webView.loadUrl(url)
        }

        if (extras != null && extras.containsKey("title")) {
            viewModel!!.setTitleText(extras.getString("title", ""))
        }

        binding!!.webView.settings.setSupportZoom(true)
        binding!!.webView.settings.setBuiltInZoomControls(true)
    }

    override fun initViewModel(): Class<WebViewModel> {
        return WebViewModel::class.java
    }
}
