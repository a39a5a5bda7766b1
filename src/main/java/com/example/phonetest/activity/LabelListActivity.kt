/*
 * Lists labels in one of two modes, chosen by the boolean extra IsChooseLabel. As a picker, it
 * hands the tapped label back to the caller as an activity result. Otherwise it opens the
 * customers found by the tapped label. The list is requested again on every resume and observed in
 * initData, where a null or empty result shows a placeholder.
 */
package com.example.phonetest.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.LabelAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityLabelListBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.LabelListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 标签列表界面
 **/
class LabelListActivity : BaseAppActivity() {
    private val view by lazy { ActivityLabelListBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
        // A missing extra defaults to false, so the screen opens in browse mode unless the caller
        // asks for picking.
        isChooseLabel = intent.getBooleanExtra("IsChooseLabel", false)
    }

    override fun initView() {
        view.labelRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.onItemClickCallBack = {
            if (isChooseLabel) {
                // 标识是选择标签，那么就返回选择的标签数据给上一个界面
                val intent = Intent()
                // The caller reads the label from the LabelInfo extra, and only a tap sets
                // RESULT_OK, so leaving with Back returns no label.
                intent.putExtra("LabelInfo", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // 标识不是选择标签，需要跳转到通过标签搜索到的客户列表界面
                val intent = Intent(this, CustomerByLabelActivity::class.java).putExtra("LabelInfo", it)
                startActivity(intent)
            }
        }
        view.labelRV.adapter = adapter
        view.llFanhui.onClick { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from the customer screen
        // opened in browse mode.
        vm.getLabelList()
    }

    override fun initListener() {
    }

    private val vm by viewModel<LabelListViewModel>()
    private var isChooseLabel = false
    override fun initData() {
        // 观察标签列表数据
        vm.labels.observe(this, Observer {
            if (it == null || it.isEmpty()) view.noDataLayout.show() else view.noDataLayout.hide()
            adapter.setData(it)
        })
    }

    private val adapter = LabelAdapter()
}
