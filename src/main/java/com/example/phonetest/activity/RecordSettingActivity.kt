/*
 * Edits the recording settings kept by RecordManager. initData copies each stored value into its
 * view, and each listener writes a change back at once. Storage size and keep time are picked in a
 * ChooseItemDialog, type 1 or 2. The path is picked on another screen and comes back as a
 * ChoosePathEvent on the EventBus. This screen is registered with the bus from onCreate to
 * onDestroy.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.ChooseItemVo
import com.example.phonetest.databinding.ActivityRecordSettingBinding
import com.example.phonetest.dialog.ChooseItemDialog
import com.example.phonetest.event.ChoosePathEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.RecordManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * 录音设置：录音开关、云端开关、录音路径、存储空间上限和保存时长，按当前账号保存
 */
class RecordSettingActivity : BaseAppActivity() {
    private val view by lazy { ActivityRecordSettingBinding.inflate(layoutInflater) }
    /**
     * ChoosePathEvent reaches this screen only when it is posted on this injected bus.
     */
    val eventBus: EventBus by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
        // Registered after setContentView so onEvent can write to pathTV; it stays registered
        // until onDestroy, so a path picked while this screen is in the background still updates
        // it.
        eventBus.register(this)
    }

    override fun initView() {
        setImmersionBarBlack()
    }

    override fun initData() {
        view.recordSwitch.isChecked = RecordManager.isRecordOpen()
        view.cloudSwitch.isChecked = RecordManager.isCloudOpen()
        view.pathTV.text = RecordManager.getStoragePath()
        // A stored -1 shows as "无限制"; for example, 5 shows as "5GB".
        view.storageTV.text = choiceText(RecordManager.getStorageSize(), "GB")
        view.timeTV.text = choiceText(RecordManager.getStorageTime(), "天")
    }

    override fun initListener() {
        view.llFanhui.onClick { finish() }
        view.recordSwitch.setOnCheckedChangeListener { _, isChecked -> RecordManager.setRecordOpen(isChecked) }
        view.cloudSwitch.setOnCheckedChangeListener { _, isChecked -> RecordManager.setCloudOpen(isChecked) }
        view.recordPathLayout.onClick {
            startActivity(Intent(this, ChooseRecordPathActivity::class.java))
        }
        view.storageSizeLayout.onClick {
            // The value is saved first, then shown with the unit carried by the chosen item.
            choose(1) {
                RecordManager.setStorageSize(it.size)
                view.storageTV.text = choiceText(it.size, it.unit)
            }
        }
        view.storageTimeLayout.onClick {
            choose(2) {
                RecordManager.setStorageTime(it.size)
                view.timeTV.text = choiceText(it.size, it.unit)
            }
        }
    }

    /**
     * 弹出选择框：1 存储空间上限，2 保存时长
     */
    private fun choose(type: Int, onChosen: (ChooseItemVo) -> Unit) {
        // The callback is set before show, so the choice always reaches onChosen.
        ChooseItemDialog().newInstance(type).apply {
            onItemClickCallBack = onChosen
        }.show(supportFragmentManager, "CHOOSE_ITEM")
    }

    // -1 为无限制，与选择框中的显示一致
    private fun choiceText(size: Int, unit: String) = if (size == -1) "无限制" else "$size$unit"

    /**
     * 录音路径选择界面确定后，显示选定的路径
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChoosePathEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, where the view may be touched.
        view.pathTV.text = event.path
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered so the bus stops delivering to the destroyed screen.
        eventBus.unregister(this)
    }
}
