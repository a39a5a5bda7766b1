/*
 * Shows a list of groups for the user to pick one. onCreate asks the view model to load the
 * groups, and initData observes the resulting LiveData and feeds it to the adapter. Tapping a row
 * posts the chosen item as a ChooseGroupEvent on the default EventBus and then closes the screen.
 */
package com.example.phonetest.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.GroupListAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.GetGroupListReturnInfo
import com.example.phonetest.databinding.ActivityGroupListBinding
import com.example.phonetest.event.ChooseGroupEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import com.example.phonetest.vm.GroupListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择分组界面
 **/
class GroupListActivity : BaseAppActivity() {
    /**
     * Inflated lazily on first access, so onCreate and the init hooks all share one binding
     * instance.
     */
    private val view by lazy { ActivityGroupListBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
        vm.getGroupList()
    }

    override fun initView() {
        view.groupRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The chosen group goes back through EventBus rather than an activity result, so only
        // subscribers registered when the event is posted receive it.
        adapter.onItemClickCallBack = {
            // 发送eventBus，数据类型为it
            EventBus.getDefault().post(ChooseGroupEvent(it))
            finish()
        }
        view.groupRV.adapter = adapter
        view.llFanhui.onClick { finish() }
    }

    override fun initListener() {
    }

    private val vm by viewModel<GroupListViewModel>()
    override fun initData() {
        // 观察组别列表数据
        vm.groupListData.observe(this, Observer {
            // A null or empty list shows the placeholder, but setData still receives the value,
            // null included.
            if (it == null || it.isEmpty()) view.noDataLayout.show() else view.noDataLayout.hide()
            adapter.setData(it)
        })
    }

    private val adapter = GroupListAdapter()
}
