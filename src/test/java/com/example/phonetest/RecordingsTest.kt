/*
 * Checks how recording files in a folder are matched to finished calls, uploaded to the test
 * server's storage and tracked in the RecordingUploadRecord table. Each test stores recording
 * settings through RecordManager and creates files named by number and time. It then makes a call
 * through the host and compares the server's call record, its RecordingUrl and the table row found
 * by the call's StartTime. Failure paths switch storage or server answers off and rely on
 * startAgain to retry queued work. The Koin database is closed after each test.
 */
package com.example.phonetest

import com.example.phonetest.db.CrmDatabase
import com.example.phonetest.db.dao.RecordingUploadRecordDao
import com.example.phonetest.service.SyncRecordService
import com.example.phonetest.util.RecordManager
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date

class RecordingsTest : AppTest() {
    private val account = "13800000001"
    private val mobile = "13500000101" // the next resource on the account's resources tab
    /**
     * A getter that creates the folder on each read, so files can be written before the app
     * touches it.
     */
    private val folder get() = File(app.filesDir, "Recordings").apply { mkdirs() }

    @After
    fun closeDatabase() {
        // getOrNull at both levels lets this run even when Koin never started or holds no
        // database.
        GlobalContext.getOrNull()?.getOrNull<CrmDatabase>()?.close()
    }

    /** The stored user with recording and cloud upload on and the recordings folder chosen. */
    private fun recordingSettings(cloud: Boolean = true) {
        storeUser(account)
        RecordManager.setRecordOpen(true)
        RecordManager.setCloudOpen(cloud)
        RecordManager.setStoragePath(folder.path)
    }

    /** Starts the app on the resources tab, ready to call on card 2. */
    private fun startOnResourcesTab() {
        readyToCall(account)
        startAgain()
    }

    /** A file in the recordings folder, named as the phone's recorder names it: number and time (from now). */
    private fun recording(number: String, seconds: Int) = File(folder, number + "_" +
            SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis() + seconds * 1000L)) + ".m4a")
        .apply { writeText("voice $number $seconds") }

    /** Calls the next resource, talks 125 s and hangs up; answers the server's record of the call. */
    private fun call(): JsonObject {
        click(R.id.callIV)
        host.settle(300)
        host.phoneCall(mobile, 125)
        host.settle(1500)
        return server.callRecords(account).last()
    }

    /**
     * The Room lookup runs on Dispatchers.IO. The row is found by the call's StartTime and must
     * exist.
     */
    private fun row(call: JsonObject) = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<RecordingUploadRecordDao>().findRecordByStartTime(call["StartTime"].asString)!!
    }

    /**
     * Reads the server's current copy of the call on each use, so later uploads are seen. A JSON
     * null URL becomes Kotlin null.
     */
    private fun recordingUrl(call: JsonObject) = server.callRecords(account).single { it["Id"] == call["Id"] }["RecordingUrl"]
        .takeUnless { it.isJsonNull }?.asString

    @Test
    fun aFinishedCallsRecordingIsUploadedOnceAndTheCallRecordGetsItsUrl() {
        recordingSettings()
        startOnResourcesTab()
        val file = recording(mobile, 2)
        val call = call()
        val url = recordingUrl(call)!!
        assertArrayEquals(file.readBytes(), server.stored(url))
        assertEquals(file.path, row(call).localPath)
        assertEquals(url, row(call).cloudPath)
        assertTrue(row(call).hasUpload!!)

        // Starting the sync service again after a finished upload must leave the URL unchanged.
        SyncRecordService.start(app)
        host.settle(1000)
        assertEquals(url, recordingUrl(call))
    }

    @Test
    fun aCallWithoutItsOwnRecordingIsMarkedAndNotUploaded() {
        recordingSettings()
        startOnResourcesTab()
        // Three files exist: one for another number, and two for the called number stamped 60 s
        // before the call and 75 s after its end. None of them counts as the call's own, so the
        // row gets NO_RECORDING and no local path.
        recording("13900000009", 2)
        recording(mobile, -60)
        recording(mobile, 200)
        val call = call()
        assertEquals(SyncRecordService.NO_RECORDING, row(call).cloudPath)
        assertNull(row(call).localPath)
        assertNull(recordingUrl(call))
    }

    @Test
    fun aFailedUploadStaysQueuedAndGoesOnTheNextStart() {
        recordingSettings()
        startOnResourcesTab()
        val file = recording(mobile, 2)
        // With storage down the upload fails, and the row keeps hasUpload false. startAgain after
        // storage returns uploads it.
        server.storageDown(true)
        val call = call()
        assertNull(recordingUrl(call))
        assertFalse(row(call).hasUpload!!)

        server.storageDown(false)
        startAgain()
        assertArrayEquals(file.readBytes(), server.stored(recordingUrl(call)))
        assertTrue(row(call).hasUpload!!)
    }

    @Test
    fun aCallTheServerMissedIsReportedOnTheNextStartWithItsRecording() {
        recordingSettings()
        startOnResourcesTab()
        val file = recording(mobile, 2)
        click(R.id.callIV)
        host.settle(300)
        // Answers stop after dialing, so the call record never reaches the server. The next start
        // reports it, uploads the recording, and stores the server's Id in recordId.
        server.answer(false)
        host.phoneCall(mobile, 125)
        host.settle(1500)
        assertTrue(server.callRecords(account).none { it["Mobile"].asString == mobile })

        server.answer(true)
        startAgain()
        val call = server.callRecords(account).single { it["Mobile"].asString == mobile }
        assertArrayEquals(file.readBytes(), server.stored(recordingUrl(call)))
        assertEquals(call["Id"].asInt, row(call).recordId)
    }

    @Test
    fun theStorageCheckRemovesRecordingsPastTheKeepTimeOrBeyondTheSize() {
        recordingSettings()
        RecordManager.setStorageTime(30)
        // Keep time is 30 days and the size limit is 1, the same unit as the 2GB choice.
        RecordManager.setStorageSize(1)
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        fun file(name: String, daysOld: Int, mb: Long) = File(folder, name).also {
            // setLength sizes each file at mb shl 20 bytes without writing data, and
            // setLastModified gives it its age.
            RandomAccessFile(it, "rw").use { f -> f.setLength(mb shl 20) }
            it.setLastModified(now - daysOld * day)
        }
        val newest = file("a.m4a", 0, 600)
        val newer = file("b.m4a", 1, 300)
        val beyondSize = file("c.m4a", 2, 200)
        val small = file("d.m4a", 3, 100)
        val pastKeepTime = file("e.m4a", 31, 1)
        // Taking the newest first, the sizes add up to 600, 900, then 1100 MB, which passes 1024
        // MB, so c goes. d still fits, at 900 + 100 = 1000 MB. e is 31 days old, past the 30-day
        // keep time.
        startAgain()
        assertTrue(newest.exists() && newer.exists() && small.exists())
        assertFalse(beyondSize.exists())
        assertFalse(pastKeepTime.exists())
    }

    @Test
    fun withTheCloudSwitchOffNothingIsUploadedOrRemoved() {
        recordingSettings(cloud = false)
        RecordManager.setStorageTime(30)
        // Stamped at epoch 0, far past 30 days, yet it must survive because the cloud switch is
        // off.
        val old = recording("13900000009", 0).apply { setLastModified(0) }
        startOnResourcesTab()
        val file = recording(mobile, 2)
        val call = call()
        assertTrue(old.exists())
        assertEquals(file.path, row(call).localPath)
        assertNull(recordingUrl(call))
    }
}
