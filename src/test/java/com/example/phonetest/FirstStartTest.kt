/*
 * Drives the app's first launch through `host`, which starts activities and advances time with
 * settle, and checks what shows before any user is stored. One test checks start-up wiring with no
 * screen: the upgrade dialog layout and its tagged views, the objects Koin hands out, and a Room
 * write read back on a worker thread. The other tests follow the agreement dialog over the splash
 * screen: its two links, refusing it, and agreeing, which leads through the guide pager to login.
 * Refusing leaves IS_FIRST reading true, while agreeing stores false.
 */
package com.example.phonetest

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.View
import android.widget.TextView
import android.text.method.ScrollingMovementMethod
import androidx.viewpager.widget.ViewPager
import com.example.phonetest.activity.AgreementActivity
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
        assertEquals(R.layout.item_upgrade_dialog, Beta.upgradeDialogLayoutId)
        val upgrade = LayoutInflater.from(app).inflate(R.layout.item_upgrade_dialog, null)
        // Each listed tag must be present in the inflated layout. The tag string is also the
        // assertion message, so a failure names the missing tag.
        for (tag in listOf("beta_title", "beta_upgrade_info", "beta_upgrade_feature", "beta_cancel_button", "beta_confirm_button"))
            assertNotNull(tag, upgrade.findViewWithTag<View>(tag))
        // The resume callback is called directly with null as its third argument. The assertion
        // after it shows that this callback is what gives the feature text a
        // ScrollingMovementMethod.
        Beta.upgradeDialogLifecycleListener.onResume(app, upgrade, null)
        assertTrue(upgrade.findViewById<TextView>(R.id.beta_upgrade_feature)!!.movementMethod is ScrollingMovementMethod)

        val koin = GlobalContext.get()
        // assertSame rather than assertEquals: the container must hand back the process-wide
        // default bus, so code that takes the bus from Koin and code that calls
        // EventBus.getDefault() reach the same subscribers.
        assertSame(EventBus.getDefault(), koin.get<EventBus>())
        // Gson and MMKV are only resolved; a missing or failing definition throws, and that
        // exception is the check.
        koin.get<Gson>()
        koin.get<MMKV>()
        // Each view-model is resolved by its KClass; get throws when no definition exists.
        listOf(ZiyuanViewModel::class, THJLViewModel::class, CustomerViewModel::class, ModifyCustomerViewModel::class,
            LabelListViewModel::class, CustomerDetailViewModel::class, SellProcessViewModel::class,
            CustomerByLabelViewModel::class, GroupListViewModel::class, RegisterViewModel::class
        ).forEach { assertNotNull(koin.get<Any>(it)) }
        assertNotNull(koin.get<CrmDatabase>())
        val dao = koin.get<RecordingUploadRecordDao>()
        var stored = 0
        // Room by default refuses queries on the main thread, so the DAO calls run on a plain
        // thread. join() makes the assertion wait until `stored` has been written there.
        thread {
            dao.insert(RecordingUploadRecord().apply { localPath = "/sdcard/a.mp3"; loginAccount = "13800000001" })
            // The row is marked by its local path. Counting rows with hasUpload = 1 then shows
            // that the update found the row just inserted, so the expected count is exactly 1.
            dao.updateChangeRecordStatus("/sdcard/a.mp3")
            stored = koin.get<CrmDatabase>().openHelper.readableDatabase
                .query("select count(*) from RecordingUploadRecord where hasUpload = 1").use { it.moveToFirst(); it.getInt(0) }
        }.join()
        assertEquals(1, stored)
    }

    @Test
    fun firstStartShowsTheAgreementOverTheSplashWithItsTwoLinks() {
        host.start()
        host.background() // left before the agreement shows: it shows on coming back
        host.settle(1200)
        host.foreground()
        host.settle(300)
        // The agreement is a dialog over the splash screen, which stays current and keeps
        // FLAG_KEEP_SCREEN_ON set on its window.
        assertTrue(host.current() is SplashActivity)
        assertTrue(host.current()!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val dialog = host.dialogs().single() as AgreementDialog
        val content = dialog.requireView().findViewById<TextView>(R.id.contentTV)!!
        val text = content.text as Spanned
        // Type 1 and type 2 are the Type extras the agreement screen receives for the two
        // bracketed link texts.
        for ((type, link) in listOf(1 to "《用户协议》", 2 to "《隐私协议》")) {
            // The span is picked by exact position: its start must equal the link's first index
            // and its end that index plus the link's length. A span covering more or less text, or
            // two spans on one link, fails single().
            val span = text.getSpans(0, text.length, ClickableSpan::class.java)
                .single { text.getSpanStart(it) == text.indexOf(link) && text.getSpanEnd(it) == text.indexOf(link) + link.length }
            span.onClick(content)
            host.settle(800)
            assertTrue(host.current() is AgreementActivity)
            assertEquals(type, host.current()!!.intent.getIntExtra("Type", 0))
            // Finishing the agreement screen returns to the splash screen and its dialog before
            // the second link is tried.
            host.current()!!.finish()
            host.settle(200)
        }
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        host.start()
        host.settle(1200)
        // seeDetailTV is the refuse button here. Afterwards no activity is current, and IS_FIRST
        // still reads its default true, so nothing was stored.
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
        // Four pages. The enter view found first belongs to a page before the last, so clicking it
        // must leave the guide current.
        assertEquals(4, pager.adapter!!.count)
        // Enter views of the pages before the last do nothing.
        pager.findViewById<View>(R.id.enterView)!!.performClick()
        host.settle(200)
        assertSame(guide, host.current())
        // Pages switch without animation (false), so a short settle is enough to reach each page.
        for (page in 1..3) {
            pager.setCurrentItem(page, false)
            host.settle(100)
            assertEquals(page, pager.currentItem)
        }
        // After page 3, the pager's attached children are searched for the enter view that has a
        // click listener. If more than one had a listener, single() would fail.
        val enter = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.enterView)!! }
            .single { it.hasOnClickListeners() }
        enter.performClick()
        host.settle(300)
        assertTrue(host.current() is LoginActivity)
        // The guide finishes itself when it opens login, so going back does not return to it.
        assertTrue(guide.isFinishing)
    }
}
