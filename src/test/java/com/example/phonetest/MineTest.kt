/*
 * Exercises the tab reached through rd_my and the screens it opens: per-account recording
 * settings, the record-folder picker, the call-mode screen, call statistics and the function test
 * list. The helpers build on each other: mineTab stores a user and restarts on that tab, open
 * clicks an entry and returns whatever activity is then current, and back finishes that activity.
 * row lays out a RecyclerView at a fixed size so its children exist and can be matched by text.
 * Dialogs are picked from host.dialogs() by type, and server.answer toggles whether the app gets
 * replies. Stored values are read back from the default MMKV under keys prefixed by the account.
 */
package com.example.phonetest

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.activity.*
import com.example.phonetest.adapter.CallBackPlanAdapter
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.UpdateCardCallSignSettingReq
import com.example.phonetest.dialog.ChangeModeInfoDialog
import com.example.phonetest.dialog.ChooseItemDialog
import com.example.phonetest.dialog.ConfirmPermissionDialog
import com.example.phonetest.http.ApiService
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.format.DateTimeFormatter

class MineTest : AppTest() {
    /**
     * A getter, so each use asks MMKV for its default instance again instead of keeping one
     * captured when the test is built.
     */
    private val kv get() = MMKV.defaultMMKV()

    /** Main of a stored user, on its tab 我的. */
    private fun mineTab(account: String = "13800000001") {
        // The user is stored before the restart so that start-up already finds the account.
        storeUser(account)
        startAgain()
        click(R.id.rd_my)
        host.settle(300)
    }

    /**
     * Returns whatever activity is current after 600 ms. A click that opens nothing therefore
     * returns the screen it was made on, and callers compare or cast the class.
     */
    private fun open(entry: Int): Activity {
        click(entry)
        host.settle(600)
        return host.current()!!
    }

    private fun back() {
        host.current()!!.finish()
        host.settle(200)
    }

    /** The row of a list whose text view [id] shows [text]. */
    private fun row(list: RecyclerView, id: Int, text: String): View {
        // A RecyclerView in a test has no child rows until it is measured and laid out. At
        // 1080×1920 only the rows that fit are bound, so the wanted row must be in that first
        // screenful. first throws when no row matches, and the !! throws on a row without the id.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(id)!!.text.toString() == text }
    }

    private fun checked(id: Int) = host.current()!!.findViewById<SwitchMaterial>(id)!!.isChecked

    /**
     * Opens the chooser behind a layout, expects exactly one ChooseItemDialog, and taps the row
     * that shows the given text.
     */
    private fun choose(layout: Int, text: String) {
        click(layout)
        host.settle(300)
        val dialog = host.dialogs().filterIsInstance<ChooseItemDialog>().single()
        row(dialog.requireView().findViewById(R.id.chooseRV)!!, R.id.chooseContentTV, text).performClick()
        host.settle(300)
    }

    @Test
    fun tabShowsTheAccountAndEachEntryOpensItsScreen() {
        mineTab()
        assertEquals("13800000001", text(R.id.accountTV))
        for ((entry, screen) in listOf(
            R.id.tv_ke to LabelListActivity::class.java, R.id.tv_xiao to SellProcessActivity::class.java,
            R.id.tv_set_x to SetXActivity::class.java, R.id.tv_tongji to CallMessageActivity::class.java,
            R.id.recordSettingTV to RecordSettingActivity::class.java,
            R.id.tv_zhanghaoshezhi to ZHSettingActivity::class.java, R.id.testTV to FunctionTestActivity::class.java,
            // 资源分组 last: it also switches to the resources tab
            R.id.tvResource to GroupListActivity::class.java
        )) {
            val opened = open(entry)
            assertEquals(screen, opened.javaClass)
            // getBooleanExtra defaults to true here, so assertFalse passes only if the tab puts an
            // explicit false in IsChooseLabel.
            if (entry == R.id.tv_ke) assertFalse(opened.intent.getBooleanExtra("IsChooseLabel", true))
            back()
        }
    }

