/*
 * Lets the user browse directories and choose one as the recording storage folder. Each screen
 * lists one directory, and tapping an entry opens a new instance of this screen for that entry's
 * path. Confirming saves the path through RecordManager and posts ChoosePathEvent over the shared
 * EventBus. Every instance that is still open receives the event and finishes, so the whole chain
 * of screens closes at once.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.adapter.ChoosePathAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.FileListVo
import com.example.phonetest.databinding.ActivityChooseRecordPathBinding
import com.example.phonetest.event.ChoosePathEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.RecordManager
import com.example.phonetest.util.logE
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.io.File

class ChooseRecordPathActivity : BaseAppActivity() {
    /**
     * Intent extra key for the directory to list; it is read on entry and written when opening the
     * next instance.
     */
    private val LAST_DIR_PATH = "LAST_DIR_PATH"
    private val kv: MMKV by inject()
    private val view by lazy { ActivityChooseRecordPathBinding.inflate(layoutInflater) }
    private var path = "/sdcard"
    val adapter = ChoosePathAdapter()
    val eventBus: EventBus by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
        // Registered here and unregistered in onDestroy, so each instance on the back stack stays
        // subscribed to ChoosePathEvent while it exists.
        eventBus.register(this)
    }

    override fun initView() {
        path = intent.getStringExtra(LAST_DIR_PATH) ?: "/sdcard"
        view.pathTV.text = path
        view.fileRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Opens a new instance instead of reloading this list, so Back returns to the parent
        // directory.
        adapter.onItemClickCallback = {
            val intent = Intent(this, ChooseRecordPathActivity::class.java).apply {
                putExtra(LAST_DIR_PATH, it.path)
            }
            startActivity(intent)
        }
        view.fileRV.adapter = adapter
        // This instance also receives the posted event and finishes, along with the others.
        view.confirmTV.onClick {
            RecordManager.setStoragePath(path)
            eventBus.post(ChoosePathEvent(path))
        }
        view.llFanhui.onClick {
            finish()
        }
    }

    override fun initListener() {

    }

    /**
     * Reads the path set in initView, so initView must run first. If the directory is missing, the
     * adapter is left unchanged. A null result from listFiles, such as for a non-directory,
     * becomes an empty list.
     */
    override fun initData() {
        val dir = File(path)
        if (dir.exists()) {
            dir.listFiles()
                ?.map {
                    FileListVo(
                        it.name, it.absolutePath,
                        it.isDirectory
                    )
                }
                ?.toMutableList().also { it.logE() }
                .also { adapter.setData(it ?: arrayListOf()) }
        }
    }

    /**
     * Delivered on an EventBus background thread rather than necessarily on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ChoosePathEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

}
