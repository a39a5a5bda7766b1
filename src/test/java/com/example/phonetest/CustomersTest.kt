/*
 * Walks the customer screens through the UI: the list tab, label list, customers by label,
 * customer detail, the add and edit form, and the sales-process grid. Each test checks both what
 * the screens show and what the server stored for this account. Rows are bound straight through
 * each list's adapter, so assertions also see rows off screen, and rows are found by the text in a
 * chosen view. Labels are chosen in LabelListActivity, whose result is handed back to the form
 * with Robolectric's receiveResult. Plans are submitted through the editor's IME action, and times
 * through the date dialog followed by the time dialog.
 */
package com.example.phonetest

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.activity.*
import com.example.phonetest.adapter.SellProcessAdapter
import com.example.phonetest.vm.SellProcessViewModel
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

class CustomersTest : AppTest() {
    /**
     * The seeded customers, labels and plans checked below belong to this account.
     */
    private val account = "13800000004"

    /** Starts the app with the stored user and opens the 客户 tab. */
    private fun customersTab() {
        // The login is stored before startAgain, so the app opens signed in to this account.
        storeUser(account)
        startAgain()
        click(R.id.rd_kehu)
        host.settle(800)
    }

    private fun list(id: Int): RecyclerView {
        val v = host.current()!!.findViewById<View>(id)!!
        // Some ids name a wrapper rather than the list itself, and then its first child is taken.
        // If that child is not a RecyclerView either, the cast throws.
        return v as? RecyclerView ?: (v as ViewGroup).getChildAt(0) as RecyclerView
    }

    /** Every row of a list, each bound by the list's adapter (the screen shows only some of them). */
    private fun RecyclerView.rows(): List<View> {
        // The casts let any adapter create and bind holders generically.
        val adapter = adapter!!
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder of its view type, bound at that position. The result
        // therefore has itemCount views, header rows included, none of them attached to the
        // screen.
        return (0 until adapter.itemCount).map { i ->
            rows.createViewHolder(this, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }.itemView
        }
    }

    private fun rows(id: Int) = list(id).rows()

    /**
     * Returns null when the row has no such view, such as a letter header, which names() then
     * drops.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun names() = rows(R.id.contactsRV).mapNotNull { it.text(R.id.customerNameTV) }

    /**
     * Returns the first matching row and throws NoSuchElementException when none matches.
     */
    private fun row(list: Int, textId: Int, text: String) = rows(list).first { it.text(textId) == text }

    /**
     * A customer row carries its labels in a nested list, which is bound the same way.
     */
    private fun View.labels() = findViewById<RecyclerView>(R.id.labelRV)!!.rows().map { it.text(R.id.labelNameTV) }

    private fun tap(list: Int, textId: Int, text: String) {
        row(list, textId, text).performClick()
        host.settle(800)
    }

    private fun search(text: String) {
        type(R.id.searchEV, text)
        // Firing IME_ACTION_SEARCH runs the search just as the keyboard's search key would.
        host.current()!!.findViewById<EditText>(R.id.searchEV)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle(500)
    }

    private fun submitPlan(text: String) {
        type(R.id.followupEV, text)
        // IME_ACTION_NEXT submits the plan typed into the field.
        host.current()!!.findViewById<EditText>(R.id.followupEV)!!.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        host.settle(500)
    }

    /** Picks a label in the label list opened in choose mode and hands the result back. */
    private fun chooseLabel(name: String) {
        val modify = host.current()!!
        click(R.id.addLabelTV)
        host.settle(500)
        val chooser = host.current() as LabelListActivity
        tap(R.id.labelRV, R.id.labelNameTV, name)
        // The chooser's result is not delivered automatically here, so its result code and data
        // are passed to the form, matched by the chooser's intent.
        shadowOf(modify).receiveResult(chooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        host.settle(500)
    }

    /** Picks the plan time in the date picker, then the time picker it opens (month from 0). */
    private fun pickTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Months count from 0, so month 11 is shown as 12.
            updateDate(year, month, day)
            // Confirming the date opens the time picker, which is confirmed the same way.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        host.settle(100)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        host.settle(100)
    }

