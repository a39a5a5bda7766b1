/*
 * Declares the Room database for RecordingUploadRecord rows and opens it through an encrypted WCDB
 * open helper. build gives the companion factory the passphrase and cipher spec, then passes it to
 * Room's builder as the open helper. The builder also gets a callback that only logs when the
 * database is created and opened. Each call to build makes a new database object for the file
 * named by DB_CRM.
 */
package com.example.phonetest.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.phonetest.db.dao.RecordingUploadRecordDao
import com.example.phonetest.db.entity.RecordingUploadRecord
import com.example.phonetest.ext.logI
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * 数据库
 */
@Database(
    entities = [
        RecordingUploadRecord::class],
    version = 1,
    exportSchema = true
)
abstract class CrmDatabase : RoomDatabase() {

    /**
     * Room generates this DAO's implementation from RecordingUploadRecordDao's annotations.
     */
    abstract fun recordingUploadRecordDao(): RecordingUploadRecordDao

    companion object {

        private const val DB_KEY = "YOUR_DB_PASSPHRASE"

        private const val DB_CRM = "crm"

        /**
         * Page size 1024 and 64000 key-derivation iterations; an existing encrypted file only
         * opens with the same values it was created with.
         */
        private var cipherSpec: SQLiteCipherSpec = SQLiteCipherSpec().setPageSize(1024).setKDFIteration(64000)

        /**
         * Turns on write-ahead logging, with checkpoints run in the background.
         */
        private var factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(true)

        /**
         * The passphrase is turned into bytes with the platform default charset. It and the cipher
         * spec are set on the factory before Room uses it.
         */
        fun build(context: Context): CrmDatabase = factory.passphrase(DB_KEY.toByteArray()).cipherSpec(cipherSpec).let {
            Room.databaseBuilder(context, CrmDatabase::class.java, DB_CRM)
                .addCallback(object : RoomDatabase.Callback(){
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        logI("==========> DB create...")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        logI("==========> DB open...")
                    }
                })
                .openHelperFactory(it).build()
        }
    }

}
