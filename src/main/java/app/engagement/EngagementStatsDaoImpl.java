/*
 * Implements the engagement-stats data access with Room on one RoomDatabase, turning each method
 * into a suspending call through CoroutinesRoom.execute. The constructor prepares an insert
 * adapter, an update adapter and seven reusable SQL statements. Each write acquires a statement,
 * binds its arguments, runs it inside a begin/setSuccessful/end transaction and releases it in
 * finally. Each read takes a pooled RoomSQLiteQuery, runs it with a CancellationSignal and maps at
 * most one cursor row onto an EngagementStats. The reads use the same column-to-field pairing the
 * adapters use when binding.
 */
package app.engagement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EngagementStatsDaoImpl implements EngagementStatsDao {

    /**
     * The database every call runs against; all transactions are begun and ended on it.
     */
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT for a whole EngagementStats row; insertStats uses it.
     */
    public final EntityInsertionAdapter<EngagementStats> __insertionAdapterOfEngagementStats;
    /**
     * Each SharedSQLiteStatement holds one SQL string and hands out a compiled statement that is
     * reused across calls. Every acquire must be matched by a release, which the write methods do
     * in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDecrementRetryCount;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRowId;
    public final SharedSQLiteStatement __preparedStmtOfDeleteExhaustedRetries;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFailedSyncs;
    public final SharedSQLiteStatement __preparedStmtOfDeleteStaleSessions;
    public final SharedSQLiteStatement __preparedStmtOfIncrementSyncFailedCounter;
    public final SharedSQLiteStatement __preparedStmtOfUpdateLastAttemptTime;
    /**
     * Builds and binds the full-row UPDATE keyed on rowId; updateStats uses it.
     */
    public final EntityDeletionOrUpdateAdapter<EngagementStats> __updateAdapterOfEngagementStats;

    /**
     * Only prepares adapters and statement holders; no SQL runs until a DAO method is called.
     */
    public EngagementStatsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEngagementStats = new EntityInsertionAdapter<EngagementStats>(roomDatabase) {

            @Override
            public String createQuery() {
                // A conflict makes the statement abort and throw instead of replacing a row.
                // nullif binds NULL instead of a rowId of 0, so a record with rowId 0 leaves the
                // key to the database rather than storing 0.
                return "INSERT OR ABORT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, EngagementStats engagementStats) {
                // Bind indexes 1 to 9 follow the column order of the INSERT, so reordering either
                // side shifts every value.
                sqliteStatement.bindLong(1, engagementStats.deviceRowId);
                sqliteStatement.bindLong(2, engagementStats.userRowId);
                sqliteStatement.bindLong(3, engagementStats.rowId);
                // The sessionStartTime column is filled from the lastSyncTime field; the read
                // methods map it back the same way.
                sqliteStatement.bindLong(4, engagementStats.lastSyncTime);
                // The statsJson column comes from the errorMessage field. A null value must go
                // through bindNull because bindString does not accept null.
                String latency = engagementStats.errorMessage;
                if (latency == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, latency);
                }
                // The remaining columns pair with the fields as follows: syncFailedCounter with
                // failureCount, retryCount with syncAttempts, firstAttemptTimestamp with
                // firstSeenTime, and lastAttemptTimestamp with lastUpdateTime. The three read
                // methods use the same pairs, so all four places must change together.
                sqliteStatement.bindLong(6, engagementStats.failureCount);
                sqliteStatement.bindLong(7, engagementStats.syncAttempts);
                sqliteStatement.bindLong(8, engagementStats.firstSeenTime);
                sqliteStatement.bindLong(9, engagementStats.lastUpdateTime);
            }
        };
        this.__updateAdapterOfEngagementStats = new EntityDeletionOrUpdateAdapter<EngagementStats>(roomDatabase) {

            @Override
            public String createQuery() {
                // Overwrites every column of the row whose rowId matches. A conflict aborts the
                // statement with an exception.
                return "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, EngagementStats engagementStats) {
                sqliteStatement.bindLong(1, engagementStats.deviceRowId);
                sqliteStatement.bindLong(2, engagementStats.userRowId);
                // Index 3 writes rowId into the SET list; since it equals the WHERE key bound at
                // index 10, the key itself never changes.
                sqliteStatement.bindLong(3, engagementStats.rowId);
                sqliteStatement.bindLong(4, engagementStats.lastSyncTime);
                String latency = engagementStats.errorMessage;
                if (latency == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, latency);
                }
                sqliteStatement.bindLong(6, engagementStats.failureCount);
                sqliteStatement.bindLong(7, engagementStats.syncAttempts);
                sqliteStatement.bindLong(8, engagementStats.firstSeenTime);
                sqliteStatement.bindLong(9, engagementStats.lastUpdateTime);
                // The tenth argument is the WHERE key, and it takes the same rowId as index 3.
                sqliteStatement.bindLong(10, engagementStats.rowId);
            }
        };
        this.__preparedStmtOfUpdateLastAttemptTime = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Arguments bind in placeholder order: the timestamp first, then rowId.
                return "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfDeleteByRowId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM EngagementStats WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfDeleteFailedSyncs = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
            }
        };
        this.__preparedStmtOfDeleteStaleSessions = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The != 0 test keeps rows whose sessionStartTime is 0. For example, with a cutoff
                // of 1000, a row at 500 is deleted while rows at 0 and at 1500 stay.
                return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            }
        };
        this.__preparedStmtOfDeleteExhaustedRetries = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The limit of 5 is written into the SQL, so this statement takes no arguments.
                return "DELETE FROM EngagementStats WHERE retryCount >= 5";
            }
        };
        this.__preparedStmtOfDecrementRetryCount = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The CASE clamps the counter at zero, so repeated calls on a row at 0 leave it at
                // 0 and only refresh the timestamp.
                return "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfIncrementSyncFailedCounter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The increment happens inside SQLite in one statement, so there is no
                // read-then-write step in Java that two callers could interleave.
                return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
            }
        };
    }

    /**
     * None of the columns need type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object countStats(Continuation<? super Integer> continuation) {
        // Takes a pooled query object with no arguments; statement.release in finally returns it
        // to the pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EngagementStats", 0);
        // false means the query runs without a transaction. The CancellationSignal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer count = null;
                Cursor cursor = DBUtil.query(EngagementStatsDaoImpl.this.__db, statement, false, null);
                try {
                    // COUNT(*) always yields one non-null row, so an empty table gives 0 here
                    // rather than null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = Integer.valueOf(cursor.getInt(0));
                    }
                    return count;
                } finally {
                    // The cursor is closed before the query is released, on every path, including
                    // when reading throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByRowId(final int rowId, Continuation<? super Unit> continuation) {
        // true runs the work inside a transaction. The statement is acquired and bound before
        // beginTransaction, inside the callable.
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteByRowId.acquire();
                statement.bindLong(1, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    // The number of deleted rows is ignored, so a rowId that does not exist
                    // completes as a no-op.
                    statement.executeUpdateDelete();
                    // The transaction commits only if this line is reached. An exception skips it,
                    // and endTransaction then rolls back.
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction comes first, then release. Both run even on failure, so the
                    // shared statement is never left held.
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteByRowId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExhaustedRetries(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteExhaustedRetries.acquire();
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    // No arguments are bound because the limit is fixed in the SQL.
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteExhaustedRetries.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFailedSyncs(final int threshold, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteFailedSyncs.acquire();
                // The threshold is compared inclusively: with 3, counters of 3 or more are
                // deleted.
                statement.bindLong(1, threshold);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteFailedSyncs.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteStaleSessions(final long timeInMillisBefore, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteStaleSessions.acquire();
                // The cutoff is a millisecond time. Rows older than it are removed except those
                // whose start time is 0.
                statement.bindLong(1, timeInMillisBefore);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteStaleSessions.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object decrementRetryCount(final int rowId, final long lastAttemptTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfDecrementRetryCount.acquire();
                // Bind order follows the SQL: index 1 is the timestamp in SET, index 2 is the
                // rowId in WHERE.
                statement.bindLong(1, lastAttemptTime);
                statement.bindLong(2, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDecrementRetryCount.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestStats(Continuation<? super EngagementStats> continuation) {
        // ORDER BY rowId DESC LIMIT 1 selects the row with the highest rowId, and so the newest
        // insertion when keys grow.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1", 0);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                // The false argument asks DBUtil not to copy the cursor into memory; the cursor is
                // read directly and closed in finally.
                Cursor cursor = DBUtil.query(EngagementStatsDaoImpl.this.__db, statement, false, null);
                try {
                    // Each index lookup throws if the column is missing from the result, so a
                    // schema mismatch fails here rather than reading wrong data.
                    int deviceRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int sessionStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int statsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
                    int syncFailedCounterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                    // Only the first row is read. With no row, the method returns null, for
                    // example on an empty table.
                    if (cursor.moveToFirst()) {
                        // The constructor takes deviceRowId and userRowId. The other fields are
                        // set after construction, column by column, using the same pairs as the
                        // insert adapter.
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdColumn), cursor.getInt(userRowIdColumn));
                        stats.rowId = cursor.getInt(rowIdColumn);
                        stats.lastSyncTime = cursor.getLong(sessionStartTimeColumn);
                        // A NULL statsJson stays null in errorMessage instead of becoming an empty
                        // string.
                        stats.errorMessage = cursor.isNull(statsJsonColumn) ? null : cursor.getString(statsJsonColumn);
                        stats.failureCount = cursor.getInt(syncFailedCounterColumn);
                        stats.syncAttempts = cursor.getInt(retryCountColumn);
                        stats.firstSeenTime = cursor.getLong(firstAttemptTimestampColumn);
                        stats.lastUpdateTime = cursor.getLong(lastAttemptTimestampColumn);
                        engagementStats = stats;
                    }
                    return engagementStats;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPreviousStats(final int rowId, Continuation<? super EngagementStats> continuation) {
        // The query takes one argument. For example, with rows 3, 5 and 9, an argument of 9
        // returns row 5 and an argument of 3 returns null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1", 1);
        // The argument is bound here, before execution is scheduled; the callable only runs the
        // already-bound query.
        statement.bindLong(1, rowId);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                Cursor cursor = DBUtil.query(EngagementStatsDaoImpl.this.__db, statement, false, null);
                try {
                    int deviceRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int sessionStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int statsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
                    int syncFailedCounterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                    if (cursor.moveToFirst()) {
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdColumn), cursor.getInt(userRowIdColumn));
                        stats.rowId = cursor.getInt(rowIdColumn);
                        stats.lastSyncTime = cursor.getLong(sessionStartTimeColumn);
                        stats.errorMessage = cursor.isNull(statsJsonColumn) ? null : cursor.getString(statsJsonColumn);
                        stats.failureCount = cursor.getInt(syncFailedCounterColumn);
                        stats.syncAttempts = cursor.getInt(retryCountColumn);
                        stats.firstSeenTime = cursor.getLong(firstAttemptTimestampColumn);
                        stats.lastUpdateTime = cursor.getLong(lastAttemptTimestampColumn);
                        engagementStats = stats;
                    }
                    return engagementStats;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getStatsByRowId(final int rowId, Continuation<? super EngagementStats> continuation) {
        // An exact key match returns at most one row. A missing rowId yields null rather than an
        // exception.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM EngagementStats WHERE rowId = ?", 1);
        statement.bindLong(1, rowId);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                Cursor cursor = DBUtil.query(EngagementStatsDaoImpl.this.__db, statement, false, null);
                try {
                    int deviceRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int sessionStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    int statsJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statsJson");
                    int syncFailedCounterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int firstAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastAttemptTimestamp");
                    if (cursor.moveToFirst()) {
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdColumn), cursor.getInt(userRowIdColumn));
                        stats.rowId = cursor.getInt(rowIdColumn);
                        stats.lastSyncTime = cursor.getLong(sessionStartTimeColumn);
                        stats.errorMessage = cursor.isNull(statsJsonColumn) ? null : cursor.getString(statsJsonColumn);
                        stats.failureCount = cursor.getInt(syncFailedCounterColumn);
                        stats.syncAttempts = cursor.getInt(retryCountColumn);
                        stats.firstSeenTime = cursor.getLong(firstAttemptTimestampColumn);
                        stats.lastUpdateTime = cursor.getLong(lastAttemptTimestampColumn);
                        engagementStats = stats;
                    }
                    return engagementStats;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object incrementSyncFailedCounter(final int rowId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfIncrementSyncFailedCounter.acquire();
                // Only the row matching rowId is touched. When none matches, nothing changes and
                // no error is raised.
                statement.bindLong(1, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfIncrementSyncFailedCounter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertStats(final EngagementStats engagementStats, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert runs inside its own transaction. An ABORT conflict throws before
                // setTransactionSuccessful, so nothing is committed.
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    // The method returns Unit, so the key the database assigns is not reported
                    // back to the caller from here.
                    EngagementStatsDaoImpl.this.__insertionAdapterOfEngagementStats.insert(engagementStats);
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateLastAttemptTime(final int rowId, final long lastAttemptTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = EngagementStatsDaoImpl.this.__preparedStmtOfUpdateLastAttemptTime.acquire();
                // Index 1 is the new timestamp and index 2 selects the row; swapping them would
                // update the wrong row or none.
                statement.bindLong(1, lastAttemptTime);
                statement.bindLong(2, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfUpdateLastAttemptTime.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStats(final EngagementStats engagementStats, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    // handle returns the number of updated rows, which is ignored here. An object
                    // whose rowId matches no row updates nothing and raises no error.
                    EngagementStatsDaoImpl.this.__updateAdapterOfEngagementStats.handle(engagementStats);
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
