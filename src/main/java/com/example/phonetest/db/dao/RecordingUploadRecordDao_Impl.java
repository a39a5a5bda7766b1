/*
 * Stores RecordingUploadRecord rows in SQLite through a RoomDatabase. It covers bulk insert,
 * delete and update of whole entities, two single-column updates keyed on localPath, and four
 * lookups. The constructor prepares every write statement once, as adapters whose bind methods
 * copy entity getters into numbered SQL parameters. Each write method wraps its work in a database
 * transaction that is committed only when no exception escapes. The read methods bind their
 * argument, run a query and rebuild entities column by column, turning the stored hasUpload
 * integer back into a Boolean.
 */
package com.example.phonetest.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.phonetest.db.entity.RecordingUploadRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and returns only after SQLite has
 * finished, sharing the one database handle and the statements prepared in the constructor.
 */
public final class RecordingUploadRecordDao_Impl implements RecordingUploadRecordDao {
  /**
   * Database handle shared by every adapter and statement built in the constructor and by all
   * query methods; transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement uses INSERT OR REPLACE, so inserting a record whose id already
   * exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<RecordingUploadRecord> __insertionAdapterOfRecordingUploadRecord;

  /**
   * Delete adapter that matches rows by id alone; the other fields of the passed record play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<RecordingUploadRecord> __deletionAdapterOfRecordingUploadRecord;

  /**
   * Update adapter that rewrites every column of the row whose id matches the record's id.
   */
  private final EntityDeletionOrUpdateAdapter<RecordingUploadRecord> __updateAdapterOfRecordingUploadRecord;