    @Test
    fun recordSettingsAreKeptPerAccountAndShownOnTheNextVisit() {
        mineTab()
        open(R.id.recordSettingTV)
        // A new account starts with recording off and the storage size label 无限制.
        assertFalse(checked(R.id.recordSwitch))
        assertEquals("无限制", text(R.id.storageTV))
        click(R.id.recordSwitch)
        click(R.id.cloudSwitch)
        // The 2GB and 60天 choices are stored as the ints 2 and 60, as the reads below show.
        choose(R.id.storageSizeLayout, "2GB")
        choose(R.id.storageTimeLayout, "60天")
        assertEquals("2GB", text(R.id.storageTV))
        back()

        // Reopening the screen shows values read back from storage, not from the screen that was
        // just closed.
        open(R.id.recordSettingTV)
        assertTrue(checked(R.id.recordSwitch))
        assertTrue(checked(R.id.cloudSwitch))
        assertEquals("2GB", text(R.id.storageTV))
        assertEquals("60天", text(R.id.timeTV))
        assertTrue(kv.getBoolean("13800000001_RECORD_OPEN", false))
        assertTrue(kv.getBoolean("13800000001_RECORD_CLOUD", false))
        assertEquals(2, kv.getInt("13800000001_RECORD_STORAGE_SIZE", 0))
        assertEquals(60, kv.getInt("13800000001_RECORD_STORAGE_TIME", 0))
        choose(R.id.storageSizeLayout, "无限制")
        // The unlimited row stores -1. Because the getInt default is 0, reading -1 proves that a
        // write happened.
        assertEquals(-1, kv.getInt("13800000001_RECORD_STORAGE_SIZE", 0))
        back()

        // Finishes the main screen so that mineTab starts over with a second account. That account
        // sees defaults because every key carries the account prefix.
        host.current()!!.finish()
        mineTab("13800000002")
        open(R.id.recordSettingTV)
        assertFalse(checked(R.id.cloudSwitch))
        assertEquals("无限制", text(R.id.timeTV))
    }

    @Test
    fun folderPickerOpensFoldersOneLevelDownAndConfirmClosesTheChainWithThePathStored() {
        // A real temporary folder holds a subfolder and a file, so the `calls` level lists one
        // folder row (2026) and one file row (a.amr).
        val root = Files.createTempDirectory("rec").toFile()
        File(root, "calls/2026").mkdirs()
        File(root, "calls/a.amr").writeText("x")
        mineTab()
        open(R.id.recordSettingTV)
        open(R.id.recordPathLayout)
        // /sdcard is the path shown before any folder has been stored.
        assertEquals("/sdcard", text(R.id.pathTV))
        // the folder a level of the picker opens (as a tap on "/sdcard/..." would)
        host.open(Intent(app, ChooseRecordPathActivity::class.java).putExtra("LAST_DIR_PATH", root.path))
        host.settle(300)
        // Tapping the calls folder opens a new picker activity one level down, which is then
        // current.
        row(host.current()!!.findViewById(R.id.fileRV)!!, R.id.pathTV, "calls").performClick()
        host.settle(300)
        val calls = host.current() as ChooseRecordPathActivity
        assertEquals("${root.path}/calls", text(R.id.pathTV))

        // a folder row bound again to a file opens nothing
        val list = calls.findViewById<RecyclerView>(R.id.fileRV)!!
        val folderRow = row(list, R.id.pathTV, "2026")
        val holder = list.getChildViewHolder(folderRow)
        @Suppress("UNCHECKED_CAST")
        calls.adapter.onBindViewHolder(holder as com.example.phonetest.base.CommonAdapter.SimpleViewHolder<com.example.phonetest.databinding.LayoutChooseFileBinding>,
            calls.adapter.data.indexOfFirst { it.name == "a.amr" })
        folderRow.performClick()
        host.settle(300)
        assertSame(calls, host.current())

        // Confirm returns to the settings screen, past both picker levels. That screen shows the
        // chosen path and stores it under the account, and reopening shows it again.
        click(R.id.confirmTV)
        host.settle(500)
        assertTrue(host.current() is RecordSettingActivity)
        assertEquals("${root.path}/calls", text(R.id.pathTV))
        assertEquals("${root.path}/calls", kv.getString("13800000001_RECORD_STORAGE_PATH", null))
        back()
        open(R.id.recordSettingTV)
        assertEquals("${root.path}/calls", text(R.id.pathTV))
    }

    /**
     * Opens the call-mode screen for an account. Where the active mode is not set up, a
     * ChangeModeInfoDialog opens with it, and tests close or inspect that dialog first.
     */
    private fun setX(account: String = "13800000001"): SetXActivity {
        mineTab(account)
        return open(R.id.tv_set_x) as SetXActivity
    }

    /** The text of the latest toast (ToastUtils shows its own view). */
    private fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun modeInfo() = host.dialogs().filterIsInstance<ChangeModeInfoDialog>()

    private fun closeModeInfo() {
        modeInfo().single().dismiss()
        host.settle(100)
    }

