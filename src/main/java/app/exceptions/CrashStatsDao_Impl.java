/*
 * Maps each CrashStatsDao method onto SQLite statements over the single database passed to the
 * constructor. Inserts and whole-entity updates go through entity adapters that share one
 * column-binding helper. The fixed deletes reuse pooled shared statements, while id-list updates
 * and reads build an IN clause sized to the list. Reads map every row back through one cursor
 * helper. Each method returns the suspend result through its Continuation.
 */
package app.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for {@link CrashStatsDao}, in the form Room generates: writes run in a
 * transaction on Room's write executor, reads through CoroutinesRoom with a cancellation signal.
 */
public final class CrashStatsDao_Impl implements CrashStatsDao {
  /**
   * Every statement, adapter and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one row and yields the new rowId; it is bound through bindCrashStats.
   */
  private final EntityInsertionAdapter<CrashStats> __insertionAdapterOfCrashStats;

  /**
   * Updates a whole row matched by rowId; it binds nine SET values and then the key.
   */
  private final EntityDeletionOrUpdateAdapter<CrashStats> __updateAdapterOfCrashStats;

  /**
   * Shared statements are acquired and released around each use, so one compiled statement serves
   * repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncFailedAtLeast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionsStartedBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExhausted;

  public CrashStatsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrashStats = new EntityInsertionAdapter<CrashStats>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, so the database assigns the key itself. OR ABORT
        // makes a key conflict throw, which ends the transaction without marking it successful.
        return "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CrashStats entity) {
        // Binds positions 1 to 9 in the same column order as the INSERT column list.
        bindCrashStats(statement, entity);
      }
    };
    this.__updateAdapterOfCrashStats = new EntityDeletionOrUpdateAdapter<CrashStats>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CrashStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`crashJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CrashStats entity) {
        bindCrashStats(statement, entity);
        // Position 10 is the WHERE rowId placeholder that follows the nine SET columns. rowId is
        // also rewritten with its own value at position 3.
        statement.bindLong(10, entity.getRowId());
      }
    };
    this.__preparedStmtOfDeleteSyncFailedAtLeast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CrashStats WHERE syncFailedCounter >= ?";
      }
    };
    this.__preparedStmtOfDeleteSessionsStartedBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
      }
    };
    this.__preparedStmtOfDeleteExhausted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CrashStats WHERE retryCount >= 5";
      }
    };
  }

  /**
   * Binds the nine columns in the fixed order that both the insert and update queries list them.
   * The two queries depend on this order, so a column added to one must be added here in matching
   * position.
   */
  private static void bindCrashStats(final SupportSQLiteStatement statement, final CrashStats entity) {
    statement.bindLong(1, entity.getDeviceRowId());
    statement.bindLong(2, entity.getUserRowId());
    statement.bindLong(3, entity.getRowId());
    statement.bindString(4, entity.getCrashJson());
    statement.bindLong(5, entity.getSyncFailedCounter());
    statement.bindLong(6, entity.getSessionStartTime());
    statement.bindLong(7, entity.getRetryCount());
    statement.bindLong(8, entity.getFirstAttemptTimestamp());
    statement.bindLong(9, entity.getLastAttemptTimestamp());
  }

