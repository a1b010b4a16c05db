/*
 * Implementation of AnrStatsDao over a RoomDatabase. Writes go through CoroutinesRoom.execute with
 * its in-transaction flag set, and each wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the change back. Deletes with
 * fixed SQL reuse SharedSQLiteStatement objects built once in the constructor. Methods taking an
 * id list build their SQL on each call with one placeholder per id. Reads clear the flag, pass a
 * CancellationSignal, map cursor columns back into AnrStats or DeviceUserGroup, and release the
 * cursor and query in finally blocks.
 */
package app.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class AnrStatsDaoImpl implements AnrStatsDao {
    /**
     * Every adapter, shared statement and transaction in this class runs against this database.
     */
    public final RoomDatabase __db;

    /**
     * Turns an AnrStats into the INSERT built below; only insert uses it.
     */
    public final EntityInsertionAdapter<AnrStats> __insertAdapterOfAnrStats;

    /**
     * Turns an AnrStats into the UPDATE keyed by rowId; only updateAll uses it.
     */
    public final EntityDeletionOrUpdateAdapter<AnrStats> __updateAdapterOfAnrStats;

    /**
     * A statement with fixed SQL is compiled once and reused. acquire() hands it out and release()
     * must follow, which the delete methods do in their finally blocks.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFailedSyncs;

    public final SharedSQLiteStatement __preparedStmtOfDeleteSessionsBefore;

    public final SharedSQLiteStatement __preparedStmtOfDeleteExhaustedRetries;

    /**
     * The adapters and shared statements hold only their SQL here and compile against __db when
     * first used.
     */
    public AnrStatsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAnrStats = new EntityInsertionAdapter<AnrStats>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so an entity not yet saved does not
                // insert 0 as its id. OR ABORT makes a constraint clash throw instead of replacing
                // the existing row.
                return "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?," +
                       " 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnrStats entity) {
                // Bind slots 1 to 10 follow the column order of the INSERT text, so a change to
                // one needs the same change to the other.
                statement.bindLong(1, entity.deviceRowId);
                statement.bindLong(2, entity.userRowId);
                statement.bindLong(3, entity.timeStamp);
                statement.bindLong(4, entity.rowId);
                // anrJson may be null and is then bound as SQL NULL, while the numeric fields are
                // bound directly as longs.
                if (entity.anrJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.anrJson);
                }
                statement.bindLong(6, entity.syncFailedCounter);
                statement.bindLong(7, entity.sessionStartTime);
                statement.bindLong(8, entity.retryCount);
                statement.bindLong(9, entity.firstAttemptTimestamp);
                statement.bindLong(10, entity.lastAttemptTimestamp);
            }
        };
        this.__updateAdapterOfAnrStats = new EntityDeletionOrUpdateAdapter<AnrStats>(__db) {
            @Override
            public String createQuery() {
                // Every column, rowId included, is rewritten. The eleventh placeholder is the
                // WHERE key, so the row is matched by the entity's current rowId.
                return "UPDATE OR ABORT `ANRStats` SET `deviceRowId` = ?,`userRowId` = ?,`timeStamp` = ?,`rowId` = ?,`anrJson` = ?,`syncFailedCounter`" +
                       " = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AnrStats entity) {
                statement.bindLong(1, entity.deviceRowId);
                statement.bindLong(2, entity.userRowId);
                statement.bindLong(3, entity.timeStamp);
                statement.bindLong(4, entity.rowId);
                if (entity.anrJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.anrJson);
                }
                statement.bindLong(6, entity.syncFailedCounter);
                statement.bindLong(7, entity.sessionStartTime);
                statement.bindLong(8, entity.retryCount);
                statement.bindLong(9, entity.firstAttemptTimestamp);
                statement.bindLong(10, entity.lastAttemptTimestamp);
                // Slot 11 feeds WHERE rowId. An entity whose rowId matches no row updates nothing
                // and raises no error.
                statement.bindLong(11, entity.rowId);
            }
        };
        this.__preparedStmtOfDeleteFailedSyncs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The threshold is bound at each execution, so one compiled statement serves any
                // threshold value.
                return "DELETE FROM ANRStats WHERE syncFailedCounter >=?";
            }
        };
        this.__preparedStmtOfDeleteSessionsBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ANRStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            }
        };
        // This statement takes no parameters because the limit of 5 is part of its text.
        this.__preparedStmtOfDeleteExhaustedRetries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ANRStats WHERE retryCount >= 5";
            }
        };
    }

    @Override
    public Object insert(final AnrStats anrStats, final Continuation<? super Long> continuation) {
        // Passing true runs this write on Room's transaction path. The explicit begin and end
        // below mark the transaction itself.
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            __db.beginTransaction();
            try {
                // The new row id comes from the insert before the transaction is marked
                // successful. If the bind or the insert throws, endTransaction in the finally
                // block rolls the insert back.
                final long _result = __insertAdapterOfAnrStats.insertAndReturnId(anrStats);
                // Without this call, endTransaction would roll the insert back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        }), continuation);
    }

    @Override
    public Object deleteByRowIds(final List<Integer> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            // The SQL is built per call because the IN list needs one placeholder per id; 3 ids
            // give "rowId in (?,?,?)".
            final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM ANRStats WHERE rowId in (");
            // An empty list yields "rowId in ()", which SQLite accepts and which matches no rows.
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            for (Integer _item : ids) {
                // A null id binds NULL, which matches no row because NULL never equals a rowId.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            // The transaction starts only after compiling and binding, so a bind failure throws
            // before any change is made.
            __db.beginTransaction();
            try {
                // The affected-row count from executeUpdateDelete is dropped, so the caller only
                // gets Unit.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }), continuation);
    }

    @Override
    public Object updateAll(final List<AnrStats> anrStats, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            __db.beginTransaction();
            try {
                // handleMultiple runs one UPDATE per entity inside this single transaction. Either
                // all listed rows change, or none do if one of the updates throws.
                __updateAdapterOfAnrStats.handleMultiple(anrStats);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }), continuation);
    }

    @Override
    public Object incrementSyncFailures(final List<Integer> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            // The increment happens inside SQLite rather than as a read and write in Java; a row
            // with 2 failures ends at 3.
            final StringBuilder _stringBuilder = new StringBuilder("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            for (Integer _item : ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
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
        }), continuation);
    }

    @Override
    public Object decrementRetryAndUpdateTime(final List<Integer> ids, final long lastAttemptTime,
                                              final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            // The CASE keeps retryCount from going negative: a row at 1 drops to 0, and a row
            // already at 0 stays 0.
            final StringBuilder _stringBuilder = new StringBuilder("UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 " +
                                                        "END, lastAttemptTimestamp =?  WHERE rowId IN (");
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            // lastAttemptTime takes slot 1 because its placeholder comes before the IN list in the
            // SQL. The ids then start at slot 2, so 3 ids fill slots 2 to 4.
            _stmt.bindLong(_argIndex, lastAttemptTime);
            _argIndex = 2;
            for (Integer _item : ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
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
        }), continuation);
    }

    @Override
    public Object updateLastAttemptTime(final List<Integer> ids, final long lastAttemptTime, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            final StringBuilder _stringBuilder = new StringBuilder("UPDATE ANRStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            int _argIndex = 1;
            // This uses the same slot layout as decrementRetryAndUpdateTime: the time fills slot 1
            // and the ids fill slot 2 onward.
            _stmt.bindLong(_argIndex, lastAttemptTime);
            _argIndex = 2;
            for (Integer _item : ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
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
        }), continuation);
    }

    @Override
    public Object deleteFailedSyncs(final int threshold, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            // acquire() returns the shared compiled statement. The release in the finally block
            // hands it back even when the delete throws, so later calls can reuse it.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFailedSyncs.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, threshold);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteFailedSyncs.release(_stmt);
            }
        }), continuation);
    }

    @Override
    public Object deleteSessionsBefore(final long timeInMillisBefore, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionsBefore.acquire();
            int _argIndex = 1;
            // Rows that started before the cutoff are deleted. With a cutoff of 1000, a start of
            // 999 goes, while a start of 1000 stays, as does a start of 0.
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
        }), continuation);
    }

    @Override
    public Object deleteExhaustedRetries(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(__db, true, (() -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExhaustedRetries.acquire();
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteExhaustedRetries.release(_stmt);
            }
        }), continuation);
    }

    @Override
    public Object countAll(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT COUNT(*) FROM ANRStats";
        // The query is acquired with 0 arguments and released in the finally block below. Passing
        // false to execute means this read runs outside a transaction.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The CancellationSignal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, (() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final Integer _result;
                // COUNT(*) returns exactly one row, so the result is the row count, 0 for an empty
                // table. The null branches apply only if the first row or column were missing or
                // NULL.
                if (_cursor.moveToFirst()) {
                    final Integer _tmp;
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(0);
                    }
                    _result = _tmp;
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }), continuation);
    }

    @Override
    public Object getDeviceUserGroups(final Continuation<? super List<DeviceUserGroup>> continuation) {
        final String _sql = "SELECT deviceRowId, userRowId,firstAttemptTimestamp FROM ANRStats GROUP BY deviceRowId, userRowId,firstAttemptTimestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, (() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // The indexes are fixed at 0 to 2 because the SELECT lists exactly these three
                // columns in this order. Reordering the SQL means changing these indexes.
                final int _cursorIndexOfDeviceRowId = 0;
                final int _cursorIndexOfUserRowId = 1;
                final int _cursorIndexOfFirstAttemptTimestamp = 2;
                // getCount presizes the list, and an empty table yields an empty list rather than
                // null.
                final List<DeviceUserGroup> _result = new ArrayList<DeviceUserGroup>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final DeviceUserGroup _item;
                    final int _tmpDeviceRowId;
                    _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
                    final int _tmpUserRowId;
                    _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
                    final long _tmpFirstAttemptTimestamp;
                    _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp);
                    _item = new DeviceUserGroup(_tmpDeviceRowId, _tmpUserRowId, _tmpFirstAttemptTimestamp);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }), continuation);
    }

    @Override
    public Object findNextRecord(final int deviceRowId, final int userRowId, final int fromRowId, final long firstAttemptTimestamp,
                                 final Continuation<? super AnrStats> continuation) {
        // Binding follows the placeholder order in the SQL, not the method's parameter order, so
        // firstAttemptTimestamp goes to slot 3 and fromRowId to slot 4.
        final String _sql = "SELECT * FROM ANRStats WHERE  deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deviceRowId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userRowId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, firstAttemptTimestamp);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fromRowId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, (() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // SELECT * has no fixed column order, so each index is looked up by name, and a
                // missing column throws.
                final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
                final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
                final int _cursorIndexOfAnrJson = CursorUtil.getColumnIndexOrThrow(_cursor, "anrJson");
                final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
                final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
                final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
                final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
                final AnrStats _result;
                // LIMIT 1 leaves at most one row. With no match the method returns null, which
                // means the group has no rows past fromRowId.
                if (_cursor.moveToFirst()) {
                    final int _tmpDeviceRowId;
                    _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
                    final int _tmpUserRowId;
                    _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    // The constructor takes the device, user and timestamp, and the remaining
                    // fields are filled afterwards from their columns.
                    _result = new AnrStats(_tmpDeviceRowId, _tmpUserRowId, _tmpTimeStamp);
                    // rowId is read back and can serve as fromRowId for the next findNextRecord
                    // call.
                    _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
                    final String _tmpAnrJson;
                    if (_cursor.isNull(_cursorIndexOfAnrJson)) {
                        _tmpAnrJson = null;
                    } else {
                        _tmpAnrJson = _cursor.getString(_cursorIndexOfAnrJson);
                    }
                    _result.anrJson = _tmpAnrJson;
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
        }), continuation);
    }

    @Override
    public Object getByRowIds(final List<Integer> rowIds, final Continuation<? super List<AnrStats>> continuation) {
        // The SQL and bindings are built before execute, and the RoomSQLiteQuery carries them into
        // the lambda.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ANRStats WHERE rowId IN (");
        final int _inputSize = rowIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one argument per id; ids [4, 7] give "rowId IN (?,?)", with 4 in slot 1 and 7
        // in slot 2.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, (() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
                final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
                final int _cursorIndexOfAnrJson = CursorUtil.getColumnIndexOrThrow(_cursor, "anrJson");
                final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
                final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
                final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
                final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
                // Rows come back in SQLite's order rather than the order of rowIds. An id with no
                // row adds nothing, and a duplicated id still matches its row only once.
                final List<AnrStats> _result = new ArrayList<AnrStats>(_cursor.getCount());
                // Each row becomes a new AnrStats, filled with the same column mapping as
                // findNextRecord.
                while (_cursor.moveToNext()) {
                    final AnrStats _item_1;
                    final int _tmpDeviceRowId;
                    _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
                    final int _tmpUserRowId;
                    _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    _item_1 = new AnrStats(_tmpDeviceRowId, _tmpUserRowId, _tmpTimeStamp);
                    _item_1.rowId = _cursor.getInt(_cursorIndexOfRowId);
                    final String _tmpAnrJson;
                    if (_cursor.isNull(_cursorIndexOfAnrJson)) {
                        _tmpAnrJson = null;
                    } else {
                        _tmpAnrJson = _cursor.getString(_cursorIndexOfAnrJson);
                    }
                    _item_1.anrJson = _tmpAnrJson;
                    _item_1.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
                    _item_1.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime);
                    _item_1.retryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                    _item_1.firstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp);
                    _item_1.lastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }), continuation);
    }

    /**
     * No type converters are listed because every bound column is a number or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
