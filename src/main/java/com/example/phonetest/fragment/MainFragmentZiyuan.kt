/*
 * Shows the resource tab: a pageable list of company resources for the chosen group, the group and
 * overall call counts, and a call button. All data comes from a ZiyuanViewModel owned by the host
 * activity. The fragment observes its LiveData and forwards pull-to-refresh, load-more and each
 * ChooseGroupEvent from EventBus to it. Calling always takes the first resource in the adapter and
 * dials it through CallCardManager. Only if dialing started does it open CustomerContactDialog,
 * whose buttons call again, skip the resource or join it as a customer.
 */
package com.example.phonetest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.activity.GroupListActivity
import com.example.phonetest.adapter.CompanyResourceAdapter
import com.example.phonetest.bean.CompanyResourceInfo
import com.example.phonetest.databinding.FragmentMainZiyuanBinding
import com.example.phonetest.dialog.CustomerContactDialog
import com.example.phonetest.event.ChooseGroupEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.ZiyuanViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 首页 资源
 */
class MainFragmentZiyuan : Fragment() {

    /**
     * Set in onCreateView and used only from onViewCreated on, while the view exists.
     */
    private lateinit var binding: FragmentMainZiyuanBinding

    // 与 MainActivity 同生命周期，切换页卡后仍保留选中的分组
    private val vm by lazy { requireActivity().getViewModel<ZiyuanViewModel>() }

    /**
     * Created with the fragment rather than the view, so it outlives a view that is destroyed and
     * rebuilt; each new view attaches it again.
     */
    private val adapter = CompanyResourceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so a group chosen while this tab's
        // view is gone still reaches the view model.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainZiyuanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation; a card change made elsewhere shows only when the view is
        // built again.
        binding.tvPhoneSelect.text = CallCardManager.getCallCardText()
        binding.phoneRV.adapter = adapter
        binding.groupLayout.onClick { startActivity(Intent(requireContext(), GroupListActivity::class.java)) }
        binding.refreshLayout.setOnRefreshListener { vm.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { vm.loadMore() }
        binding.callIV.onClick { callNext() }

        vm.groupData.observe(viewLifecycleOwner) { group ->
            binding.groupNameTV.text = group?.groupName ?: "请选择分组"
            binding.groupTotalCountTV.text = "共 ${group?.total ?: 0}"
            // The dialled count is total minus remaining: total 50 and remaining 12 show 已拨打 38,
            // and with no group both counts are 0.
            binding.groupDoneNumTV.text = "已拨打 ${(group?.total ?: 0) - (group?.remainingNum ?: 0)}"
        }
        vm.resourceListData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) binding.noDataLayout.show() else binding.noDataLayout.hide()
            adapter.setData(it)
        }
        vm.numberData.observe(viewLifecycleOwner) {
            binding.totalCountTV.text = "${it.Total}"
            binding.totalDoneNumTV.text = "${it.Total - it.RemainingNum}"
        }
        // The end of either request clears both the refresh and the load-more indicator, whichever
        // was running.
        vm.loadFinish.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        vm.getGroupList()
    }

    /**
     * 拨打列表中的下一条资源并显示联系弹框（当前卡模式未开通时 CallCardManager.call 只提示）
     */
    private fun callNext() {
        val resource = adapter.data.firstOrNull() ?: return
        // When the card mode is not set up, CallCardManager has already shown a toast and returns
        // false, so no dialog opens.
        if (!call(resource)) return
        val dialog = CustomerContactDialog().newInstance(resource)
        dialog.onReCallClickCallBack = { call(it) }
        dialog.onJumpClickCallBack = { vm.skip(it) }
        dialog.onAddCallClickCallBack = { vm.joinCustomer(it) }
        dialog.show(parentFragmentManager, "CustomerContactDialog")
    }

    private fun call(resource: CompanyResourceInfo) =
        CallCardManager.call(requireActivity(), resource.mobile, resource.Id)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChooseGroupEvent) {
        vm.chooseGroup(event.group)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
