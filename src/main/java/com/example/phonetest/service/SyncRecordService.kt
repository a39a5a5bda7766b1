/*
 * Background service that stores finished calls locally and pushes them to the server. Each start
 * runs one pass on an IO coroutine under a process-wide mutex. The pass first stores the call
 * passed in, if any, then reports stored calls the server has no Id for. When recording and cloud
 * upload are on, it also uploads pending recordings and reports their cloud addresses. Rows live
 * in RecordingUploadRecordDao and are filtered by the current account, and each step stops at its
 * first failure, leaving the rest for the next start.
 */
package com.example.phonetest.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.UpdateRecordingUrlReq
import com.example.phonetest.db.dao.RecordingUploadRecordDao
import com.example.phonetest.db.entity.RecordingUploadRecord
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.OkHttpUtils
import com.example.phonetest.util.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.android.ext.android.inject
import java.io.File

/**
 * 同步通话录音的服务
 */
class SyncRecordService : Service() {

    private val dao: RecordingUploadRecordDao by inject()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val call = intent?.getParcelableExtra<CallInfo>(CALL_INFO)
        // A missing extra is kept as null rather than getIntExtra's default 0, so a call the
        // server did not record is not given Id 0.
        val recordId = intent?.takeIf { it.hasExtra(RECORD_ID) }?.getIntExtra(RECORD_ID, 0)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // one run at a time, so a row is not uploaded twice
                lock.withLock {
                    call?.let { addRecord(it, recordId) }
                    report()
                    if (RecordManager.isRecordOpen() && RecordManager.isCloudOpen()) upload()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * 通话结束：找到这次通话的录音文件，记为当前账号待上传的录音；没有录音文件时记为"无本地录音"
     */
    private fun addRecord(call: CallInfo, recordId: Int?) {
        val file = findRecording(call)
        dao.insert(RecordingUploadRecord().apply {
            localPath = file?.absolutePath
            // A row with no file gets NO_RECORDING as its cloud path instead of null, so upload()
            // never calls uploadFile for it.
            cloudPath = if (file == null) NO_RECORDING else null
            this.recordId = recordId
            loginAccount = RecordManager.currentAccount
            CallStatus = call.callStatus
            Duration = call.duration
            EndTime = call.endTime
            Mobile = call.mobile
            OutMobile = call.OutMobile
            StartTime = call.StartTime
            CompanyResourcesId = call.CompanyResourcesId
        })
    }

    /**
     * 录音目录中这次通话的录音：手机录音机以号码和录音时间命名文件，如 13800000000_20210501123045.m4a、
     * 13800000000(张三)_2021-05-01 12-30-45.amr，录音时间在通话的开始和结束时间之间
     */
    private fun findRecording(call: CallInfo): File? {
        val folder = RecordManager.getStoragePath() ?: return null
        // Removing the number first keeps its digits from being read as the time. For
        // 13800000000_20210501123045.m4a the regex then finds 2021 05 01 12 30 45, rebuilt as
        // 2021-05-01 12:30:45. That text is compared with StartTime..endTime as strings, which
        // orders correctly because CallCardManager writes both in the same yyyy-MM-dd HH:mm:ss
        // form.
        return File(folder).listFiles()?.firstOrNull { file ->
            val time = TIME.find(file.name.replace(call.mobile, ""))?.groupValues?.drop(1)
                ?.let { "${it[0]}-${it[1]}-${it[2]} ${it[3]}:${it[4]}:${it[5]}" }
            file.isFile && file.name.contains(call.mobile) && time != null && time in call.StartTime..call.endTime
        }
    }

    /**
     * 服务器还没有记下的当前账号的通话（没有 recordId）再报一次，记下服务器给的 Id；失败的留到下次
     */
    private suspend fun report() {
        for (record in dao.findNoRecordIdRecord().filter { it.loginAccount == RecordManager.currentAccount }) {
            val call = CallInfo(record.CallStatus, record.Duration ?: 0, record.EndTime!!, record.Mobile!!,
                record.OutMobile ?: "", record.StartTime!!, record.CompanyResourcesId)
            // A null Id from the server ends the pass, so the remaining rows are retried next
            // time. A thrown error does the same through onStartCommand's catch.
            record.recordId = ApiService.get().addCallRecord(call).data ?: return
            dao.update(record)
        }
    }

    /**
     * 上传当前账号待上传的录音：取上传凭证，传到凭证所指的云存储，把云端地址报给服务器，再标记为已上传；
     * 失败的留到下次
     */
    private suspend fun upload() {
        val service = ApiService.get()
        for (record in dao.findNeedUploadRecord(RecordManager.currentAccount)) {
            val localPath = record.localPath!!
            // A row that already has a cloud path skips the file upload; a failed upload ends the
            // pass.
            val cloudPath = record.cloudPath ?: uploadFile(File(localPath)) ?: return
            // The cloud address is stored before the server is told. If updateRecordingUrl then
            // fails, the next pass reuses the address instead of uploading the file again.
            dao.updateChangeRecordCloudUrl(localPath, cloudPath)
            if (!service.updateRecordingUrl(UpdateRecordingUrlReq(record.recordId, cloudPath)).isSuccess()) return
            dao.updateChangeRecordStatus(localPath)
        }
    }

    /**
     * 上传文件，返回云端地址；失败时为 null
     */
    private suspend fun uploadFile(file: File): String? {
        val resp = ApiService.get().getUploadToken()
        val token = resp.data
        if (!resp.isSuccess() || token == null) return null
        // A Domain ending in a slash, Uuid abc and file x.m4a give the Domain without its slash
        // followed by /abc.m4a.
        val url = token.Domain!!.trimEnd('/') + "/" + token.Uuid + "." + file.extension
        val request = Request.Builder().url(url).header("Token", token.Token ?: "").put(file.asRequestBody()).build()
        // use closes the response however the call ends; only a successful status returns the
        // address.
        OkHttpUtils.getInstance(this).okHttpClient.newCall(request).execute().use {
            return if (it.isSuccessful) url else null
        }
    }

    companion object {
        /**
         * 没有找到本地录音文件的记录，其 cloudPath 记为它
         */
        const val NO_RECORDING = "无本地录音"

        private const val CALL_INFO = "CALL_INFO"
        private const val RECORD_ID = "RECORD_ID"

        /**
         * Six groups of 4, 2, 2, 2, 2 and 2 digits, each optionally separated by one non-digit, so
         * both 20210501123045 and 2021-05-01 12-30-45 match.
         */
        private val TIME = Regex("""(\d{4})\D?(\d{2})\D?(\d{2})\D?(\d{2})\D?(\d{2})\D?(\d{2})""")

        /**
         * Held in the companion, so every start in the process shares it.
         */
        private val lock = Mutex()

        /**
         * 同步录音；带上刚结束的通话（服务器记录的 Id 为 recordId）时先把它记下
         */
        fun start(context: Context, call: CallInfo? = null, recordId: Int? = null) {
            // A null call still goes in as an extra; onStartCommand reads it back as null and only
            // reports and uploads.
            val intent = Intent(context, SyncRecordService::class.java).putExtra(CALL_INFO, call)
            recordId?.let { intent.putExtra(RECORD_ID, it) }
            context.startService(intent)
        }
    }
}