    /** The message of the error dialog that shows, which is then closed. */
    private fun shownError(): String {
        host.settle(100)
        val dialog = errorDialogs().single()
        return dialog.content().also { dialog.dismiss(); host.settle(100) }
    }

    /**
     * Follows a dialog link into WebViewActivity, reads its Title and URL extras, then finishes
     * it. The dialog stays open for the next link.
     */
    private fun pageOf(link: Int, dialog: ChangeModeInfoDialog): Pair<String?, String?> {
        click(dialog.requireView(), link)
        host.settle(300)
        val web = host.current() as WebViewActivity
        return (web.intent.getStringExtra("Title") to web.intent.getStringExtra("URL")).also { back() }
    }

    @Test
    fun callModesShowTheirOwnSettingsAndTheInfoDialogWhereNotSetUp() {
        val screen = setX()
        // Pages are served beside the API: the trailing v1/ of the server's base URL is replaced
        // by pages/.
        val pages = server.baseUrl().removeSuffix("v1/") + "pages/"
        // The mode shown first is not set up for this account, so the info dialog opens with it.
        // The bind and callback modes below are set up and open none.
        val info = modeInfo().single()
        assertEquals("呼叫转移模式" to pages + "hjzy.html", pageOf(R.id.seeDetailTV, info))
        assertEquals("联系我们" to pages + "lxwm.html", pageOf(R.id.requestOpenTV, info))
        click(info.requireView(), R.id.cancelIV)
        host.settle(100)
        assertTrue(modeInfo().isEmpty())

        click(R.id.bindCallModeTV)
        host.settle(200)
        // Bind mode fills card 1 from the account's data and keeps the second number field
        // disabled.
        assertEquals("13900000001", text(R.id.edit_phone))
        assertFalse(screen.findViewById<View>(R.id.edit_phone_2)!!.isEnabled)
        assertTrue(modeInfo().isEmpty())

        click(R.id.backCallModeTV)
        host.settle(600)
        assertEquals("13700000001", text(R.id.callBackPhoneTV))
        assertEquals("02088880001", text(R.id.callBackShowPhoneTV))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.planEmptyLayout)!!.visibility)
        val plans = screen.findViewById<RecyclerView>(R.id.planRV)!!.adapter as CallBackPlanAdapter
        // Holders are created and bound straight through the adapter, which yields the first two
        // plans without laying the list out.
        val rows = (0..1).map { i -> plans.createViewHolder(screen.findViewById(R.id.planRV)!!, 0).also { plans.bindViewHolder(it, i) } }
        assertEquals("时间段：09:00 - 12:00", rows[0].timeTV.text.toString())
        assertEquals("号段：13000000000 - 13599999999", rows[0].phoneTV.text.toString())
        assertEquals("预设号码：02088880009 09:00 - 10:00", rows[0].ysTV.text.toString())
        assertEquals("号段：15000000000 - 18999999999", rows[1].phoneTV.text.toString())

        // Saving callback mode stores cardMode 3 under the account and finishes the screen.
        click(R.id.saveBackCallTV)
        host.settle(200)
        assertEquals("设置成功", toastText())
        assertEquals(3, kv.getInt("13800000001_cardMode", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun savingForwardingOrWhitelistModeChecksTheNumbersStoresThemAndMakesThatModeActive() {
        storeUser("13800000002") // another account has set up card 13912345670
        // The setting is made straight through ApiService before the screen opens, so it exists
        // only on the server, under the other account.
        assertTrue(runBlocking { ApiService.get().updateCardCallSignSetting(UpdateCardCallSignSettingReq(app).apply {
            callCard = "13912345670"; changeCardTimes = -1 }) }.isSuccess)
        setX()
        closeModeInfo()
        // With the number field empty, the phone-number check fails first.
        click(R.id.btn_call)
        assertEquals("请输入正确的手机号", shownError())
        type(R.id.edit_phone, "13900000001") // a whitelist card bound to the account: exclusive
        click(R.id.btn_call)
        host.settle(500)
        assertEquals("卡1号码为专属卡，无法自己配置", shownError())
        // A card already set up by another account is refused with the same message. None of the
        // refused attempts stores a setting for this account.
        type(R.id.edit_phone, "13912345670")
        click(R.id.btn_call)
        host.settle(500)
        assertEquals("卡1号码为专属卡，无法自己配置", shownError())
        assertNull(server.cardSetting("13800000001"))
        // With the server not answering, saving shows the network error. answer(true) restores
        // replies for the rest of the test.
        server.answer(false)
        click(R.id.btn_call)
        host.settle(800)
        assertEquals("网络异常,稍后请重试", shownError())
        server.answer(true)

        type(R.id.edit_phone, "13912345678")
        type(R.id.edit_phone_2, "13912345679")
        // Choosing double card fills the change-count field with 10. Clearing that field must
        // block saving.
        click(R.id.selectDoubleCardTV)
        assertEquals("10", text(R.id.edit_huanka))
        type(R.id.edit_huanka, "")
        click(R.id.btn_call)
        assertEquals("请填写自动换卡次数", shownError())
        type(R.id.edit_huanka, "3")
        // The empty yanshi field is saved as -1, which both KeepTime and the yanshi key show.
        // secondCardTV gives CallPosition 1.
        type(R.id.edit_yanshi, "")
        click(R.id.secondCardTV)
        click(R.id.btn_call)
        host.settle(500)
        assertEquals("设置成功", shownError())
        val setting = server.cardSetting("13800000001")!!
        // The server keeps every field as a string: the two numbers, ChangeCardTimes 3,
        // CallPosition 1 and KeepTime -1.
        assertEquals(listOf("13912345678", "13912345679", "3", "1", "-1"),
            listOf("CallCard", "CallCard2", "ChangeCardTimes", "CallPosition", "KeepTime").map { setting.get(it).asString })
        assertEquals("13912345679", kv.getString("13800000001_phone2", null))
        // Locally, double card is selectId 1, and saving this mode makes cardMode 1.
        assertEquals(listOf(3, 1, 1, -1, 1), listOf("huanka", "selectId", "CALL_POSITION", "yanshi", "cardMode")
            .map { kv.getInt("13800000001_$it", 0) })

        click(R.id.bindCallModeTV)
        click(R.id.selectSingleCardTV)
        type(R.id.edit_yanshi, "8")
        click(R.id.btn_call)
        host.settle(500)
        assertEquals("设置成功", shownError())
        assertEquals("13900000001", server.cardSetting("13800000001")!!.get("CallCard").asString)
        // Bind mode writes its own bind_ keys. The getInt default of 9 proves the 0 values were
        // really written. Saving sets cardMode 2, while huanka from the earlier save keeps 3.
        assertEquals(listOf(8, 0, -1, 0, 2), listOf("bind_yanshi", "bind_selectId", "bind_huanka", "BIND_CALL_POSITION", "cardMode")
            .map { kv.getInt("13800000001_$it", 9) })
        assertEquals(3, kv.getInt("13800000001_huanka", 0))
    }

    @Test
    fun callbackModeNeedsABoundNumberAndShowsTheEmptyPlanList() {
        // This account has no bound callback number. Callback mode opens the info dialog with
        // ModeType 3 and shows the empty plan layout. Saving only toasts, and cardMode still reads
        // 1, the getInt default here, so no 3 was written.
        val screen = setX("13800000002")
        closeModeInfo()
        click(R.id.backCallModeTV)
        host.settle(600)
        assertEquals(3, modeInfo().single().requireArguments().getInt("ModeType"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.planEmptyLayout)!!.visibility)
        click(R.id.saveBackCallTV)
        assertEquals("暂未开通回拨功能", toastText())
        assertFalse(screen.isFinishing)
        assertEquals(1, kv.getInt("13800000002_cardMode", 1))

        back()
        server.answer(false) // opened without an answer: no plans, as when the server refuses
        val offline = open(R.id.tv_set_x)
        closeModeInfo()
        click(R.id.backCallModeTV)
        host.settle(800)
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.planEmptyLayout)!!.visibility)
    }

    @Test
    fun cancelForwardingDialsTheCancelCodeOnTheChosenCardOnceAllowed() {
        val screen = setX()
        closeModeInfo()
        // The first tap only asks for these four permissions, in this order, and starts no call.
        click(R.id.btn_cancle2)
        assertEquals(listOf(CALL_PHONE, READ_CALL_LOG, READ_CONTACTS, READ_PHONE_STATE),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        assertNotEquals(Intent.ACTION_CALL, shadowOf(app).nextStartedActivity?.action)

        // With the permissions granted and two SIMs inserted, the tap calls on the second SIM. Its
        // account handle id is icc-2, and its slot extra is 1.
        shadowOf(app).grantPermissions(CALL_PHONE, READ_CALL_LOG, READ_CONTACTS, READ_PHONE_STATE)
        host.insertSims("icc-1", "icc-2")
        click(R.id.btn_cancle2)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("## 67 #", call.data!!.schemeSpecificPart)
        assertEquals("icc-2", call.getParcelableExtra<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!!.id)
        assertEquals(1, call.getIntExtra("slot", -1))
    }

    @Test
    fun statisticsCountTheAccountsCallsOfTodayThisWeekAndThisMonth() {
        mineTab()
        val now = java.time.LocalDate.now().atTime(12, 0) // midday, so no call crosses midnight
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Records go straight to the server. The start is the end time minus the talk seconds, and
        // both are formatted as local time. `out` is the number the call was made from.
        fun call(daysAgo: Long, mobile: String, status: Int, seconds: Int, out: String = "13912345678") {
            val start = now.minusDays(daysAgo).minusSeconds(seconds.toLong())
            runBlocking { ApiService.get().addCallRecord(CallInfo(status, seconds, now.minusDays(daysAgo).format(time), mobile, out, start.format(time))) }
        }
        call(0, "13500000001", 2, 125)
        call(0, "13500000001", 1, 0)
        call(0, "13500000002", 2, 61, "02088880001") // out on the callback number: 2 started minutes
        call(7, "13500000003", 2, 30)
        call(40, "13500000004", 2, 30)
        // The first visit gets no answer and toasts the network error. The second, with replies
        // restored, loads the counts.
        server.answer(false)
        open(R.id.tv_tongji)
        assertEquals("网络异常,稍后请重试", toastText())
        back()
        server.answer(true)
        open(R.id.tv_tongji)
        // Today gives 3 calls, 2 of them with status 2. Their talk time is 125 + 61 = 186 s, shown
        // as 00:03:06. The one call out on the callback number is counted separately. The
        // 7-day-old call always falls in an earlier week, so the week equals today.
        val today = listOf("3", "2", "2", "00:03:06", "1", "2分")
        assertEquals(today, listOf(R.id.tv_day_all, R.id.tv_day_call, R.id.todayConnectCountTV, R.id.todayTalkTimeTV,
            R.id.dayCallBackCountTV, R.id.dayCallBackTimeTV).map { text(it) })
        assertEquals(today, listOf(R.id.tv_week_all, R.id.tv_week_call, R.id.weekConnectCountTV, R.id.weekTalkTimeTV,
            R.id.weekCallBackCountTV, R.id.weekCallBackTimeTV).map { text(it) })
        // The 7-day-old call is in this month only after the 7th. It adds one call and 30 s, so
        // 186 + 30 = 216 s, shown as 00:03:36. The 40-day-old call is in neither period.
        val month = if (now.dayOfMonth > 7) listOf("4", "3", "3", "00:03:36", "1", "2分") else today
        assertEquals(month, listOf(R.id.tv_month_all, R.id.tv_month_call, R.id.monthConnectCountTV, R.id.monthTalkTimeTV,
            R.id.monthCallBackCountTV, R.id.monthCallBackTimeTV).map { text(it) })
    }

    @Test
    fun functionTestListsThePermissionCheckWhichShowsAndAsksForTheMissingPermissions() {
        mineTab()
        val screen = open(R.id.testTV)
        val list = screen.findViewById<RecyclerView>(R.id.testRV)!!
        // Exactly one test item exists.
        assertEquals(1, list.adapter!!.itemCount)
        val check = row(list, R.id.contentTV, "权限检测")
        assertEquals("1", check.findViewById<TextView>(R.id.numTV)!!.text.toString())
        fun dialog(): ConfirmPermissionDialog {
            check.performClick()
            host.settle(300)
            return host.dialogs().filterIsInstance<ConfirmPermissionDialog>().single()
        }

        shadowOf(app).grantPermissions(CALL_PHONE, READ_CONTACTS)
        val missing = dialog()
        // The dialog lists only the permissions not yet granted, in this order.
        assertEquals(listOf(READ_CALL_LOG, READ_PHONE_STATE), missing.adapter.data)
        click(missing.requireView(), R.id.submitTV)
        shadowOf(app).nextStartedActivity // the system's permission screen
        host.settle(200)
        // Submitting asks for exactly the missing permissions and closes the dialog.
        assertEquals(listOf(READ_CALL_LOG, READ_PHONE_STATE), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(host.dialogs().isEmpty())

        // With all four granted, the dialog shows the all-granted title, an empty list and no
        // submit button.
        shadowOf(app).grantPermissions(READ_CALL_LOG, READ_PHONE_STATE)
        val none = dialog()
        assertEquals("所需权限已全部开启", none.requireView().findViewById<TextView>(R.id.titleTV)!!.text.toString())
        assertTrue(none.adapter.data.isEmpty())
        assertEquals(View.GONE, none.requireView().findViewById<View>(R.id.submitTV)!!.visibility)
    }
}
