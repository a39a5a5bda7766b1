package com.example.phonetest

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.activity.*
import com.example.phonetest.dialog.ChooseItemDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tencent.mmkv.MMKV
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

class MineTest : AppTest() {
    private val kv get() = MMKV.defaultMMKV()

    /** Main of a stored user, on its tab 我的. */
    private fun mineTab(account: String = "13800000001") {
        storeUser(account)
        startAgain()
        click(R.id.rd_my)
        host.settle(300)
    }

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(id)!!.text.toString() == text }
    }

    private fun checked(id: Int) = host.current()!!.findViewById<SwitchMaterial>(id)!!.isChecked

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
            R.id.tv_zhanghaoshezhi to ZHSettingActivity::class.java, R.id.testTV to FunctionTestActivity::class.java
        )) {
            val opened = open(entry)
            assertEquals(screen, opened.javaClass)
            if (entry == R.id.tv_ke) assertFalse(opened.intent.getBooleanExtra("IsChooseLabel", true))
            back()
        }
        assertTrue(open(R.id.tvResource) is MainActivity)
    }

    @Test
    fun recordSettingsAreKeptPerAccountAndShownOnTheNextVisit() {
        mineTab()
        open(R.id.recordSettingTV)
        assertFalse(checked(R.id.recordSwitch))
        assertEquals("无限制", text(R.id.storageTV))
        click(R.id.recordSwitch)
        click(R.id.cloudSwitch)
        choose(R.id.storageSizeLayout, "2GB")
        choose(R.id.storageTimeLayout, "60天")
        assertEquals("2GB", text(R.id.storageTV))
        back()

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
        assertEquals(-1, kv.getInt("13800000001_RECORD_STORAGE_SIZE", 0))
        back()

        host.current()!!.finish()
        mineTab("13800000002")
        open(R.id.recordSettingTV)
        assertFalse(checked(R.id.cloudSwitch))
        assertEquals("无限制", text(R.id.timeTV))
    }

    @Test
    fun folderPickerOpensFoldersOneLevelDownAndConfirmClosesTheChainWithThePathStored() {
        val root = Files.createTempDirectory("rec").toFile()
        File(root, "calls/2026").mkdirs()
        File(root, "calls/a.amr").writeText("x")
        mineTab()
        open(R.id.recordSettingTV)
        open(R.id.recordPathLayout)
        assertEquals("/sdcard", text(R.id.pathTV))
        // the folder a level of the picker opens (as a tap on "/sdcard/..." would)
        host.open(Intent(app, ChooseRecordPathActivity::class.java).putExtra("LAST_DIR_PATH", root.path))
        host.settle(300)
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

        click(R.id.confirmTV)
        host.settle(500)
        assertTrue(host.current() is RecordSettingActivity)
        assertEquals("${root.path}/calls", text(R.id.pathTV))
        assertEquals("${root.path}/calls", kv.getString("13800000001_RECORD_STORAGE_PATH", null))
        back()
        open(R.id.recordSettingTV)
        assertEquals("${root.path}/calls", text(R.id.pathTV))
    }
}