    /**
     * Reads the customer from the server by name and throws if none has that name.
     */
    private fun customer(name: String): JsonObject = server.customers(account).first { it["CustomerName"].asString == name }

    /**
     * Label ids in the order the server holds them.
     */
    private fun labelIds(name: String) = customer(name)["LabelIds"].asJsonArray.map { it.asInt }

    private fun opensDetail(name: String) {
        customersTab()
        tap(R.id.contactsRV, R.id.customerNameTV, name)
        assertTrue(host.current() is CustomerDetailActivity)
    }

    @Test
    fun tabListsTheAccountsCustomersAToZWithLabelsAndSearchFilters() {
        customersTab()
        // Names run in order of their initial letter as the test's name describes.
        assertEquals(listOf("艾伦", "陈静", "李明", "王芳", "张伟"), names())
        // Five customers plus a letter header above each gives 10 rows.
        assertEquals(10, rows(R.id.contactsRV).size) // a letter header over each
        val chen = row(R.id.contactsRV, R.id.customerNameTV, "陈静")
        // The row shows the masked phone number in its time view.
        assertEquals("139****0002", chen.text(R.id.timeTV))
        assertEquals(listOf("意向客户", "已报价"), chen.labels())

        // A search matches part of a number or part of a name, and a customer of another account
        // is never found, leaving the no-data layout.
        search("1110003")
        assertEquals(listOf("李明"), names())
        search("王")
        assertEquals(listOf("王芳"), names())
        search("刘洋") // another account's customer
        assertEquals(emptyList<String>(), names())
        assertEquals(View.VISIBLE, host.current()!!.findViewById<View>(R.id.noDataLayout)!!.visibility)
    }

    @Test
    fun labelEntryBrowsesLabelsWithCountsAndOpensTheirCustomers() {
        customersTab()
        click(R.id.labelTV)
        host.settle(800)
        assertTrue(host.current() is LabelListActivity)
        // Labels are listed in their fixed order, each with the number of this account's customers
        // holding it.
        assertEquals(listOf("新客户 1", "意向客户 2", "已邀约 0", "已面谈 0", "已报价 1", "已签约 1", "已回款 0"),
            rows(R.id.labelRV).map { it.text(R.id.labelNameTV) + " " + it.text(R.id.numberTV) })

        tap(R.id.labelRV, R.id.labelNameTV, "意向客户")
        assertTrue(host.current() is CustomerByLabelActivity)
        assertEquals("意向客户", text(R.id.tv_title))
        assertEquals(listOf("陈静", "李明"), names())
        // The label list was opened for browsing, so it stays open under the customers-by-label
        // screen and reappears when that screen finishes.
        host.current()!!.finish()
        host.settle(300)
        assertTrue(host.current() is LabelListActivity) // browse mode stays open
        tap(R.id.labelRV, R.id.labelNameTV, "已邀约")
        assertEquals(View.VISIBLE, host.current()!!.findViewById<View>(R.id.noDataLayout)!!.visibility)
    }

    @Test
    fun addingACustomerWithLabelsAndAPlanReachesTheServerAndTheList() {
        customersTab()
        click(R.id.addCustomerLayout)
        host.settle(500)
        assertTrue(host.current() is ModifyCustomerActivity)
        assertEquals("添加客户", text(R.id.tv_title))
        type(R.id.nameEv, "赵六")
        type(R.id.phoneEv, "13933330001")
        type(R.id.remarkEv, "展会认识")
        chooseLabel("已邀约")
        chooseLabel("新客户")
        // A label that is already held is not added a second time.
        chooseLabel("已邀约") // held once
        // The labels keep the order in which they were chosen.
        assertEquals(listOf("已邀约", "新客户"), rows(R.id.labelRV).map { it.text(R.id.labelNameTV) })
        click(R.id.addPlanTV)
        submitPlan("下周回访") // the plan time defaults to today 00:00 when adding
        click(R.id.save)
        host.settle(1000)

        assertTrue(host.current() is MainActivity)
        val saved = customer("赵六")
        assertEquals("13933330001", saved["CustomerMobile"].asString)
        assertEquals("展会认识", saved["Remark"].asString)
        // The ids follow the label list's positions: 已邀约 is third and 新客户 first, giving [3, 1].
        assertEquals(listOf(3, 1), labelIds("赵六"))
        val plan = saved["Followups"].asJsonArray.single().asJsonObject
        // The plan time is today's date followed by 00:00.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 00:00", plan["RecordTime"].asString)
        assertEquals("下周回访", plan["Remark"].asString)
        assertEquals(listOf("已邀约", "新客户"), row(R.id.contactsRV, R.id.customerNameTV, "赵六").labels())
    }

