/*
 * Implements NonFatalStatDao against one RoomDatabase, binding SQL by hand for every method.
 * Writes go through CoroutinesRoom.execute with its transaction flag set and wrap their work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls the
 * change back. Suspending reads pass false plus a CancellationSignal. getStatsByRowIds and
 * decrementRetryCount instead run blocking on the caller's thread. Deletes whose SQL never varies
 * reuse SharedSQLiteStatement objects built in the constructor. Methods taking id lists build and
 * compile their SQL per call with one placeholder per id, and reads map cursor rows back into
 * NonFatalStats or CrashGroup objects.
 */
package app.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class NonFatalStatDaoImpl implements NonFatalStatDao {
  /**
   * Every statement, cursor and transaction in this class runs on this database. It is also the
   * database handed to CoroutinesRoom.execute for each suspending call.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insertStat. It binds all ten columns of one entity in the order its INSERT text
   * lists them.
   */
  public final EntityInsertionAdapter<NonFatalStats> __insertionAdapterOfNonFatalStats;

  /**
   * Used only by updateStats, where each entity becomes one UPDATE matched on its own rowId.
   */
  public final EntityDeletionOrUpdateAdapter<NonFatalStats> __updateAdapterOfNonFatalStats;

  /**
   * This and the next two fields back deleteOverSyncFailureThreshold, deleteSessionsBefore and
   * deleteExhausted. These are the three deletes whose SQL text does not depend on input size.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOverSyncFailureThreshold;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSessionsBefore;

  public final SharedSQLiteStatement __preparedStmtOfDeleteExhausted;

  public NonFatalStatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNonFatalStats = new EntityInsertionAdapter<NonFatalStats>(__db) {
      // a rowId of 0 is stored as NULL so that SQLite assigns a new one
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement with an exception. insertStat's
        // transaction is then never marked successful and rolls back.
        return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NonFatalStats entity) {
        // Positions 1 to 10 follow the column list in createQuery. Changing the order on only one
        // side would write values into the wrong columns.
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.sessionId);
        statement.bindLong(4, entity.rowId);
        // A null json string binds SQL NULL, so the column stays NULL rather than holding text.
        if (entity.nonFatalJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.nonFatalJson);
        }
        statement.bindLong(6, entity.syncFailedCounter);
        statement.bindLong(7, entity.sessionStartTime);
        statement.bindLong(8, entity.retryCount);
        statement.bindLong(9, entity.firstAttemptTimestamp);
        statement.bindLong(10, entity.lastAttemptTimestamp);
      }
    };
    this.__updateAdapterOfNonFatalStats = new EntityDeletionOrUpdateAdapter<NonFatalStats>(__db) {
      @Override
      public String createQuery() {
        // SET writes rowId from the entity and WHERE matches that same value, so this statement
        // never changes a row's id. An entity whose rowId matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NonFatalStats entity) {
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.sessionId);
        statement.bindLong(4, entity.rowId);
        if (entity.nonFatalJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.nonFatalJson);
        }
        statement.bindLong(6, entity.syncFailedCounter);
        statement.bindLong(7, entity.sessionStartTime);
        statement.bindLong(8, entity.retryCount);
        statement.bindLong(9, entity.firstAttemptTimestamp);
        statement.bindLong(10, entity.lastAttemptTimestamp);
        // Position 11 feeds the WHERE clause and repeats position 4, since both carry the entity's
        // rowId.
        statement.bindLong(11, entity.rowId);
      }
    };
    // Statements with a fixed parameter count are cached and reused. Each acquire() must be paired with
    // release() in a finally block so the statement is handed back even on failure.
    this.__preparedStmtOfDeleteOverSyncFailureThreshold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The test is strictly greater: with threshold 3, a row whose counter is 3 stays and one
        // at 4 is deleted.
        return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
      }
    };
    this.__preparedStmtOfDeleteSessionsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a cutoff of 1000, a row at 999 is deleted while rows at 1000 and at 0 remain.
        return "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
      }
    };
    this.__preparedStmtOfDeleteExhausted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The limit sits in the SQL text, so this shared statement has no argument to bind.
        return "DELETE FROM NonFatalStats WHERE retryCount >= 5";
      }
    };
  }

  /**
   * Reports that no type converters are needed; every column here is bound as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteExhausted(final Continuation<? super Unit> continuation) {
    // The true flag sends the callable to Room's transaction dispatcher. The transaction itself is
    // opened inside call().
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExhausted.acquire();
        // endTransaction commits only if setTransactionSuccessful ran. If executeUpdateDelete
        // throws, the delete is rolled back and the exception reaches the awaiting coroutine.
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so callers cannot learn how many rows were
          // removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExhausted.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object incrementSyncFailedCounter(final List<Integer> ids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list is sized per call, so the SQL is compiled fresh each time rather than
        // cached. For example, three ids give "WHERE rowId in (?,?,?)" with the ids bound at
        // positions 1 to 3.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (int _index = 0; _index < ids.size(); _index++) {
          final Integer _id = ids.get(_index);
          // A null id binds NULL. Because rowId = NULL is never true in SQL, that entry matches no
          // row, while the other ids still apply.
          if (_id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _id);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Each listed row gains exactly one, even if its id appears twice in the list, because
          // IN matches a row once.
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
  public Object updateLastAttemptTime(final List<Integer> rowIds, final long lastAttemptTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One timestamp is written to every listed row; rows not listed keep theirs.
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE NonFatalStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The timestamp's placeholder comes first in the SQL text, so ids start at position 2. For
        // ids [7, 9] the SQL ends "IN (?,?)" and binds 1=time, 2=7, 3=9.
        _stmt.bindLong(_argIndex, lastAttemptTime);
        _argIndex = 2;
        for (int _index = 0; _index < rowIds.size(); _index++) {
          final Integer _id = rowIds.get(_index);
          if (_id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _id);
          }
          _argIndex++;
        }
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
  public Object deleteSessionsBefore(final long timeInMillisBefore,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement keeps bindings between uses. Rebinding position 1 here replaces the
        // cutoff a previous call left.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionsBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeInMillisBefore);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSessionsBefore.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateStats(final List<NonFatalStats> stats,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update adapter once per entity in list order, all inside this
          // one transaction. An exception on any entity rolls back those already updated, and an
          // empty list commits without touching any row.
          __updateAdapterOfNonFatalStats.handleMultiple(stats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRowIdsBySession(final long sessionId,
      final Continuation<? super List<Integer>> continuation) {
    final String _sql = "SELECT rowId FROM NonFatalStats WHERE sessionId = ? ORDER BY rowId ASC";
    // The pooled query is sized for one argument and bound here, before the coroutine starts.
    // call() returns it to the pool in its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false selects Room's query dispatcher with no transaction. The CancellationSignal lets
    // cancelling the awaiting coroutine cancel the running query.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list. The ORDER BY delivers ids in ascending order, and a
          // session with no rows yields an empty list rather than null.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // Column 0 is the only column selected. A NULL value there becomes a null element
            // rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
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
  public Object deleteByRowIds(final List<Integer> rowIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unmatched ids are ignored, and a null id deletes nothing.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId in (");
        StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (int _index = 0; _index < rowIds.size(); _index++) {
          final Integer _id = rowIds.get(_index);
          if (_id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _id);
          }
          _argIndex++;
        }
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
  public Object insertStat(final NonFatalStats stat,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert runs once for the entity. The row id SQLite assigns is not returned, so callers
          // cannot read it from this method.
          __insertionAdapterOfNonFatalStats.insert(stat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOverSyncFailureThreshold(final int threshold,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Together with incrementSyncFailedCounter this bounds how many failed syncs a row
        // survives. A row pushed above threshold is removed by the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverSyncFailureThreshold.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, threshold);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOverSyncFailureThreshold.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRowIds(final List<Integer> ids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId IN (");
        // With an empty list no placeholders are appended and the SQL ends in "IN ()". SQLite
        // accepts this, and it deletes nothing.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (int _index = 0; _index < ids.size(); _index++) {
          final Integer _id = ids.get(_index);
          if (_id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _id);
          }
          _argIndex++;
        }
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
  public List<NonFatalStats> getStatsByRowIds(final ArrayList<Integer> rowIds) {
    // Blocking: the query runs on the calling thread and the list is returned directly, with no
    // Continuation involved.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM NonFatalStats WHERE rowId IN (");
    final int _inputSize = rowIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size; two ids give "IN (?,?)" with two bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _index = 0; _index < rowIds.size(); _index++) {
      final Integer _id = rowIds.get(_index);
      if (_id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _id);
      }
      _argIndex++;
    }
    // Room's guard against running this blocking query from a coroutine context inherited from a
    // suspending transaction. It throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfNonFatalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFatalJson");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
      final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
      final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
      // With no ORDER BY, result order follows SQLite and not the order of rowIds. A duplicate id
      // yields its row once and an unmatched id yields nothing, so the list can be shorter than
      // the input.
      final List<NonFatalStats> _result = new ArrayList<NonFatalStats>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
        final int _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
        final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        final NonFatalStats _stat;
        // Only device row, user row and session id pass through the constructor. The other seven
        // fields are assigned directly afterwards.
        _stat = new NonFatalStats(_tmpDeviceRowId,_tmpUserRowId,_tmpSessionId);
        _stat.rowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpNonFatalJson;
        if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
          _tmpNonFatalJson = null;
        } else {
          _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson);
        }
        _stat.nonFatalJson = _tmpNonFatalJson;
        _stat.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
        _stat.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
        _stat.retryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _stat.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp);
        _stat.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp);
        _result.add(_stat);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDistinctGroupKeys(final Continuation<? super List<CrashGroup>> continuation) {
    // GROUP BY returns one row per distinct (deviceRowId, userRowId, firstAttemptTimestamp)
    // triple. For example, rows (1,2,100), (1,2,100) and (1,3,100) give two groups.
    final String _sql = "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<CrashGroup>>() {
      @Override
      public List<CrashGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CrashGroup> _result = new ArrayList<CrashGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CrashGroup _item;
            final int _tmpDeviceRowId;
            // Columns are read by position 0, 1 and 2, matching the SELECT order. Reordering the
            // SELECT list without changing these indexes would put values into the wrong
            // CrashGroup arguments.
            _tmpDeviceRowId = _cursor.getInt(0);
            final int _tmpUserRowId = _cursor.getInt(1);
            final long _tmpTimestamp = _cursor.getLong(2);
            // These are the same three values getNextStat takes to read rows within one group.
            _item = new CrashGroup(_tmpDeviceRowId,_tmpUserRowId,_tmpTimestamp);
            _result.add(_item);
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
  public void decrementRetryCount(final List<Integer> rowIds, final long lastAttemptTime) {
    // Unlike the other writes, this runs directly on the caller's thread, not through
    // CoroutinesRoom. The guard keeps it out of a suspending transaction's inherited context.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The CASE stops at zero: a retryCount of 3 becomes 2, and 0 stays 0 instead of reaching -1.
    // The same statement stamps lastAttemptTimestamp on each listed row.
    _stringBuilder.append("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHERE rowId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Position 1 is the timestamp because its placeholder precedes the IN list, so ids start at
    // position 2.
    _stmt.bindLong(_argIndex, lastAttemptTime);
    _argIndex = 2;
    for (int _index = 0; _index < rowIds.size(); _index++) {
      final Integer _id = rowIds.get(_index);
      if (_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _id);
      }
      _argIndex++;
    }
    // The decrement and the timestamp change commit together or, on an exception, roll back
    // together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getNextStat(final int deviceRowId, final int userRowId, final int fromRowId,
      final long firstAttemptTimestamp, final Continuation<? super NonFatalStats> continuation) {
    final String _sql = "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceRowId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userRowId);
    _argIndex = 3;
    // Binding follows placeholder order in the SQL, not Java parameter order. The timestamp, the
    // fourth argument, goes to position 3, and fromRowId, the third, to position 4. Swapping them
    // would compare the timestamp against rowId.
    _statement.bindLong(_argIndex, firstAttemptTimestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, fromRowId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<NonFatalStats>() {
      @Override
      public NonFatalStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfNonFatalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFatalJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
          final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
          final NonFatalStats _result;
          // moveToFirst is false when no row qualifies, which makes the result null. Otherwise
          // only that one row is mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            _result = new NonFatalStats(_tmpDeviceRowId,_tmpUserRowId,_tmpSessionId);
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
            final String _tmpNonFatalJson;
            if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
              _tmpNonFatalJson = null;
            } else {
              _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson);
            }
            _result.nonFatalJson = _tmpNonFatalJson;
            _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
            _result.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
            _result.retryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            _result.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp);
            _result.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
