/*
 * Shows the customers that carry one label, using the LabelStatisticInfo passed under "LabelInfo".
 * The label id goes to the view model, whose customer LiveData fills the list. The list is
 * reloaded on every resume, so returning from a customer's detail screen refreshes it. Tapping a
 * customer opens CustomerDetailActivity for that entry.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.CustomerWithoutLabelAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.ActivityCustomerByLabelBinding
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.CustomerByLabelViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerByLabelActivity : BaseAppActivity() {
    private val view by lazy { ActivityCustomerByLabelBinding.inflate(layoutInflater) }
    private val vm: CustomerByLabelViewModel by viewModel()
    private val adapter = CustomerWithoutLabelAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        // If the extra is missing, both the title and the label id given to the view model become
        // null.
        val labelInfo = intent.getParcelableExtra<LabelStatisticInfo>("LabelInfo")
        view.tvTitle.text = labelInfo?.labelName
        vm.setLabelId(labelInfo?.id)
        view.contactsRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.onItemClickCallBack = {
            startActivity(Intent(this, CustomerDetailActivity::class.java).apply {
                putExtra("CustomerInfo", it)
            })
        }
        view.contactsRV.adapter = adapter
        view.llFanhui.setOnClickListener {
            finish()
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        // An observer is attached once, and each later loadCustomerList result arrives through it.
        // A null or empty result shows the no-data layout and clears the adapter with an empty
        // list.
        vm.getCustomerList().observe(this) {
            if (it.isNullOrEmpty())
                view.noDataLayout.show()
            else
                view.noDataLayout.hide()
            adapter.setDatas(it ?: arrayListOf())
        }
    }

    /**
     * Runs on first start and after every return to the foreground.
     */
    override fun onResume() {
        super.onResume()
        vm.loadCustomerList()
    }
}
