/*
 * Drives the main screen's dial pad and call-records tab through the UI, then checks what the app
 * dialed and what it stored on the server. openTab prepares a stored login, optional call records
 * on the server, card mode 2 with card 2 chosen, two SIMs and granted permissions, then starts the
 * app and selects a tab. host.dialed collects the dial intents the app sends. host.phoneCall
 * reports a finished call, after which the app's call record is read back from the server.
 */
package com.example.phonetest

import android.content.ClipboardManager
import android.content.Context
import android.media.ToneGenerator
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.activity.ModifyCustomerActivity
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.dialog.CallRecordDetailDialog
import com.example.phonetest.http.ApiService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator

class CallsTest : AppTest() {
    private val account = "13800000001"

    /** Stores the account's finished calls (numbers 139000010NN) as the app's calls do, oldest first. */
    private fun addCalls(count: Int) = runBlocking {
        for (i in 1..count) {
            // Every third call from i = 2 on (2, 5, 8, 11) has a duration of 0 and status 1. The
            // others last 60 + i seconds with status 2, so i = 12 lasts 72 seconds.
            val talked = if (i % 3 == 2) 0 else 60 + i
            // The number's last two digits are i, so i = 12 gives 13900001012. The day also
            // follows i, and each end time is five minutes after its start.
            ApiService.get().addCallRecord(CallInfo(if (talked > 0) 2 else 1, talked, "2025-06-%02d 10:05:00".format(i),
                "139000010%02d".format(i), "13900000001", "2025-06-%02d 10:00:00".format(i)))
        }
    }

    /**
     * Starts the app with the account stored (and [calls] of its calls on the server), SIMs in, calls
     * allowed, in whitelist mode with card 2 chosen, and opens a tab of the main screen.
     */
    private fun openTab(tab: Int, user: String = account, calls: Int = 0) {
        // The login is stored before startAgain so the app starts already signed in to this
        // account.
        storeUser(user)
        addCalls(calls)
        readyToCall(user)
        startAgain()
        click(tab)
        host.settle(800)
    }

    /** Checks that the app dialed the number on the second SIM. */
    private fun assertDialedOnCard2(number: String) {
        // single() fails unless exactly one dial intent was sent.
        val call = host.dialed.single()
        assertEquals("tel:$number", call.data.toString())
        // The phone account handle id must be the second ICC id given to insertSims, which proves
        // card 2 was used.
        assertEquals("89860000000000000002", call.getParcelableExtra<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!!.id)
    }

    private fun list() = host.current()!!.findViewById<RecyclerView>(R.id.rv_phone)!!

    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun visibility(id: Int) = host.current()!!.findViewById<View>(id)!!.visibility


    @Test
    fun dialKeysBuildTheNumberAndCallPlacesItOnTheSavedCardAsARecord() {
        openTab(R.id.rd_bohao)
        assertEquals("拨号卡：卡2", text(R.id.tv_phone_select))
        click(R.id.img_call)
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast())

