/*
 * Full-screen onboarding pager that shows four guide images. When the adapter reports an item
 * click, it opens the login screen and finishes itself.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.example.phonetest.R
import com.example.phonetest.adapter.GuideAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityGuideBinding

/**
 * 引导页
 **/
class GuideActivity : BaseAppActivity() {
    private val view by lazy { ActivityGuideBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        // Hides the status bar so the guide images fill the whole screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The pages appear in this array's order, from the first guide image to the fourth.
        var data = arrayOf(
                R.drawable.guide_first_page,
                R.drawable.guide_second_page,
                R.drawable.guide_third_page,
                R.drawable.guide_forth_page
        )
        val adapterGuide = GuideAdapter(this, data)
        // Calling finish() after starting LoginActivity removes the guide from the back stack, so
        // Back does not return to it.
        adapterGuide.onItemClickCallback = {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        view.guideVP.adapter = adapterGuide
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