  /**
   * Shared statement that marks rows as uploaded by localPath; it is acquired and released around
   * each call of updateChangeRecordStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeRecordStatus;

  /**
   * Shared statement that sets cloudPath on rows matching a localPath, used by
   * updateChangeRecordCloudUrl.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeRecordCloudUrl;

  /**
   * Builds every write statement up front. The SQL text comes from createQuery when a compiled
   * statement is first needed, and bind fills the numbered parameters for each entity passed in.
   */
  public RecordingUploadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordingUploadRecord = new EntityInsertionAdapter<RecordingUploadRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while any other
        // id is written as given; with OR REPLACE, a row already holding a conflicting key is
        // deleted and replaced. Parameter positions 1 to 13 follow the column list order and must
        // stay in step with bind below.
        return "INSERT OR REPLACE INTO `RecordingUploadRecord` (`id`,`localPath`,`cloudPath`,`recordId`,`loginAccount`,`CallStatus`,`Duration`,`EndTime`,`Mobile`,`OutMobile`,`StartTime`,`CompanyResourcesId`,`hasUpload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordingUploadRecord value) {
        // id is bound unconditionally with no NULL branch; the nullif in the SQL is what handles
        // the value 0.
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound as SQL NULL when its getter returns null, because passing a
        // null string or unboxing a null number into bindString or bindLong would throw.
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getCloudPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCloudPath());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRecordId());
        }
        if (value.getLoginAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginAccount());
        }
        // CallStatus is bound directly with no NULL branch, so the column always receives a
        // number.
        stmt.bindLong(6, value.getCallStatus());
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getOutMobile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOutMobile());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartTime());
        }
        if (value.getCompanyResourcesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCompanyResourcesId());
        }
        final Integer _tmp;
        // Maps the Boolean to SQLite's integer form: true becomes 1, false becomes 0 and null
        // stays NULL. For example, false is stored as 0, the value findNeedUploadRecord selects
        // on, while a NULL stored here is never matched by hasUpload = 0.
        _tmp = value.getHasUpload() == null ? null : (value.getHasUpload() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRecordingUploadRecord = new EntityDeletionOrUpdateAdapter<RecordingUploadRecord>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; a record whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `RecordingUploadRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordingUploadRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecordingUploadRecord = new EntityDeletionOrUpdateAdapter<RecordingUploadRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception, so the
        // enclosing transaction in update rolls back. Parameter 1 sets id and parameter 14 selects
        // the row by the same id, so the key is rewritten to itself.
        return "UPDATE OR ABORT `RecordingUploadRecord` SET `id` = ?,`localPath` = ?,`cloudPath` = ?,`recordId` = ?,`loginAccount` = ?,`CallStatus` = ?,`Duration` = ?,`EndTime` = ?,`Mobile` = ?,`OutMobile` = ?,`StartTime` = ?,`CompanyResourcesId` = ?,`hasUpload` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordingUploadRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getCloudPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCloudPath());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRecordId());
        }
        if (value.getLoginAccount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginAccount());
        }
        stmt.bindLong(6, value.getCallStatus());
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDuration());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getOutMobile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOutMobile());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartTime());
        }
        if (value.getCompanyResourcesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCompanyResourcesId());
        }
        final Integer _tmp;
        _tmp = value.getHasUpload() == null ? null : (value.getHasUpload() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // Parameter 14 feeds the WHERE clause, so the row to update is found by the record's
        // current id.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfChangeRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this localPath gets hasUpload = 1, so several rows sharing one path are
        // all marked together.
        final String _query = "update RecordingUploadRecord SET hasUpload = 1 where localPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeRecordCloudUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cloudPath is bound first and localPath second, matching the placeholder order here;
        // updateChangeRecordCloudUrl takes its arguments the other way round and swaps them when
        // binding.
        final String _query = "update RecordingUploadRecord SET cloudPath =? where localPath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecordingUploadRecord... objects) {
    // Checks that the call is not being made from inside a suspending transaction context before
    // the blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordingUploadRecord.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; ending without setTransactionSuccessful rolls the whole batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RecordingUploadRecord> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordingUploadRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecordingUploadRecord... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows removed, which this method discards.
      __deletionAdapterOfRecordingUploadRecord.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecordingUploadRecord... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordingUploadRecord.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RecordingUploadRecord> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordingUploadRecord.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChangeRecordStatus(final String localPath) {
    __db.assertNotSuspendingTransaction();
    // acquire lends the shared compiled statement; release in the finally block hands it back and
    // must run even when execution throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeRecordStatus.acquire();
    int _argIndex = 1;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeRecordStatus.release(_stmt);
    }
  }

  @Override
  public void updateChangeRecordCloudUrl(final String localPath, final String cloudUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeRecordCloudUrl.acquire();
    int _argIndex = 1;
    if (cloudUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudUrl);
    }
    // The second placeholder is the WHERE localPath value.
    _argIndex = 2;
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeRecordCloudUrl.release(_stmt);
    }
  }

  @Override
  public RecordingUploadRecord findRecordByStartTime(final String startTime) {
    final String _sql = "select * from  RecordingUploadRecord where StartTime = ? limit 1";
    // Takes a query object with room for one argument from a shared pool; release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the column order of select * does not
      // matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPath");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLoginAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccount");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CallStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
      final int _cursorIndexOfOutMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "OutMobile");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfCompanyResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyResourcesId");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      final RecordingUploadRecord _result;
      // An empty cursor leaves moveToFirst false, and the method returns null rather than an empty
      // record.
      if(_cursor.moveToFirst()) {
        _result = new RecordingUploadRecord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _result.setLocalPath(null);
        } else {
          _result.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfCloudPath)) {
          _result.setCloudPath(null);
        } else {
          _result.setCloudPath(_cursor.getString(_cursorIndexOfCloudPath));
        }
        // isNull is checked first because getInt on a NULL column yields 0; this keeps a NULL
        // recordId as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.setRecordId(null);
        } else {
          _result.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        }
        if (_cursor.isNull(_cursorIndexOfLoginAccount)) {
          _result.setLoginAccount(null);
        } else {
          _result.setLoginAccount(_cursor.getString(_cursorIndexOfLoginAccount));
        }
        // CallStatus is read without an isNull check, so a NULL in that column would arrive as 0.
        _result.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.setDuration(null);
        } else {
          _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.setEndTime(null);
        } else {
          _result.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.setMobile(null);
        } else {
          _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        }
        if (_cursor.isNull(_cursorIndexOfOutMobile)) {
          _result.setOutMobile(null);
        } else {
          _result.setOutMobile(_cursor.getString(_cursorIndexOfOutMobile));
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.setStartTime(null);
        } else {
          _result.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyResourcesId)) {
          _result.setCompanyResourcesId(null);
        } else {
          _result.setCompanyResourcesId(_cursor.getInt(_cursorIndexOfCompanyResourcesId));
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasUpload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasUpload);
        }
        // Reverses the bind mapping: NULL stays null, 0 becomes false and any non-zero value, e.g.
        // 1 or 2, becomes true.
        _result.setHasUpload(_tmp == null ? null : _tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordingUploadRecord> findNoEndTimeRecord() {
    final String _sql = "select `RecordingUploadRecord`.`id` AS `id`, `RecordingUploadRecord`.`localPath` AS `localPath`, `RecordingUploadRecord`.`cloudPath` AS `cloudPath`, `RecordingUploadRecord`.`recordId` AS `recordId`, `RecordingUploadRecord`.`loginAccount` AS `loginAccount`, `RecordingUploadRecord`.`CallStatus` AS `CallStatus`, `RecordingUploadRecord`.`Duration` AS `Duration`, `RecordingUploadRecord`.`EndTime` AS `EndTime`, `RecordingUploadRecord`.`Mobile` AS `Mobile`, `RecordingUploadRecord`.`OutMobile` AS `OutMobile`, `RecordingUploadRecord`.`StartTime` AS `StartTime`, `RecordingUploadRecord`.`CompanyResourcesId` AS `CompanyResourcesId`, `RecordingUploadRecord`.`hasUpload` AS `hasUpload` from RecordingUploadRecord where EndTime is null  limit 20";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPath");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLoginAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccount");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CallStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
      final int _cursorIndexOfOutMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "OutMobile");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfCompanyResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyResourcesId");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      // Capacity comes from the row count, which the limit keeps at 20 or fewer.
      final List<RecordingUploadRecord> _result = new ArrayList<RecordingUploadRecord>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits every row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final RecordingUploadRecord _item;
        _item = new RecordingUploadRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.setLocalPath(null);
        } else {
          _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfCloudPath)) {
          _item.setCloudPath(null);
        } else {
          _item.setCloudPath(_cursor.getString(_cursorIndexOfCloudPath));
        }
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.setRecordId(null);
        } else {
          _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        }
        if (_cursor.isNull(_cursorIndexOfLoginAccount)) {
          _item.setLoginAccount(null);
        } else {
          _item.setLoginAccount(_cursor.getString(_cursorIndexOfLoginAccount));
        }
        _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.setDuration(null);
        } else {
          _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        }
        // The query requires EndTime to be NULL, so this branch always stores null here.
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.setEndTime(null);
        } else {
          _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.setMobile(null);
        } else {
          _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        }
        if (_cursor.isNull(_cursorIndexOfOutMobile)) {
          _item.setOutMobile(null);
        } else {
          _item.setOutMobile(_cursor.getString(_cursorIndexOfOutMobile));
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.setStartTime(null);
        } else {
          _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyResourcesId)) {
          _item.setCompanyResourcesId(null);
        } else {
          _item.setCompanyResourcesId(_cursor.getInt(_cursorIndexOfCompanyResourcesId));
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasUpload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasUpload);
        }
        _item.setHasUpload(_tmp == null ? null : _tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordingUploadRecord> findNoRecordIdRecord() {
    final String _sql = "select `RecordingUploadRecord`.`id` AS `id`, `RecordingUploadRecord`.`localPath` AS `localPath`, `RecordingUploadRecord`.`cloudPath` AS `cloudPath`, `RecordingUploadRecord`.`recordId` AS `recordId`, `RecordingUploadRecord`.`loginAccount` AS `loginAccount`, `RecordingUploadRecord`.`CallStatus` AS `CallStatus`, `RecordingUploadRecord`.`Duration` AS `Duration`, `RecordingUploadRecord`.`EndTime` AS `EndTime`, `RecordingUploadRecord`.`Mobile` AS `Mobile`, `RecordingUploadRecord`.`OutMobile` AS `OutMobile`, `RecordingUploadRecord`.`StartTime` AS `StartTime`, `RecordingUploadRecord`.`CompanyResourcesId` AS `CompanyResourcesId`, `RecordingUploadRecord`.`hasUpload` AS `hasUpload` from RecordingUploadRecord where recordId  is null and EndTime is not null  limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPath");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLoginAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccount");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CallStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
      final int _cursorIndexOfOutMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "OutMobile");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfCompanyResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyResourcesId");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      final List<RecordingUploadRecord> _result = new ArrayList<RecordingUploadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordingUploadRecord _item;
        _item = new RecordingUploadRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.setLocalPath(null);
        } else {
          _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfCloudPath)) {
          _item.setCloudPath(null);
        } else {
          _item.setCloudPath(_cursor.getString(_cursorIndexOfCloudPath));
        }
        // recordId is NULL for every row this query returns, so this always stores null.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.setRecordId(null);
        } else {
          _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        }
        if (_cursor.isNull(_cursorIndexOfLoginAccount)) {
          _item.setLoginAccount(null);
        } else {
          _item.setLoginAccount(_cursor.getString(_cursorIndexOfLoginAccount));
        }
        _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.setDuration(null);
        } else {
          _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        }
        // The query requires EndTime to be non-NULL, so the string branch is always taken here.
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.setEndTime(null);
        } else {
          _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.setMobile(null);
        } else {
          _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        }
        if (_cursor.isNull(_cursorIndexOfOutMobile)) {
          _item.setOutMobile(null);
        } else {
          _item.setOutMobile(_cursor.getString(_cursorIndexOfOutMobile));
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.setStartTime(null);
        } else {
          _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyResourcesId)) {
          _item.setCompanyResourcesId(null);
        } else {
          _item.setCompanyResourcesId(_cursor.getInt(_cursorIndexOfCompanyResourcesId));
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasUpload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasUpload);
        }
        _item.setHasUpload(_tmp == null ? null : _tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordingUploadRecord> findNeedUploadRecord(final String loginAccount) {
    // hasUpload = 0 compares against the 0 that the insert and update binders write for false.
    final String _sql = "select * from RecordingUploadRecord where recordId  is not null and localPath is not null and loginAccount =? and hasUpload = 0 limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginAccount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudPath");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLoginAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccount");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CallStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "Mobile");
      final int _cursorIndexOfOutMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "OutMobile");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfCompanyResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyResourcesId");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      final List<RecordingUploadRecord> _result = new ArrayList<RecordingUploadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordingUploadRecord _item;
        _item = new RecordingUploadRecord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.setLocalPath(null);
        } else {
          _item.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
        }
        if (_cursor.isNull(_cursorIndexOfCloudPath)) {
          _item.setCloudPath(null);
        } else {
          _item.setCloudPath(_cursor.getString(_cursorIndexOfCloudPath));
        }
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.setRecordId(null);
        } else {
          _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        }
        if (_cursor.isNull(_cursorIndexOfLoginAccount)) {
          _item.setLoginAccount(null);
        } else {
          _item.setLoginAccount(_cursor.getString(_cursorIndexOfLoginAccount));
        }
        _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.setDuration(null);
        } else {
          _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.setEndTime(null);
        } else {
          _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.setMobile(null);
        } else {
          _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        }
        if (_cursor.isNull(_cursorIndexOfOutMobile)) {
          _item.setOutMobile(null);
        } else {
          _item.setOutMobile(_cursor.getString(_cursorIndexOfOutMobile));
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.setStartTime(null);
        } else {
          _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfCompanyResourcesId)) {
          _item.setCompanyResourcesId(null);
        } else {
          _item.setCompanyResourcesId(_cursor.getInt(_cursorIndexOfCompanyResourcesId));
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasUpload)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasUpload);
        }
        // Given the hasUpload = 0 filter, every record returned here ends with hasUpload false.
        _item.setHasUpload(_tmp == null ? null : _tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converter classes are needed; the Boolean hasUpload is converted inline
   * in the binders and in the read methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