        val keys = "0123456789*#".toList().zip(listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5,
            R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_xing, R.id.tv_jing)).toMap()
        for (key in "1370000*#9") click(keys.getValue(key))
        assertEquals("1370000*#9", text(R.id.tv_phone))
        // Digit keys play the DTMF tone equal to their digit, while * plays TONE_DTMF_S and #
        // plays TONE_DTMF_P. The last ten tones match the ten keys pressed.
        assertEquals(listOf(1, 3, 7, 0, 0, 0, 0, ToneGenerator.TONE_DTMF_S, ToneGenerator.TONE_DTMF_P, 9),
            ShadowToneGenerator.getPlayedTones().takeLast(10).map { it.type() })
        // Three deletes strip "*#9" and leave 1370000, and typing 0099 then gives 13700000099.
        repeat(3) { click(R.id.img_delete) }
        for (key in "0099") click(keys.getValue(key))
        assertEquals("13700000099", text(R.id.tv_phone))
        assertTrue(host.dialed.isEmpty())

        click(R.id.img_call)
        host.settle(300)
        assertDialedOnCard2("13700000099")
        host.phoneCall("13700000099", 42)
        // After a reported 42-second call, the app's record holds status 2, that duration, the
        // dialed number and the out number.
        val record = server.callRecords(account).single()
        assertEquals(listOf("2", "42", "13700000099", "13900000002"),
            listOf("CallStatus", "Duration", "Mobile", "OutMobile").map { record.get(it).asString })
    }

    @Test
    fun recordsTabPagesTheAccountsCallsNewestFirstAndRefreshesOnPull() {
        openTab(R.id.rd_tonghua, calls = 12)
        // Only the first page of ten out of the twelve stored calls is loaded.
        assertEquals(10, list().adapter!!.itemCount)
        // Row 0 is call 12: its number masked as 139****1012, its end time, and 72 seconds shown
        // as 00:01:12.
        assertEquals(listOf("139****1012", "2025-06-12 10:05:00", "00:01:12"),
            listOf(R.id.tv_phone, R.id.tv_time, R.id.callResultTV).map { row(0).text(it) })
        // Row 1 is call 11, and 11 % 3 == 2 makes it an unanswered call.
        assertEquals("未接通", row(1).text(R.id.callResultTV))
        assertEquals(View.GONE, visibility(R.id.callBackTipTV))

        list().scrollToPosition(9)
        host.settle(200)
        // Dragging up at the list's end loads the second page, adding the last two calls. A second
        // drag finds nothing more and the count stays 12.
        drag(-400f)
        assertEquals(12, list().adapter!!.itemCount)
        list().scrollToPosition(11)
        host.settle(200)
        drag(-400f)
        assertEquals(12, list().adapter!!.itemCount)

        // The added record's times are the oldest, yet after the pull-down refresh it heads the
        // reloaded first page of ten.
        addCalls(1)
        list().scrollToPosition(0)
        host.settle(200)
        drag(400f)
        assertEquals(10, list().adapter!!.itemCount)
        assertEquals("139****1001", row(0).text(R.id.tv_phone))
    }

    @Test
    fun noRecordsShowTheNoDataLayoutAndCallbackModeItsTip() {
        storeUser(account)
        // Card mode 3 without readyToCall: the empty records tab shows its tip and the dial tab
        // names the callback card.
        MMKV.defaultMMKV().putInt(account + "_" + Constacts.CARD_MODE, 3)
        startAgain()
        click(R.id.rd_tonghua)
        host.settle(800)
        assertEquals(View.VISIBLE, visibility(R.id.noDataLayout))
        assertEquals(View.VISIBLE, visibility(R.id.callBackTipTV))
        click(R.id.rd_bohao)
        host.settle(300)
        assertEquals("拨号卡：电信回拨", text(R.id.tv_phone_select))
    }

    private fun openDetail(): View {
        // Opens the detail dialog from the first row's detail icon.
        click(row(0), R.id.detailIV)
        host.settle(300)
        return host.dialogs().filterIsInstance<CallRecordDetailDialog>().single().requireView()
    }

    @Test
    fun detailDialogShowsTheCallCopiesRecallsAndAddsItAsACustomer() {
        openTab(R.id.rd_tonghua, calls = 1)
        var dialog = openDetail()
        // The single call is i = 1, so it lasted 60 + 1 = 61 seconds and the number is masked as
        // 139****1001.
        assertEquals(listOf("139****1001", "2025-06-01 10:05:00", "通话时长61秒"),
            listOf(R.id.phoneTV, R.id.callTimeTV, R.id.durationTV).map { dialog.text(it) })
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(dialog, R.id.copyPhoneTV)
        assertEquals("13900001001", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // The clipboard is cleared so that the long-press copy below has to fill it again.
        clipboard.clearPrimaryClip()
        dialog.findViewById<View>(R.id.phoneTV)!!.performLongClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("复制", menu.listView.adapter.getItem(0).toString())
        // Choosing the menu's first item copies the full, unmasked number.
        menu.listView.performItemClick(null, 0, 0)
        assertEquals("13900001001", clipboard.primaryClip!!.getItemAt(0).text)
        menu.dismiss()

        click(dialog, R.id.recallTV)
        host.settle(300)
        assertDialedOnCard2("13900001001")
        // Calling back closes the detail dialog, so a fresh one is opened for the next step.
        assertTrue(host.dialogs().isEmpty())

        dialog = openDetail()
        click(dialog, R.id.addCustomerTV)
        host.settle(500)
        assertTrue(host.current() is ModifyCustomerActivity)
        // Adding the caller as a customer opens the form in add mode with the number prefilled,
        // masked.
        assertEquals(listOf("添加客户", "139****1001"), listOf(text(R.id.tv_title), text(R.id.phoneEv)))
    }
}
