/*
 * Covers the resources tab: the current group and its counts, paging and pull-to-refresh of its
 * list, picking another group, and calling the next resource through the contact dialog in each
 * card mode. resourcesTab stores a user, prepares calling for a card mode and restarts into
 * MainActivity. The list helpers lay out a RecyclerView large enough to create every loaded row
 * and read their texts. Calls are watched through host.dialed and host.phoneCall. Their results
 * are read from the test server's call records, customers and groups for the account.
 */
package com.example.phonetest

import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.bean.SkipCompanyResourceReq
import com.example.phonetest.dialog.CallDialog
import com.example.phonetest.dialog.CustomerContactDialog
import com.example.phonetest.http.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ResourcesTest : AppTest() {
    private val account = "13800000001"

    /** Starts the app on the resources tab with a stored user in this card mode (card 2 chosen), SIMs in and calls allowed. */
    private fun resourcesTab(account: String = this.account, cardMode: Int = 2): MainActivity {
        storeUser(account)
        readyToCall(account, cardMode)
        val main = startAgain() as MainActivity
        host.settle(500)
        return main
    }

    /** The rows of a list, laid out tall enough to show them all. */
    private fun listRows(id: Int): List<View> {
        val rv = host.current()!!.findViewById<RecyclerView>(id)!!
        // 480×4000 leaves room for every loaded row, so childCount matches the items the adapter
        // holds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rows() = listRows(R.id.phoneRV).map { it.findViewById<TextView>(R.id.customerNameTV)!!.text.toString() }

    private fun groupRow() = listOf(text(R.id.groupNameTV), text(R.id.groupTotalCountTV), text(R.id.groupDoneNumTV))


    private fun contactDialog() = host.dialogs().filterIsInstance<CustomerContactDialog>().single()

    private fun CustomerContactDialog.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun tabShowsTheFirstGroupItsCountsAndPagesRefreshingOnPull() {
        resourcesTab()
        // The first group holds 11 resources, none dialed. The tab total of 13 is 11 + 2 from the
        // second group, plus 0 from the empty one. The first page loads ten rows.
        assertEquals(listOf("华东客户", "共 11", "已拨打 0"), groupRow())
        assertEquals("13", text(R.id.totalCountTV))
        assertEquals(listOf("王建国", "李秀英", "张伟", "刘洋", "陈静", "杨磊", "赵敏", "黄强", "周婷", "吴刚"), rows())
        host.current()!!.findViewById<RecyclerView>(R.id.phoneRV)!!.scrollToPosition(9)
        host.settle(200)
        // Dragging up at the end loads the next page: one more row, 11 in all.
        drag(-400f)
        assertEquals("徐丽", rows().last())
        assertEquals(11, rows().size)

        // Resource 101 is skipped directly on the server. A pull down then drops its row and
        // counts it as dialed for the group and for the tab.
        runBlocking { ApiService.get().skipCompanyResource(SkipCompanyResourceReq(101)) }
        host.current()!!.findViewById<RecyclerView>(R.id.phoneRV)!!.scrollToPosition(0)
        host.settle(200)
        drag(400f)
        assertEquals("李秀英", rows().first())
        assertEquals(listOf("华东客户", "共 11", "已拨打 1"), groupRow())
        assertEquals("1", text(R.id.totalDoneNumTV))
    }

    @Test
    fun groupRowOpensTheGroupListAndAPickedGroupShowsItsResourcesOrNoData() {
        resourcesTab()
        click(R.id.groupLayout)
        host.settle(800)
        val groups = listRows(R.id.groupRV)
        // Each group row shows done/total. Picking the second group shows its two resources, while
        // the third is empty and shows the no-data layout.
        assertEquals(listOf("11/11", "2/2", "0/0"), groups.map { it.findViewById<TextView>(R.id.numTV)!!.text.toString() })
        groups[1].performClick()
        host.settle(800)
        assertTrue(host.current() is MainActivity)
        assertEquals(listOf("华南客户", "共 2", "已拨打 0"), groupRow())
        assertEquals(listOf("郑凯", "孙悦"), rows())
        assertEquals(View.GONE, host.current()!!.findViewById<View>(R.id.noDataLayout)!!.visibility)

        click(R.id.groupLayout)
        host.settle(800)
        listRows(R.id.groupRV)[2].performClick()
        host.settle(800)
        assertEquals("空分组", text(R.id.groupNameTV))
        assertEquals(View.VISIBLE, host.current()!!.findViewById<View>(R.id.noDataLayout)!!.visibility)
    }

    @Test
    fun aGroupPickedFromTheMineTabShowsOnTheResourcesTab() {
        resourcesTab()
        click(R.id.rd_my)
        host.settle(300)
        click(R.id.tvResource)
        host.settle(800)
        listRows(R.id.groupRV)[1].performClick()
        host.settle(800)
        // A group picked through the mine tab's tvResource also switches back to the resources
        // tab, with rd_ziyuan checked.
        assertTrue(host.current()!!.findViewById<RadioButton>(R.id.rd_ziyuan)!!.isChecked)
        assertEquals(listOf("华南客户", "共 2", "已拨打 0"), groupRow())
        assertEquals(listOf("郑凯", "孙悦"), rows())
    }

    @Test
    fun tabShowsTheCardTheCallGoesOutOn() {
        resourcesTab()
        assertEquals("拨号卡：卡2", text(R.id.tv_phone_select))
    }

    @Test
    fun callButtonCallsTheNextResourceOnTheChosenSimAndTheDialogShowsTheStoredCall() {
        resourcesTab()
        click(R.id.callIV)
        host.settle(300)
        // Exactly one dial intent goes out: the first resource's number, on the phone account
        // handle of the chosen card.
        val call = host.dialed.single()
        assertEquals("tel:13500000101", call.data.toString())
        assertEquals("89860000000000000002",
            call.getParcelableExtra<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)!!.id)
        // The dialog masks the middle four digits of the number.
        assertEquals("135****0101", contactDialog().text(R.id.phoneTV))

        // A 125 s call shows 02:05 and stores CallStatus 2, Duration 125, the called and calling
        // numbers, and resource id 101.
        host.phoneCall("13500000101", 125)
        assertEquals("接通", contactDialog().text(R.id.statusTV))
        assertEquals("通话时长 02:05", contactDialog().text(R.id.statusContentTV))
        val record = server.callRecords(account).single()
        assertEquals(2, record.get("CallStatus").asInt)
        assertEquals(125, record.get("Duration").asInt)
        assertEquals("13500000101", record.get("Mobile").asString)
        assertEquals("13900000002", record.get("OutMobile").asString)
        assertEquals(101, record.get("CompanyResourcesId").asInt)
    }

    @Test
    fun contactDialogRecallsJumpsAddsToCustomersAndCancels() {
        resourcesTab()
        click(R.id.callIV)
        host.settle(300)
        // Recall dials again, making 2 entries. A 0 s call shows 00:00 and stores CallStatus 1.
        click(contactDialog().requireView(), R.id.recallTV)
        host.settle(300)
        assertEquals(2, host.dialed.size)
        host.phoneCall("13500000101", 0)
        assertEquals("未接通", contactDialog().text(R.id.statusTV))
        assertEquals("通话时长 00:00", contactDialog().text(R.id.statusContentTV))
        assertEquals(1, server.callRecords(account).single().get("CallStatus").asInt)

        // Jump closes the dialog and moves past this resource: it leaves the list and counts as
        // dialed.
        click(contactDialog().requireView(), R.id.jumpTV)
        host.settle(500)
        assertTrue(host.dialogs().isEmpty())
        assertEquals("李秀英", rows().first())
        assertEquals("已拨打 1", text(R.id.groupDoneNumTV))

        click(R.id.callIV)
        host.settle(300)
        assertEquals("tel:13500000102", host.dialed.last().data.toString())
        // Adding to customers creates a customer from the resource shown and removes it from the
        // list. The group's first two resources are then marked Skipped and Customer, in that
        // order.
        click(contactDialog().requireView(), R.id.addCustomerTV)
        host.settle(500)
        assertEquals("李秀英", server.customers(account).single().get("CustomerName").asString)
        assertEquals("张伟", rows().first())
        val done = server.groups(account)[0].getAsJsonArray("Resources").take(2).map { it.asJsonObject.get("Done").asString }
        assertEquals(listOf("Skipped", "Customer"), done)

        click(R.id.callIV)
        host.settle(300)
        // Cancel closes the dialog without changing the list.
        click(contactDialog().requireView(), R.id.cancelIV)
        host.settle(300)
        assertTrue(host.dialogs().isEmpty())
        assertEquals("张伟", rows().first())
    }

    @Test
    fun aResourceHandledElsewhereIsRefusedAndStaysListed() {
        resourcesTab()
        // The server has already skipped the resource, but the list still shows it. Adding it is
        // refused with a toast, and neither the customers nor the list change.
        runBlocking { ApiService.get().skipCompanyResource(SkipCompanyResourceReq(101)) }
        click(R.id.callIV)
        host.settle(300)
        click(contactDialog().requireView(), R.id.addCustomerTV)
        host.settle(500)
        assertEquals("资源不存在或已处理", ShadowToast.getTextOfLatestToast())
        assertTrue(server.customers(account).isEmpty())
        assertEquals("王建国", rows().first())
    }

    @Test
    fun callbackModeAsksTheServerAndWaitsUntilThePhoneRingsBack() {
        // In callback mode nothing is dialed. A CallDialog waits until the callback number rings
        // in, then gives way to the contact dialog, and the record stores that number as
        // OutMobile.
        resourcesTab(cardMode = 3)
        click(R.id.callIV)
        host.settle(500)
        assertTrue(host.dialed.isEmpty())
        val waiting = host.dialogs().filterIsInstance<CallDialog>().single()
        assertEquals(View.VISIBLE, waiting.requireView().findViewById<View>(R.id.waitingLayout)!!.visibility)

        host.phoneCall("02088880001", 30, ringsIn = true)
        assertTrue(host.dialogs().filterIsInstance<CallDialog>().isEmpty())
        assertEquals("通话时长 00:30", contactDialog().text(R.id.statusContentTV))
        assertEquals("02088880001", server.callRecords(account).single().get("OutMobile").asString)
    }

    @Test
    fun aCardModeNotSetUpIsToldInsteadOfCalling() {
        resourcesTab(cardMode = 1)
        // The count is taken before the click, so only the toast from this click is measured:
        // exactly one, with no dial and no dialog.
        val shown = ShadowToast.shownToastCount()
        click(R.id.callIV)
        host.settle(300)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals("当前拨号模式未开通，请先在设置中配置", ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialed.isEmpty())
        assertTrue(host.dialogs().isEmpty())
    }
}
