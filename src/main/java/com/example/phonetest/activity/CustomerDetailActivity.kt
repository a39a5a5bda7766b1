/*
 * Shows one customer and their follow-up plans. The customer passed in the "CustomerInfo" extra is
 * drawn at once. On each resume the view model is asked again for that customer and the plan list,
 * and its LiveData observers redraw the screen. The customerInfo field holds the last customer
 * shown and supplies the id for reloading, dialing, editing and adding a plan. To add a plan, the
 * user opens the form, picks a date and then a time, fills in the text and presses the keyboard's
 * next action, which sends it through vm.addPlan.
 */
package com.example.phonetest.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.CustomerLabelAdapter
import com.example.phonetest.adapter.FollowupAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.ActivityCustomerDetailBinding
import com.example.phonetest.ext.formatMin
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.toast
import com.example.phonetest.vm.CustomerDetailViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 客户详情
 */
class CustomerDetailActivity : BaseAppActivity() {
    /**
     * Inflated lazily on first use, which is setContentView in onCreate.
     */
    private val view by lazy { ActivityCustomerDetailBinding.inflate(layoutInflater) }
    private val vm by viewModel<CustomerDetailViewModel>()
    private val labelAdapter = CustomerLabelAdapter()
    private val followAdapter = FollowupAdapter()
    /**
     * Last customer drawn, from the intent or the view model; while null, dialing, adding a plan
     * and reloading do nothing.
     */
    private var customerInfo: CustomerInfo? = null
    /**
     * Chosen follow-up time as formatted by formatMin; null means no time is picked yet.
     */
    private var time: String? = null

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
        // Without the extra nothing is drawn, and onResume loads nothing because customerInfo
        // stays null.
        intent.getParcelableExtra<CustomerInfo>("CustomerInfo")?.let { showCustomer(it) }
    }

    /**
     * Both the intent and the view model route through here, so the field and the views always
     * show the same customer; null labels become an empty list.
     */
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
        // Each plan list delivered also closes the add form, whether or not it was open.
        vm.planData.observe(this) {
            followAdapter.setData(it)
            view.addPlanLayout.visibility = View.GONE
        }
    }

    override fun initListener() {
        view.llFanhui.onClick { finish() }
        // 拨打客户电话：走共用的拨号流程（卡模式未开通时它只提示）
        view.phoneIV.onClick {
            val info = customerInfo ?: return@onClick
            CallCardManager.call(this, info.customerMobile)
        }
        view.modifyTV.onClick {
            // Passes the current customer, which may already be the refreshed copy from the view
            // model.
            startActivity(Intent(this, ModifyCustomerActivity::class.java).putExtra("CustomerInfo", customerInfo))
        }
        // 添加跟进：选时间、填情况，输入法的下一步提交
        view.addPlanTV.onClick {
            // Clearing the time and text keeps an earlier entry from being sent again.
            time = null
            view.chooseTimeTV.text = "选择时间"
            view.followupEV.setText(null)
            view.addPlanLayout.visibility = View.VISIBLE
        }
        view.chooseTimeTV.onClick {
            // The pickers open on the current date and time; Calendar.set keeps the 0-based month
            // the date picker returns, so picking June 1 and 09:30 yields "2021-06-01 09:30".
            val now = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, dayOfMonth ->
                TimePickerDialog(this, { _, hourOfDay, minute ->
                    now.set(year, month, dayOfMonth, hourOfDay, minute)
                    time = now.time.formatMin()
                    view.chooseTimeTV.text = time
                }, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true).show()
            }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE]).show()
        }
        // Only the next action submits; other actions return false and get default handling, while
        // a submit returns true even when a toast rejects it.
        view.followupEV.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_NEXT) return@setOnEditorActionListener false
            val plan = view.followupEV.text.toString()
            when {
                time.isNullOrEmpty() -> toast("请选择日期")
                plan.isEmpty() -> toast("请填写情况")
                else -> customerInfo?.let { vm.addPlan(it.id, time!!, plan) }
            }
            true
        }
    }

    /**
     * 每次回到详情都重新取资料和跟进记录，编辑后的内容随之显示
     */
    override fun onResume() {
        super.onResume()
        // With no customer shown yet there is no id to reload.
        val id = customerInfo?.id ?: return
        vm.getCustomerInfo(id)
        vm.getPlanList(id)
    }
}
