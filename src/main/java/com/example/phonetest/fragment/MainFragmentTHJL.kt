/*
 * Call history tab with pull-to-refresh and load-more. The view model is taken from the activity,
 * so other fragments of that activity share the list and it outlives this fragment's view. The
 * observer ends whichever refresh or load is running, toggles the empty view and replaces the
 * adapter's data. Tapping a row opens a detail dialog, from which the user can call back or add
 * the number as a new customer.
 */
package com.example.phonetest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.activity.ModifyCustomerActivity
import com.example.phonetest.adapter.ThjlAdapter
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.FragmentMainThjlBinding
import com.example.phonetest.dialog.CallRecordDetailDialog
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.THJLViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 首页 通话记录
 */
class MainFragmentTHJL : Fragment() {

    private lateinit var binding: FragmentMainThjlBinding
    /**
     * Lazy because requireActivity works only once the fragment is attached.
     */
    private val vm by lazy { requireActivity().getViewModel<THJLViewModel>() }
    private val adapter = ThjlAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainThjlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 电信回拨模式下提示通话记录以回拨平台为准
        if (CallCardManager.getCardMode() == 3) binding.callBackTipTV.show() else binding.callBackTipTV.hide()
        binding.rvPhone.adapter = adapter
        adapter.onItemClickCallBack = { showDetail(it) }
        // true on pull-down, false when loading more.
        binding.refreshLayout.setOnRefreshListener { vm.getCallList(true) }
        binding.refreshLayout.setOnLoadMoreListener { vm.getCallList(false) }
        vm.callList.observe(viewLifecycleOwner) {
            // Both are ended because the observer cannot tell which request produced this list.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isEmpty()) binding.noDataLayout.show() else binding.noDataLayout.hide()
            // The adapter receives the whole list each time.
            adapter.data = it
        }
        // Starts the first load through the refresh listener as soon as the view is ready.
        binding.refreshLayout.autoRefresh()
    }

    private fun showDetail(call: CallInfo) {
        val dialog = CallRecordDetailDialog().newInstance(call)
        dialog.onReCallClickCallBack = { recall(it) }
        // Opens add mode pre-filled with the call's number and id 0.
        dialog.onAddCallClickCallBack = {
            startActivity(
                Intent(requireContext(), ModifyCustomerActivity::class.java)
                    .putExtra("IS_ADD", true)
                    .putExtra("CustomerInfo", CustomerInfo(customerMobile = it.mobile, id = 0))
            )
        }
        dialog.show(parentFragmentManager, "CALL_RECORD_DETAIL")
    }

    private fun recall(call: CallInfo) {
        // Dials the number again, passing the record's company resource id along.
        CallCardManager.call(requireActivity(), call.mobile, call.CompanyResourcesId)
    }
}