    @Test
    fun customerOpensItsDetailWithPlansAndEditOpensModify() {
        opensDetail("陈静")
        assertEquals("陈静", text(R.id.nameTV))
        assertEquals("139****0002", text(R.id.phoneTv))
        assertEquals("想要年付方案", text(R.id.remarkTv))
        assertEquals(listOf("意向客户", "已报价"), rows(R.id.labelRV).map { it.text(R.id.labelNameTV) })
        // Plans are listed newest first.
        assertEquals(listOf("2026-12-05 15:30 约了下周面谈", "2026-12-01 10:00 电话沟通，有意向"),
            rows(R.id.planRV).map { it.text(R.id.timeTV) + " " + it.text(R.id.contentTV) })
        click(R.id.addPlanTV)
        click(R.id.chooseTimeTV)
        pickTime(2026, 11, 8, 14, 0)
        submitPlan("客户来电询价")
        // The new plan goes to the top of the list and reaches the server at once, making three
        // plans.
        assertEquals("2026-12-08 14:00 客户来电询价", rows(R.id.planRV)[0].let { it.text(R.id.timeTV) + " " + it.text(R.id.contentTV) })
        assertEquals(3, customer("陈静")["Followups"].asJsonArray.size())

        click(R.id.modifyTV)
        host.settle(800)
        assertTrue(host.current() is ModifyCustomerActivity)
        assertEquals("编辑客户", text(R.id.tv_title))
        assertEquals("陈静", text(R.id.nameEv))
        assertEquals("139****0002", text(R.id.phoneEv))
        // In edit mode the phone field shows the masked number and cannot be changed.
        assertFalse(host.current()!!.findViewById<View>(R.id.phoneEv)!!.isEnabled)
        assertEquals(3, rows(R.id.planRV).size)
    }

    @Test
    fun detailCallsThePhoneThroughTheCallFlow() {
        // These settings are made before opensDetail because opensDetail starts the app.
        MMKV.defaultMMKV().putInt(account + "_" + Constacts.CARD_MODE, 2)
        host.insertSims("89860000000000000001", "89860000000000000002")
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        opensDetail("陈静")
        click(R.id.phoneIV)
        host.settle(300)
        // The full number is dialed even though the detail screen shows it masked.
        assertEquals("tel:13911110002", host.dialed.single().data.toString())
        host.phoneCall("13911110002", 30)
        val record = server.callRecords(account).single()
        assertEquals("13911110002", record["Mobile"].asString)
        assertEquals(30, record["Duration"].asInt)
    }

    @Test
    fun editingKeepsTheRealNumberChangesLabelsAddsAPlanAndSaves() {
        opensDetail("陈静")
        click(R.id.modifyTV)
        host.settle(800)
        type(R.id.nameEv, "陈静静")
        chooseLabel("已签约")
        // A chosen label reaches the server before save: 6 joins the 2 and 5 already held.
        assertEquals(listOf(2, 5, 6), labelIds("陈静"))
        // Deleting a label also updates the server at once, leaving [5, 6].
        row(R.id.labelRV, R.id.labelNameTV, "意向客户").findViewById<View>(R.id.delIV)!!.performClick()
        host.settle(500)
        assertEquals(listOf(5, 6), labelIds("陈静"))
        assertEquals(listOf("已报价", "已签约"), rows(R.id.labelRV).map { it.text(R.id.labelNameTV) })

        click(R.id.addPlanTV)
        click(R.id.chooseTimeTV)
        pickTime(2026, 11, 10, 9, 30)
        assertEquals("2026-12-10 09:30", text(R.id.chooseTimeTV))
        submitPlan("已发报价单")
        assertEquals("已发报价单", rows(R.id.planRV).first().text(R.id.contentTV))

        click(R.id.save)
        host.settle(1000)
        // Saving an edit returns to the detail screen, which shows the new name and the labels.
        // The stored number keeps its real digits.
        assertTrue(host.current() is CustomerDetailActivity)
        val saved = customer("陈静静")
        assertEquals("13911110002", saved["CustomerMobile"].asString)
        assertEquals(3, saved["Followups"].asJsonArray.size())
        assertEquals("陈静静", text(R.id.nameTV))
        assertEquals(listOf("已报价", "已签约"), rows(R.id.labelRV).map { it.text(R.id.labelNameTV) })
        assertEquals(3, rows(R.id.planRV).size)
    }

