/*
 * Wraps a server reply: a result code, a typed payload, optional message and error text, and
 * paging counts. Reading the success check also sends a local force-offline broadcast when the
 * code is 408.
 */
package com.example.phonetest.bean

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.phonetest.App
import com.google.gson.annotations.SerializedName

/**
 * 返回数据
 */
data class Resp<T>(
        var Ret: Int //错误码 200 代表正常
        /**
         * 返回数据
         */
        , @SerializedName("Data") val data: T, @SerializedName("Msg") var msg: String? = null
        , var LastSortNum: Int? = null, @SerializedName("ErrMsg") var errorContent: String? = null, var RemainingNum: Int? = null, var Total: Int? = null, var PageIndex: Int? = null, var PageTotal: Int? = null, var CurrentSize: Int? = null
) {
        /**
         * Renamed on the JVM so this getter does not clash with the isSuccess() function below,
         * which has the same signature.
         */
        @get:JvmName("isSuccessProperty")
        val isSuccess: Boolean
                get() {
                        // Runs on every read, so each check of a 408 reply sends one broadcast
                        // carrying msg as its Content extra.
                        if (Ret == 408) {
                                val intent = Intent()
                                intent.setAction("com.lianjin.yunjitong.FORCE_OFFLINE")
                                intent.putExtra("Content", msg)
                                LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
                        }
                        // Only 200 counts as success; 408 still returns false.
                        return Ret == 200
                }

        fun isSuccess(): Boolean = isSuccess

}
