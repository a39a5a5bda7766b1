package com.example.phonetest

import com.example.phonetest.bean.CallInfo
import com.example.phonetest.db.CrmDatabase
import com.example.phonetest.db.dao.RecordingUploadRecordDao
import com.example.phonetest.http.ApiService
import com.example.phonetest.service.SyncRecordService
import com.example.phonetest.util.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.RandomAccessFile

class RecordingsTest : AppTest() {
    private val account = "13800000001"
    private val folder get() = File(app.filesDir, "Recordings").apply { mkdirs() }
    private val start = "2026-12-01 10:00:05"
    private val end = "2026-12-01 10:01:10"

    @After
    fun closeDatabase() {
        GlobalContext.getOrNull()?.getOrNull<CrmDatabase>()?.close()
    }

    /** The stored user with recording and cloud upload on and the recordings folder chosen. */
    private fun recordingSettings(cloud: Boolean = true) {
        storeUser(account)
        RecordManager.setRecordOpen(true)
        RecordManager.setCloudOpen(cloud)
        RecordManager.setStoragePath(folder.path)
    }

    /** A call to 13912345678 ends as the call flow ends it: stored on the server, then handed to the sync. */
    private fun finishCall(): Int {
        val call = CallInfo(2, 65, end, "13912345678", "13900000001", start)
        val id = runBlocking { ApiService.get().addCallRecord(call) }.data!!
        SyncRecordService.start(app, call, id)
        host.settle(1500)
        return id
    }

    private fun row() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<RecordingUploadRecordDao>().findRecordByStartTime(start)!!
    }

    private fun recordingUrl(id: Int) =
        server.callRecords(account).single { it["Id"].asInt == id }["RecordingUrl"].takeUnless { it.isJsonNull }?.asString

    private fun recording(name: String, text: String = "voice") = File(folder, name).apply { writeText(text) }

    @Test
    fun aFinishedCallsRecordingIsUploadedOnceAndTheCallRecordGetsItsUrl() {
        recordingSettings()
        startAgain()
        val file = recording("13912345678_20261201100007.m4a")
        val id = finishCall()
        val url = recordingUrl(id)!!
        assertArrayEquals(file.readBytes(), server.stored(url))
        assertEquals(file.path, row().localPath)
        assertEquals(url, row().cloudPath)
        assertTrue(row().hasUpload!!)

        SyncRecordService.start(app)
        host.settle(1000)
        assertEquals(url, recordingUrl(id))
    }

    @Test
    fun aCallWithoutItsOwnRecordingIsMarkedAndNotUploaded() {
        recordingSettings()
        startAgain()
        recording("13900000009_20261201100007.m4a")
        recording("13912345678_20261201095930.m4a")
        recording("13912345678_20261201100111.m4a")
        val id = finishCall()
        assertEquals(SyncRecordService.NO_RECORDING, row().cloudPath)
        assertNull(row().localPath)
        assertNull(recordingUrl(id))
    }

    @Test
    fun aFailedUploadStaysQueuedAndGoesOnTheNextStart() {
        recordingSettings()
        startAgain()
        val file = recording("13912345678(客户)_2026-12-01 10-00-07.amr")
        server.storageDown(true)
        val id = finishCall()
        assertNull(recordingUrl(id))
        assertFalse(row().hasUpload!!)

        server.storageDown(false)
        startAgain()
        assertArrayEquals(file.readBytes(), server.stored(recordingUrl(id)))
        assertTrue(row().hasUpload!!)
    }

    @Test
    fun theStorageCheckRemovesRecordingsPastTheKeepTimeOrBeyondTheSize() {
        recordingSettings()
        RecordManager.setStorageTime(30)
        RecordManager.setStorageSize(1)
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        fun file(name: String, daysOld: Int, mb: Long) = File(folder, name).also {
            RandomAccessFile(it, "rw").use { f -> f.setLength(mb shl 20) }
            it.setLastModified(now - daysOld * day)
        }
        val newest = file("a.m4a", 0, 600)
        val newer = file("b.m4a", 1, 300)
        val beyondSize = file("c.m4a", 2, 200)
        val small = file("d.m4a", 3, 100)
        val pastKeepTime = file("e.m4a", 31, 1)
        startAgain()
        assertTrue(newest.exists() && newer.exists() && small.exists())
        assertFalse(beyondSize.exists())
        assertFalse(pastKeepTime.exists())
    }

    @Test
    fun withTheCloudSwitchOffNothingIsUploadedOrRemoved() {
        recordingSettings(cloud = false)
        RecordManager.setStorageTime(30)
        val old = recording("13912345678_20261201100007.m4a").apply { setLastModified(0) }
        startAgain()
        val id = finishCall()
        assertTrue(old.exists())
        assertEquals(old.path, row().localPath)
        assertNull(recordingUrl(id))
    }
}