    @Test
    fun editingRefusesAnEmptyNameABadPhoneAndAPlanWithoutTimeOrText() {
        opensDetail("陈静")
        click(R.id.modifyTV)
        host.settle(800)
        // Each refused pair shows exactly one error dialog, which is dismissed so the next check
        // finds only its own.
        fun refuses(name: String, phone: String, message: String) {
            type(R.id.nameEv, name)
            type(R.id.phoneEv, phone)
            click(R.id.save)
            host.settle(300)
            assertEquals(message, errorDialogs().single().content())
            errorDialogs().single().dismiss()
            host.settle(200)
        }
        refuses("", "139****0002", "请输入客户姓名")
        // A masked number that is one digit short is refused, and so is one whose last digit
        // differs from the masked original.
        refuses("陈", "139****000", "请确认手机号是否正确")
        refuses("陈", "139****0003", "请确认手机号是否正确")
        assertTrue(host.current() is ModifyCustomerActivity)
        // The refused saves left the server's name unchanged.
        assertEquals("陈静", customer("陈静")["CustomerName"].asString)

        click(R.id.addPlanTV)
        // The toast count is taken here so the test can check that exactly two toasts follow.
        val toasts = ShadowToast.shownToastCount()
        submitPlan("已发报价单") // the time is cleared once the plans are loaded
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())
        click(R.id.chooseTimeTV)
        pickTime(2026, 11, 11, 8, 0)
        submitPlan("")
        assertEquals("请填写情况", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        // Neither refused plan reached the server, so it still holds the two seeded plans.
        assertEquals(2, customer("陈静")["Followups"].asJsonArray.size())
    }

    @Test
    fun sellProcessGridSnakesTheLabelsWithTheBlankCellAndOpensAStep() {
        storeUser(account)
        startAgain()
        click(R.id.rd_my)
        host.settle(300)
        click(R.id.tv_xiao) // 销售进程
        host.settle(800)
        assertTrue(host.current() is SellProcessActivity)
        val grid = list(R.id.labelRV)
        val adapter = grid.adapter as SellProcessAdapter
        // the second row runs right to left, and the last label sits alone under the arrow
        assertEquals(listOf("新客户", "意向客户", "已面谈", "已邀约", "已报价", "已签约", "", "已回款"),
            adapter.data.map { it.labelName })
        val holder = adapter.onCreateViewHolder(grid, 0)
        // Binding the blank cell hides the item view, and binding position 7 to the same holder
        // must make it visible again.
        adapter.onBindViewHolder(holder, 6)
        assertEquals(View.GONE, holder.itemView.visibility)
        adapter.onBindViewHolder(holder, 7) // a reused blank cell shows its label again
        assertEquals(View.VISIBLE, holder.itemView.visibility)
        // isThreeNumber holds for 3, 7 and 11 in 1..12, the numbers that leave 3 when divided by
        // 4.
        assertEquals(listOf(3, 7, 11), (1..12).filter(SellProcessViewModel()::isThreeNumber))

        // The step shows the same count, 2, that the label list gives 意向客户.
        assertEquals("2", row(R.id.labelRV, R.id.processNameTV, "意向客户").text(R.id.processNumTV))
        tap(R.id.labelRV, R.id.processNameTV, "意向客户")
        assertTrue(host.current() is CustomerByLabelActivity)
        assertEquals(listOf("陈静", "李明"), names())
    }
}
