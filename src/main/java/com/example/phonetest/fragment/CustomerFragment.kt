/*
 * Customer tab of the home screen. The list comes from CustomerViewModel and is requested again on
 * every resume and on the keyboard's search action, each time with the current search text. The
 * observer toggles the empty view and hands the list to the adapter. Tapping a customer opens
 * CustomerDetailActivity with that customer; the label and add buttons open their own screens.
 */
package com.example.phonetest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.activity.CustomerDetailActivity
import com.example.phonetest.activity.LabelListActivity
import com.example.phonetest.activity.ModifyCustomerActivity
import com.example.phonetest.adapter.CustomerAdapter
import com.example.phonetest.databinding.FragmentCustomerBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.CustomerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页 客户
 */
class CustomerFragment : Fragment() {
    /**
     * Set in onCreateView, which runs before onResume reads the search text.
     */
    private lateinit var binding: FragmentCustomerBinding
    /**
     * Koin view model scoped to this fragment.
     */
    private val vm: CustomerViewModel by viewModel()
    private val adapter = CustomerAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerBinding.inflate(inflater, container, false)
        binding.contactsRV.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        // Sends the tapped customer under "CustomerInfo", the key CustomerDetailActivity reads.
        adapter.onItemClickCallBack = {
            startActivity(Intent(requireContext(), CustomerDetailActivity::class.java).putExtra("CustomerInfo", it))
        }
        binding.contactsRV.setAdapter(adapter)
        // 标签：浏览模式的标签列表
        binding.labelTV.onClick {
            startActivity(Intent(requireContext(), LabelListActivity::class.java))
        }
        // 添加客户
        binding.addCustomerLayout.onClick {
            // Opens the edit screen in add mode with no customer.
            startActivity(Intent(requireContext(), ModifyCustomerActivity::class.java).putExtra("IS_ADD", true))
        }
        // 搜索：按姓名或手机号筛选
        binding.searchEV.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search action is consumed; other actions return false and get default
                // handling.
                vm.getCustomerList(binding.searchEV.text.toString())
                true
            } else {
                false
            }
        }
        // Tied to the view's lifecycle, so a recreated view does not add a second observer.
        vm.customerList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) binding.noDataLayout.show() else binding.noDataLayout.hide()
            adapter.setDatas(it)
        }
        return binding.root
    }

    /**
     * 每次回到列表都重新请求，添加、编辑后的客户随之显示
     */
    override fun onResume() {
        super.onResume()
        // Reuses the search box text, so the current filter is kept on return.
        vm.getCustomerList(binding.searchEV.text.toString())
    }
}
