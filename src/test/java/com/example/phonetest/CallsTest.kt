package com.example.phonetest

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import android.media.ToneGenerator

class CallsTest : AppTest() {

    /** Starts the app with the account stored and opens a tab of the main screen. */
    private fun openTab(account: String, tab: Int) {
        storeUser(account)
        startAgain()
        click(tab)
        host.settle(800)
    }

    private fun list() = host.current()!!.findViewById<RecyclerView>(R.id.rv_phone)!!

    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Drags a finger over the view by dy pixels (down when positive), as a pull does. */
    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0))
        host.settle(800)
    }

    @Test
    fun dialKeysBuildTheNumberWithTonesAndDeleteRemovesTheLastDigit() {
        openTab("13800000001", R.id.rd_bohao)
        for (key in listOf(R.id.tv_1, R.id.tv_3, R.id.tv_8, R.id.tv_xing, R.id.tv_0, R.id.tv_jing)) click(key)
        assertEquals("138*0#", text(R.id.tv_phone))
        assertEquals(listOf(1, 3, 8, ToneGenerator.TONE_DTMF_S, 0, ToneGenerator.TONE_DTMF_P),
            ShadowToneGenerator.getPlayedTones().takeLast(6).map { it.type() })
        click(R.id.img_delete)
        assertEquals("138*0", text(R.id.tv_phone))
        repeat(6) { click(R.id.img_delete) }
        assertEquals("", text(R.id.tv_phone))
        click(R.id.img_call)
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun recordsTabPagesTheAccountsCallsNewestFirstAndRefreshes() {
        openTab("13800000001", R.id.rd_tonghua)
        assertEquals(10, list().adapter!!.itemCount)
        assertEquals("139****1407", row(0).text(R.id.tv_phone))
        assertEquals("2025-06-12 10:14:42", row(0).text(R.id.tv_time))
        assertEquals("00:03:42", row(0).text(R.id.callResultTV))
        assertEquals("未接通", row(1).text(R.id.callResultTV))
        assertEquals(View.GONE, host.current()!!.findViewById<View>(R.id.callBackTipTV)!!.visibility)

        val refresh = host.current()!!.findViewById<View>(R.id.refreshLayout)!!
        list().scrollToPosition(9)
        host.settle(200)
        drag(refresh, -400f)
        assertEquals(12, list().adapter!!.itemCount)
        list().scrollToPosition(11)
        host.settle(200)
        drag(refresh, -400f)
        assertEquals(12, list().adapter!!.itemCount)

        val earlier = server.callRecords("13800000001")
        runBlocking { ApiService.get().addCallRecord(CallInfo(2, 5, "2025-06-13 09:00:05", "13700000099", "13900000001", "2025-06-13 09:00:00")) }
        list().scrollToPosition(0)
        host.settle(200)
        drag(refresh, 400f)
        assertEquals(10, list().adapter!!.itemCount)
        assertEquals(earlier.size + 1, server.callRecords("13800000001").size)
        assertEquals("137****0099", row(0).text(R.id.tv_phone))
    }

    @Test
    fun noRecordsShowTheNoDataLayoutAndCallbackModeItsTip() {
        MMKV.defaultMMKV().putInt("13800000002_cardMode", 3)
        openTab("13800000002", R.id.rd_tonghua)
        assertEquals(View.VISIBLE, host.current()!!.findViewById<View>(R.id.noDataLayout)!!.visibility)
        assertEquals(View.VISIBLE, host.current()!!.findViewById<View>(R.id.callBackTipTV)!!.visibility)
    }

    @Test
    fun detailDialogShowsTheCallCopiesItsNumberAndAddsItAsACustomer() {
        openTab("13800000001", R.id.rd_tonghua)
        click(row(0), R.id.detailIV)
        host.settle(300)
        val dialog = host.dialogs().filterIsInstance<CallRecordDetailDialog>().single().requireView()
        assertEquals("139****1407", dialog.text(R.id.phoneTV))
        assertEquals("2025-06-12 10:14:42", dialog.text(R.id.callTimeTV))
        assertEquals("通话时长222秒", dialog.text(R.id.durationTV))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(dialog, R.id.copyPhoneTV)
        assertEquals("13900001407", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        clipboard.clearPrimaryClip()
        dialog.findViewById<View>(R.id.phoneTV)!!.performLongClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("复制", menu.listView.adapter.getItem(0).toString())
        menu.listView.performItemClick(null, 0, 0)
        assertEquals("13900001407", clipboard.primaryClip!!.getItemAt(0).text)

        click(dialog, R.id.addCustomerTV)
        host.settle(500)
        assertTrue(host.current() is ModifyCustomerActivity)
        assertEquals("添加客户", text(R.id.tv_title))
        assertEquals("139****1407", text(R.id.phoneEv))
    }
}
