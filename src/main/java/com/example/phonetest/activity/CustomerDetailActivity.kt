package com.example.phonetest.activity

import android.os.Bundle
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.ActivityCustomerDetailBinding
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick

/**
 * 客户详情
 */
class CustomerDetailActivity : BaseAppActivity() {
    private val view by lazy { ActivityCustomerDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        val customerInfo = intent.getParcelableExtra<CustomerInfo>("CustomerInfo")
        view.nameTV.text = customerInfo?.customerName
        view.phoneTv.text = customerInfo?.customerMobile?.hidePhone()
    }

    override fun initData() {
    }

    override fun initListener() {
        view.llFanhui.onClick { finish() }
    }
}
