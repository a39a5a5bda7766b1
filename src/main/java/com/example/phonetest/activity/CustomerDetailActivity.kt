package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.CustomerLabelAdapter
import com.example.phonetest.adapter.FollowupAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.ActivityCustomerDetailBinding
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import com.example.phonetest.vm.CustomerDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 客户详情
 */
class CustomerDetailActivity : BaseAppActivity() {
    private val view by lazy { ActivityCustomerDetailBinding.inflate(layoutInflater) }
    private val vm by viewModel<CustomerDetailViewModel>()
    private val labelAdapter = CustomerLabelAdapter()
    private val followAdapter = FollowupAdapter()
    private var customerInfo: CustomerInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        setImmersionBarBlack()
        view.labelRV.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        view.labelRV.adapter = labelAdapter
        view.planRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        view.planRV.adapter = followAdapter
        intent.getParcelableExtra<CustomerInfo>("CustomerInfo")?.let { showCustomer(it) }
    }

    private fun showCustomer(info: CustomerInfo) {
        customerInfo = info
        view.nameTV.text = info.customerName
        view.timeTV.text = info.CreateTime
        view.phoneTv.text = info.customerMobile.hidePhone()
        view.remarkTv.text = info.remark
        labelAdapter.setData(info.labels ?: arrayListOf())
    }

    override fun initData() {
        vm.customerInfo.observe(this) { showCustomer(it) }
        vm.planData.observe(this) { followAdapter.setData(it) }
    }

    override fun initListener() {
        view.llFanhui.onClick { finish() }
        view.modifyTV.onClick {
            startActivity(Intent(this, ModifyCustomerActivity::class.java).putExtra("CustomerInfo", customerInfo))
        }
    }

    /**
     * 每次回到详情都重新取资料和跟进记录，编辑后的内容随之显示
     */
    override fun onResume() {
        super.onResume()
        val id = customerInfo?.id ?: return
        vm.getCustomerInfo(id)
        vm.getPlanList(id)
    }
}
