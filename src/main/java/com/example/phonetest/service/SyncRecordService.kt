package com.example.phonetest.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * 同步通话录音的服务
 */
class SyncRecordService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Recording upload is not part of the app yet, so the service has nothing to do.
        stopSelf()
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, SyncRecordService::class.java))
        }
    }
}
