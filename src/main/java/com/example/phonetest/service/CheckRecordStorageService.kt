/*
 * Runs one background pass over the recording folder and then stops itself. It prunes files only
 * when a storage path is set and both recording and cloud upload are on, using the age and size
 * limits from RecordManager.
 */
package com.example.phonetest.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.example.phonetest.util.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 检查录音存储路径的服务
 */
class CheckRecordStorageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val path = RecordManager.getStoragePath()
                if (path != null && RecordManager.isRecordOpen() && RecordManager.isCloudOpen()) check(File(path))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // stopSelf(startId) ends the service only if no newer start arrived in the
                // meantime.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * 删除超过保存时长的录音；其余从新到旧保留在存储空间上限之内，超出的删除（-1 为无限制）
     */
    private fun check(folder: File) {
        val days = RecordManager.getStorageTime()
        val size = RecordManager.getStorageSize()
        val now = System.currentTimeMillis()
        var kept = 0L
        // Files are sorted newest first, so the size budget is spent on recent files. If listFiles
        // returns null, nothing is deleted.
        for (file in folder.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() } ?: return) {
            // A limit of 0 or less disables its test. With a 1 GB limit and files of 600 MB, 500
            // MB and 300 MB, newest first: the first is kept; the second would bring the total to
            // 1100 MB and is deleted; the third fits at 900 MB and is kept.
            if (days > 0 && now - file.lastModified() > days * DAY || size > 0 && kept + file.length() > size * GB) {
                file.delete()
            } else {
                kept += file.length()
            }
        }
    }

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val GB = 1024 * 1024 * 1024L

        fun start(context: Context) {
            context.startService(Intent(context, CheckRecordStorageService::class.java))
        }
    }
}
