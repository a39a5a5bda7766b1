/*
 * Room database implementation holding a single table, RecordingUploadRecord, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the table and the identity-hash
 * row on first open, validates the on-disk schema against the expected columns, forwards lifecycle
 * events to registered callbacks, and on open records the database and starts invalidation
 * tracking. The tracker watches that one table, clearAllTables empties it off the main thread, and
 * the DAO is created lazily once per database instance and reused.
 */
package com.example.phonetest.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.phonetest.db.dao.RecordingUploadRecordDao;
import com.example.phonetest.db.dao.RecordingUploadRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CrmDatabase_Impl extends CrmDatabase {
  /**
   * volatile so the double-checked locking in recordingUploadRecordDao publishes a fully
   * constructed DAO to other threads.
   */
  private volatile RecordingUploadRecordDao _recordingUploadRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the first hash string after the delegate is the identity hash
    // and must equal the one written into room_master_table, the second is the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and CallStatus are NOT NULL; every other column accepts null, and
        // onValidateSchema below must describe exactly these columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordingUploadRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localPath` TEXT, `cloudPath` TEXT, `recordId` INTEGER, `loginAccount` TEXT, `CallStatus` INTEGER NOT NULL, `Duration` INTEGER, `EndTime` TEXT, `Mobile` TEXT, `OutMobile` TEXT, `StartTime` TEXT, `CompanyResourcesId` INTEGER, `hasUpload` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single hash row, which Room compares with
        // the identity hash on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '653eae551344c0a85373bde361ba9aab')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecordingUploadRecord`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before invalidation tracking starts and before user callbacks run,
        // so both can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records name, SQL type, not-null flag and primary-key position; id is the
        // only key column, at position 1, and the capacity of 13 matches the 13 columns.
        final HashMap<String, TableInfo.Column> _columnsRecordingUploadRecord = new HashMap<String, TableInfo.Column>(13);
        _columnsRecordingUploadRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("cloudPath", new TableInfo.Column("cloudPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("loginAccount", new TableInfo.Column("loginAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("CallStatus", new TableInfo.Column("CallStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("Duration", new TableInfo.Column("Duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("Mobile", new TableInfo.Column("Mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("OutMobile", new TableInfo.Column("OutMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("CompanyResourcesId", new TableInfo.Column("CompanyResourcesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingUploadRecord.put("hasUpload", new TableInfo.Column("hasUpload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingUploadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordingUploadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordingUploadRecord = new TableInfo("RecordingUploadRecord", _columnsRecordingUploadRecord, _foreignKeysRecordingUploadRecord, _indicesRecordingUploadRecord);
        // Reads the live table definition; equality compares columns, foreign keys and indices, so
        // any difference yields a failed validation whose message lists both the expected and
        // found forms.
        final TableInfo _existingRecordingUploadRecord = TableInfo.read(_db, "RecordingUploadRecord");
        if (! _infoRecordingUploadRecord.equals(_existingRecordingUploadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordingUploadRecord(com.example.phonetest.db.entity.RecordingUploadRecord).\n"
                  + " Expected:\n" + _infoRecordingUploadRecord + "\n"
                  + " Found:\n" + _existingRecordingUploadRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "653eae551344c0a85373bde361ba9aab", "3a2465199677ff66392b986115effb0e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only RecordingUploadRecord
    // is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordingUploadRecord");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordingUploadRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint flushes the deletion into the main file before VACUUM reclaims
      // space; VACUUM is skipped while an outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converter classes its implementation needs, so Room can check they
    // were supplied.
    _typeConvertersMap.put(RecordingUploadRecordDao.class, RecordingUploadRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecordingUploadRecordDao recordingUploadRecordDao() {
    // Fast path without locking; the second null check inside synchronized stops two threads that
    // both saw null from creating separate DAOs.
    if (_recordingUploadRecordDao != null) {
      return _recordingUploadRecordDao;
    } else {
      synchronized(this) {
        if(_recordingUploadRecordDao == null) {
          _recordingUploadRecordDao = new RecordingUploadRecordDao_Impl(this);
        }
        return _recordingUploadRecordDao;
      }
    }
  }
}
