// Stand-in for WCDB's Room adapter (com.tencent.wcdb.room.db.WCDBOpenHelperFactory), written for this
// project: the real one needs WCDB's native library and the pre-AndroidX android.arch classes. It hands
// on to androidx.sqlite's FrameworkSQLiteOpenHelperFactory, the platform's plain SQLite.
// IT DOES NOT ENCRYPT: the passphrase and cipher spec are accepted and not used, so the database file
// is stored in clear, and a file encrypted by the real WCDB cannot be opened by it.
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.tencent.wcdb.database.SQLiteCipherSpec;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();
    private boolean writeAheadLogging;

    /** Not used: this stand-in does not encrypt. */
    public WCDBOpenHelperFactory passphrase(byte[] passphrase) {
        return this;
    }

    /** Not used: this stand-in does not encrypt. */
    public WCDBOpenHelperFactory cipherSpec(SQLiteCipherSpec cipherSpec) {
        return this;
    }

    public WCDBOpenHelperFactory writeAheadLoggingEnabled(boolean enabled) {
        writeAheadLogging = enabled;
        return this;
    }

    /** Not used: platform SQLite checkpoints the write-ahead log itself. */
    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = delegate.create(configuration);
        helper.setWriteAheadLoggingEnabled(writeAheadLogging);
        return helper;
    }
}
