/*
 * Reads and updates RecordingUploadRecord rows, adding to the generic writes from BaseDao. Lookups
 * match rows by missing recordId, unset end time, start time, or pending upload for an account.
 */
package com.example.phonetest.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.example.phonetest.db.entity.RecordingUploadRecord

@Dao
interface RecordingUploadRecordDao : BaseDao<RecordingUploadRecord> {

    /**
     * In SQL a null recordId is not equal to 0, so rows whose recordId was never set are not
     * returned.
     */
    @Query("select * from RecordingUploadRecord where recordId=0")
    fun findNoRecordIdRecord(): MutableList<RecordingUploadRecord>

    /**
     * This literal marks an unset end time. The start-time and pending-upload queries exclude rows
     * that carry it.
     */
    @Query("select * from RecordingUploadRecord where endTime='0001-01-01 00:00:00'")
    fun findNoEndTimeRecord(): MutableList<RecordingUploadRecord>

    @Query("select * from RecordingUploadRecord where startTime=:startTime and Endtime != '0001-01-01 00:00:00' limit 1")
    fun findRecordByStartTime(startTime: String): RecordingUploadRecord?

    @Query("update RecordingUploadRecord set cloudPath=:clodPath where localPath=:localPath")
    fun updateChangeRecordCloudUrl(localPath:String,clodPath:String)

    /**
     * Marks every row with this localPath as uploaded, which removes it from
     * findNeedUploadRecord's results.
     */
    @Query("update RecordingUploadRecord set hasUpload =1 where localPath =:localPath")
    fun updateChangeRecordStatus(localPath: String)

    /**
     * Returns one account's non-uploaded rows that have a start time, a real end time and a
     * cloudPath other than 无本地录音. A null cloudPath or EndTime also fails the != test in SQL, so
     * those rows are left out.
     */
    @Query("select * from RecordingUploadRecord where cloudPath!='无本地录音' and StartTime IS NOT NULL and EndTime !='0001-01-01 00:00:00' and loginAccount =:loginAccount and hasUpload=0")
    fun findNeedUploadRecord(loginAccount: String): List<RecordingUploadRecord>
}
