/*
 * Builds the "my" tab of the main screen: it shows the saved account and links most entries to
 * another screen through open(), which starts it with a plain intent. Two entries differ. The
 * resource entry first posts SwitchTabEvent(1) on EventBus and then opens GroupListActivity. The
 * customer-label entry passes IsChooseLabel as false.
 */
package com.example.phonetest.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.activity.CallMessageActivity
import com.example.phonetest.activity.FunctionTestActivity
import com.example.phonetest.activity.GroupListActivity
import com.example.phonetest.activity.LabelListActivity
import com.example.phonetest.activity.RecordSettingActivity
import com.example.phonetest.activity.SellProcessActivity
import com.example.phonetest.activity.SetXActivity
import com.example.phonetest.activity.ZHSettingActivity
import com.example.phonetest.databinding.FragmentMainWodeBinding
import com.example.phonetest.event.SwitchTabEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.PreferenceUtil
import org.greenrobot.eventbus.EventBus

/**
 * 首页 我的
 */
class MainFragmentWode : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is named view, and its root is what onCreateView returns. Nothing else keeps
        // the binding, so each view creation wires a fresh set of listeners.
        val view = FragmentMainWodeBinding.inflate(inflater, container, false)
        // Read once per view creation; with no saved user the account is null and the label shows
        // no text.
        view.accountTV.text = PreferenceUtil.getUserInfo()?.account
        // 先在主界面仍在前台时切到资源页卡，选中的分组由资源页收到
        view.tvResource.onClick {
            EventBus.getDefault().post(SwitchTabEvent(1))
            open(GroupListActivity::class.java)
        }
        // 客户标签：浏览模式，点击标签查看该标签的客户
        view.tvKe.onClick {
            startActivity(Intent(requireContext(), LabelListActivity::class.java).putExtra("IsChooseLabel", false))
        }
        view.tvXiao.onClick { open(SellProcessActivity::class.java) }
        view.tvSetX.onClick { open(SetXActivity::class.java) }
        view.tvTongji.onClick { open(CallMessageActivity::class.java) }
        view.recordSettingTV.onClick { open(RecordSettingActivity::class.java) }
        view.tvZhanghaoshezhi.onClick { open(ZHSettingActivity::class.java) }
        view.testTV.onClick { open(FunctionTestActivity::class.java) }
        return view.root
    }

    /**
     * Starts the given activity from this fragment's context with no extras; requireContext throws
     * if the fragment is not attached.
     */
    private fun open(clazz: Class<*>) {
        startActivity(Intent(requireContext(), clazz))
    }
}
