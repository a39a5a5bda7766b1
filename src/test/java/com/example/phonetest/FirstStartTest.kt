package com.example.phonetest

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.text.method.ScrollingMovementMethod
import androidx.viewpager.widget.ViewPager
import com.example.phonetest.activity.GuideActivity
import com.example.phonetest.activity.LoginActivity
import com.example.phonetest.activity.SplashActivity
import com.example.phonetest.db.CrmDatabase
import com.example.phonetest.db.dao.RecordingUploadRecordDao
import com.example.phonetest.db.entity.RecordingUploadRecord
import com.example.phonetest.dialog.AgreementDialog
import com.example.phonetest.vm.*
import com.google.gson.Gson
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import kotlin.concurrent.thread

class FirstStartTest : AppTest() {

    @Test
    fun appStartsWithStorageUpgradeDialogAndEveryKoinEntry() {
        MMKV.defaultMMKV().putBoolean("probe", true)
        assertTrue(MMKV.defaultMMKV().getBoolean("probe", false))

        assertEquals(R.layout.item_upgrade_dialog, Beta.upgradeDialogLayoutId)
        val upgrade = LayoutInflater.from(app).inflate(R.layout.item_upgrade_dialog, null)
        for (tag in listOf("beta_title", "beta_upgrade_info", "beta_upgrade_feature", "beta_cancel_button", "beta_confirm_button"))
            assertNotNull(tag, upgrade.findViewWithTag<View>(tag))
        Beta.upgradeDialogLifecycleListener.onResume(app, upgrade, null)
        assertTrue(upgrade.findViewById<TextView>(R.id.beta_upgrade_feature)!!.movementMethod is ScrollingMovementMethod)

        val koin = GlobalContext.get()
        assertSame(EventBus.getDefault(), koin.get<EventBus>())
        koin.get<Gson>()
        koin.get<MMKV>()
        listOf(ZiyuanViewModel::class, THJLViewModel::class, CustomerViewModel::class, ModifyCustomerViewModel::class,
            LabelListViewModel::class, CustomerDetailViewModel::class, SellProcessViewModel::class,
            CustomerByLabelViewModel::class, GroupListViewModel::class, RegisterViewModel::class
        ).forEach { assertNotNull(koin.get<Any>(it)) }
        assertNotNull(koin.get<CrmDatabase>())
        val dao = koin.get<RecordingUploadRecordDao>()
        var stored = 0
        thread {
            dao.insert(RecordingUploadRecord().apply { localPath = "/sdcard/a.mp3"; loginAccount = "13800000001" })
            dao.updateChangeRecordStatus("/sdcard/a.mp3")
            stored = koin.get<CrmDatabase>().openHelper.readableDatabase
                .query("select count(*) from RecordingUploadRecord where hasUpload = 1").use { it.moveToFirst(); it.getInt(0) }
        }.join()
        assertEquals(1, stored)
    }

    @Test
    fun firstStartShowsTheAgreementOverTheSplash() {
        host.start()
        host.settle(1200)
        assertTrue(host.current() is SplashActivity)
        assertTrue(host.dialogs().single() is AgreementDialog)
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        host.start()
        host.settle(1200)
        click((host.dialogs().single() as AgreementDialog).requireView(), R.id.seeDetailTV)
        host.settle(300)
        assertNull(host.current())
        assertTrue(MMKV.defaultMMKV().getBoolean("IS_FIRST", true))
    }

    @Test
    fun agreeingSavesTheChoiceAndTheGuideLeadsToLogin() {
        host.start()
        host.settle(1200)
        click((host.dialogs().single() as AgreementDialog).requireView(), R.id.requestOpenTV)
        host.settle(300)
        assertFalse(MMKV.defaultMMKV().getBoolean("IS_FIRST", true))
        val guide = host.current() as GuideActivity

        val pager = guide.findViewById<ViewPager>(R.id.guideVP)!!
        assertEquals(4, pager.adapter!!.count)
        // Enter views of the pages before the last do nothing.
        pager.findViewById<View>(R.id.enterView)!!.performClick()
        host.settle(200)
        assertSame(guide, host.current())
        for (page in 1..3) {
            pager.setCurrentItem(page, false)
            host.settle(100)
            assertEquals(page, pager.currentItem)
        }
        val enter = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.enterView)!! }
            .single { it.hasOnClickListeners() }
        enter.performClick()
        host.settle(300)
        assertTrue(host.current() is LoginActivity)
        assertTrue(guide.isFinishing)
    }
}
