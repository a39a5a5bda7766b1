/*
 * Hosts the main tab screen, where checking a radio button in the group replaces the content
 * layout with the fragment for that position. Setup starts a record storage service and
 * initializes sounds. Once per calendar day it asks the server how many account days remain and
 * shows a warning dialog when five or fewer are left. The activity is registered on the injected
 * EventBus from onCreate until onDestroy, so a SwitchTabEvent can click a tab button.
 */
package com.example.phonetest

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityMainBinding
import com.example.phonetest.event.SwitchTabEvent
import com.example.phonetest.fragment.CustomerFragment
import com.example.phonetest.fragment.MainFragmentBoda
import com.example.phonetest.fragment.MainFragmentTHJL
import com.example.phonetest.fragment.MainFragmentWode
import com.example.phonetest.fragment.MainFragmentZiyuan
import com.example.phonetest.http.ApiService
import com.example.phonetest.service.CheckRecordStorageService
import com.example.phonetest.util.PlayMusic
import com.example.phonetest.util.PreferenceUtil
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class MainActivity : BaseAppActivity() {

    /**
     * Time of the last back press that showed the exit hint; starting at zero means the first
     * press always shows the hint.
     */
    private var exitTime: Long = 0
    /**
     * Inflated on first access; setContentView in onCreate triggers that access.
     */
    private val viewDataBinding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * MMKV key that holds the millisecond timestamp of the last expiry check.
     */
    private val LAST_TIP_TIME = "LAST_TIP_TIME"
    private val eventBus by inject<EventBus>()
    private val kv: MMKV by inject()

    companion object {
        const val REQUEST_CALL_PERMISSION = 10111
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(viewDataBinding.root)
        // Paired with unregister in onDestroy; after this call, onEvent receives each
        // SwitchTabEvent on the main thread.
        eventBus.register(this)
    }

    override fun initView() {
        setImmersionBarBlack()
        /**
         * 检查账号有效期,每天提示一次
         * */
        val lastTipTime = kv.decodeLong(LAST_TIP_TIME, 0)
        val userInfo = PreferenceUtil.userInfo
        // Only users with a known expiration time are checked; lastTipTime is 0 when nothing has
        // been stored yet, so the first check always runs.
        if (userInfo != null && userInfo.expirationTime != null) {
            // Today's date with the hour, minute and second set to zero.
            val todayZeroTime = Calendar.getInstance().also {
                it.time = Date()
                it.set(Calendar.HOUR_OF_DAY, 0)
                it.set(Calendar.MINUTE, 0)
                it.set(Calendar.SECOND, 0)
            }
            // A check at 09:00 yesterday falls before today's start, so the check runs; a check at
            // 08:00 today blocks the next check until tomorrow.
            if (lastTipTime < todayZeroTime.timeInMillis) {


                // Stored before the request, so a failed request still counts as today's check and
                // is not retried until the next day.
                kv.encode(LAST_TIP_TIME, System.currentTimeMillis())


                // The network call runs on IO inside lifecycleScope, which cancels it if the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val dueDaysResp = ApiService.get().getDueDays()
                        if (dueDaysResp.isSuccess()) {
                            withContext(Dispatchers.Main) {
                                // Null data counts as 0 days, which is under the threshold; for
                                // example, 3 days produces the warning with "3".
                                val dueDays = dueDaysResp.data ?: 0
                                if (dueDays <= 5) {
                                    showErrorDialog("您的账号有效期剩余${dueDays}天，请及时联系管理员续费")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are only printed; no dialog is shown and the daily check is still
                        // used up.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initData() {
        CheckRecordStorageService.start(this@MainActivity)
        PlayMusic.initSound(mActivity)

        // Selects the first tab and commits its fragment directly.
        viewDataBinding.rdGroup.check(viewDataBinding.rdZiyuan.id)
        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, MainFragmentZiyuan()).commit()
    }

    override fun onBackPressed() {
        // A second press within 2000 ms of the hint exits; a later press shows the hint again and
        // resets the timer.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.make().setGravity(Gravity.BOTTOM, 0, 120).show("再按一次退出")
            exitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        viewDataBinding.rdGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * 切换页卡监听器
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        for (i in 0 until group.childCount) {
            // The child's position in the group, not its id, decides which fragment is shown.
            val radioButton = group.getChildAt(i)
            if (radioButton.id == checkedId) {
                // Each switch builds a new fragment instance that replaces the current one.
                when (i) {
                    0 -> {//资源相关
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, MainFragmentZiyuan()).commit()
                    }
                    1 -> {//客户
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, CustomerFragment()).commit()
                    }
                    2 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, MainFragmentBoda()).commit()
                    }
                    3 -> {
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, MainFragmentTHJL()).commit()
                    }
                    4 -> {//我的
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, MainFragmentWode()).commit()
                    }
                }
                break
            }
        }
    }

    /**
     * 页面改变监听器
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        override fun onPageScrollStateChanged(p0: Int) {}
        override fun onPageSelected(p0: Int) {
            viewDataBinding.rdGroup.getChildAt(p0).isClickable = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchTabEvent) {
        // Index 1 selects the first tab and index 2 selects the customer tab; performClick checks
        // the button, so the group listener swaps the fragment. Other indexes are ignored.
        when (event.index) {
            1 -> viewDataBinding.rdZiyuan.performClick()
            2 -> viewDataBinding.rdKehu.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }
}