  /**
   * Returns an empty list because no column of this table needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final CrashStats crashStats, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowId the database assigned, which is the value delivered to the caller's
          // continuation.
          final long _result = __insertionAdapterOfCrashStats.insertAndReturnId(crashStats);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<CrashStats> crashList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates each entity in turn inside the one transaction, so a failure on any entity
          // rolls back all of them.
          __updateAdapterOfCrashStats.handleMultiple(crashList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSyncFailedAtLeast(final int threshold, final Continuation<? super Unit> continuation) {
    return executeShared(__preparedStmtOfDeleteSyncFailedAtLeast, (long) threshold, continuation);
  }

  @Override
  public Object deleteSessionsStartedBefore(final long timeInMillisBefore, final Continuation<? super Unit> continuation) {
    return executeShared(__preparedStmtOfDeleteSessionsStartedBefore, timeInMillisBefore, continuation);
  }

  @Override
  public Object deleteExhausted(final Continuation<? super Unit> continuation) {
    // Passes null because this query has no placeholder, so executeShared binds nothing.
    return executeShared(__preparedStmtOfDeleteExhausted, null, continuation);
  }

  /**
   * Runs a shared single-argument delete. The argument is bound only when it is non-null, at
   * position 1.
   */
  private Object executeShared(final SharedSQLiteStatement shared, final Long arg, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and handed back in the finally
        // block, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        if (arg != null) {
          _stmt.bindLong(1, arg);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLastAttemptTime(final List<Integer> rowIds, final long lastAttemptTime, final Continuation<? super Unit> continuation) {
    // The SET placeholder comes before the IN list, so the time takes index 1 and the ids follow
    // it.
    return updateByRowIds("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (", rowIds, lastAttemptTime, continuation);
  }

  @Override
  public Object decrementRetryCount(final List<Integer> rowIds, final long lastAttemptTime, final Continuation<? super Unit> continuation) {
    return updateByRowIds("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId IN (", rowIds, lastAttemptTime, continuation);
  }

  @Override
  public Object deleteByRowIds(final List<Integer> rowIds, final Continuation<? super Unit> continuation) {
    // A null time means nothing is bound ahead of the ids, so they start at index 1.
    return updateByRowIds("DELETE FROM CrashStats WHERE rowId IN (", rowIds, null, continuation);
  }

  @Override
  public Object incrementSyncFailed(final List<Integer> rowIds, final Continuation<? super Unit> continuation) {
    return updateByRowIds("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (", rowIds, null, continuation);
  }

  /**
   * Builds the statement from the head text plus one placeholder per id. For example, rowIds [7,
   * 9] with time 1000 give "... = ? WHERE rowId IN (?,?)", with 1000 at index 1, 7 at index 2 and
   * 9 at index 3.
   */
  private Object updateByRowIds(final String head, final List<Integer> rowIds, final Long lastAttemptTime, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder(head);
        // Appends comma-separated question marks, one for each list element.
        StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        if (lastAttemptTime != null) {
          _stmt.bindLong(_argIndex++, lastAttemptTime);
        }
        for (Integer _item : rowIds) {
          if (_item == null) {
            // A null element is bound as SQL NULL, and a NULL never equals any rowId in the IN
            // test.
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound first, and only the execution runs inside the
        // transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object countAll(final Continuation<? super Integer> continuation) {
    // The query has no arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CrashStats", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Yields 0 when the cursor has no row or the count column is null.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByRowIds(final List<Integer> rowIds, final Continuation<? super List<CrashStats>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM CrashStats WHERE rowId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
    _stringBuilder.append(")");
    // The slot count must equal the number of placeholders appended above. The query is built and
    // bound when the method is called, before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), rowIds.size());
    int _argIndex = 1;
    for (Integer _item : rowIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<CrashStats>>() {
      @Override
      public List<CrashStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count. Rows are added in cursor order, which
          // need not follow the order of rowIds.
          final List<CrashStats> _result = new ArrayList<CrashStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readCrashStats(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findFirstPending(final int deviceRowId, final int userRowId, final int fromRowId,
      final long firstAttemptTimestamp, final Continuation<? super CrashStats> continuation) {
    // The SQL puts firstAttemptTimestamp before rowId, so the bind order differs from the order of
    // the method parameters.
    final String _sql = "SELECT * FROM CrashStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp = ? AND rowId > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, deviceRowId);
    _statement.bindLong(2, userRowId);
    _statement.bindLong(3, firstAttemptTimestamp);
    // fromRowId is the exclusive lower bound on rowId. Passing the rowId of the last row returned
    // fetches the next row in the same group.
    _statement.bindLong(4, fromRowId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<CrashStats>() {
      @Override
      public CrashStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Yields null when the group has no row past fromRowId, which ends the walk.
          return _cursor.moveToFirst() ? readCrashStats(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findDeviceGroups(final Continuation<? super List<CrashGroup>> continuation) {
    final String _sql = "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM CrashStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<CrashGroup>>() {
      @Override
      public List<CrashGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CrashGroup> _result = new ArrayList<CrashGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The columns are read by position 0 to 2, in the order of the SELECT list.
            _result.add(new CrashGroup(_cursor.getInt(0), _cursor.getInt(1), _cursor.getLong(2)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up each column by name, so the column order of SELECT * does not matter. A missing
   * column throws instead of yielding a default value.
   */
  private static CrashStats readCrashStats(final Cursor _cursor) {
    // The constructor takes only the device and user ids; every other field is filled by the
    // setters below.
    final CrashStats _item = new CrashStats(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId")));
    _item.setRowId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rowId")));
    _item.setCrashJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "crashJson")));
    _item.setSyncFailedCounter(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter")));
    _item.setSessionStartTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime")));
    _item.setRetryCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")));
    _item.setFirstAttemptTimestamp(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")));
    _item.setLastAttemptTimestamp(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")));
    return _item;
  }
}
