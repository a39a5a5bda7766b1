package com.example.phonetest.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地录音日志表
 */
@Entity
class RecordingUploadRecord {
    /**
     * Leaving id at 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var localPath: String? = null // 本地目录
    var cloudPath: String? = null // 上传成功后，返回云端录音地址
    var recordId: Int? = null //跟踪记录Id
    var loginAccount: String? = null
    var CallStatus: Int = 1
    var Duration: Int? = null
    var EndTime: String? = null
    var Mobile: String? = null
    var OutMobile: String? = null
    var StartTime: String? = null
    var CompanyResourcesId: Int? = null
    /**
     * Room stores this as an integer, which the DAO's hasUpload=0 and hasUpload=1 queries rely on.
     */
    var hasUpload :Boolean? = false // 录音文件是否已经上传

    override fun toString(): String {
        return "RecordingUploadRecord(id=$id, localPath=$localPath, cloudPath=$cloudPath, recordId=$recordId, loginAccount=$loginAccount, CallStatus=$CallStatus, Duration=$Duration, EndTime=$EndTime, Mobile=$Mobile, OutMobile=$OutMobile, StartTime=$StartTime, CompanyResourcesId=$CompanyResourcesId, hasUpload=$hasUpload)"
    }
}
