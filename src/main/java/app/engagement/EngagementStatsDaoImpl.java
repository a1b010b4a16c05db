package app.engagement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import ge0.t2_2;

import gg.j_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import pf.r1_2;
import pf.t_2;
import pf.u_2;
import pf.w1_2;

import tf.a_2;
import tf.b_2;

/**
 * Room-style implementation of EngagementStatsDao; the shared statements are built once in the
 * constructor and reused for every call.
 */
public final class EngagementStatsDaoImpl implements EngagementStatsDao {

    public final RoomDatabase __db;
    public final u_2<EngagementStats> __insertionAdapterOfEngagementStats;
    public final w1_2 __preparedStmtOfDecrementRetryCount;
    public final w1_2 __preparedStmtOfDeleteByRowId;
    public final w1_2 __preparedStmtOfDeleteExhaustedRetries;
    public final w1_2 __preparedStmtOfDeleteFailedSyncs;
    public final w1_2 __preparedStmtOfDeleteStaleSessions;
    public final w1_2 __preparedStmtOfIncrementSyncFailedCounter;
    public final w1_2 __preparedStmtOfUpdateLastAttemptTime;
    public final t_2<EngagementStats> __updateAdapterOfEngagementStats;

    public EngagementStatsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEngagementStats = new u_2<EngagementStats>(roomDatabase) {

            @Override
            public String e() {
                // nullif(?, 0) binds rowId 0 as NULL, so an unsaved object gets an auto-assigned
                // rowId; INSERT OR ABORT fails the insert on a conflict.
                return "INSERT OR ABORT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void i(j_2 sqliteStatement, EngagementStats engagementStats) {
                // Bind indexes must follow the column order in the SQL above: 1 deviceRowId
                // through 9 lastAttemptTimestamp.
                sqliteStatement.C(1, engagementStats.deviceRowId);
                sqliteStatement.C(2, engagementStats.userRowId);
                sqliteStatement.C(3, engagementStats.rowId);
                // Field names differ from column names: lastSyncTime is stored in
                // sessionStartTime, errorMessage in statsJson, failureCount in syncFailedCounter,
                // syncAttempts in retryCount, firstSeenTime in firstAttemptTimestamp and
                // lastUpdateTime in lastAttemptTimestamp.
                sqliteStatement.C(4, engagementStats.lastSyncTime);
                String latency = engagementStats.errorMessage;
                // A null string has to be bound as SQL NULL rather than passed to the string bind.
                if (latency == null) {
                    sqliteStatement.H(5);
                } else {
                    sqliteStatement.A(5, latency);
                }
                sqliteStatement.C(6, engagementStats.failureCount);
                sqliteStatement.C(7, engagementStats.syncAttempts);
                sqliteStatement.C(8, engagementStats.firstSeenTime);
                sqliteStatement.C(9, engagementStats.lastUpdateTime);
            }
        };
        this.__updateAdapterOfEngagementStats = new t_2<EngagementStats>(roomDatabase) {

            @Override
            public String e() {
                // rowId appears both in SET and in WHERE, so the row is matched by its current
                // rowId and that value is written back unchanged.
                return "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            }

            @Override
            public void i(j_2 sqliteStatement, EngagementStats engagementStats) {
                sqliteStatement.C(1, engagementStats.deviceRowId);
                sqliteStatement.C(2, engagementStats.userRowId);
                sqliteStatement.C(3, engagementStats.rowId);
                sqliteStatement.C(4, engagementStats.lastSyncTime);
                String latency = engagementStats.errorMessage;
                if (latency == null) {
                    sqliteStatement.H(5);
                } else {
                    sqliteStatement.A(5, latency);
                }
                sqliteStatement.C(6, engagementStats.failureCount);
                sqliteStatement.C(7, engagementStats.syncAttempts);
                sqliteStatement.C(8, engagementStats.firstSeenTime);
                sqliteStatement.C(9, engagementStats.lastUpdateTime);
                // Parameter 10 is the WHERE rowId; it must stay in step with parameter 3.
                sqliteStatement.C(10, engagementStats.rowId);
            }
        };
        this.__preparedStmtOfUpdateLastAttemptTime = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfDeleteByRowId = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "DELETE FROM EngagementStats WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfDeleteFailedSyncs = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
            }
        };
        this.__preparedStmtOfDeleteStaleSessions = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            }
        };
        this.__preparedStmtOfDeleteExhaustedRetries = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "DELETE FROM EngagementStats WHERE retryCount >= 5";
            }
        };
        this.__preparedStmtOfDecrementRetryCount = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
            }
        };
        this.__preparedStmtOfIncrementSyncFailedCounter = new w1_2(roomDatabase) {
            @Override
            public String e() {
                return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object countStats(Continuation<? super Integer> continuation) {
        // The second argument is the number of bind parameters, which is 0 for this query.
        final r1_2 acquire = r1_2.a("SELECT COUNT(*) FROM EngagementStats", 0);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer valueOf = null;
                Cursor query = b_2.f(EngagementStatsDaoImpl.this.__db, acquire, false, null);
                try {
                    // Returns null when there is no row or the value is NULL, so callers must
                    // handle a null Integer even though COUNT(*) normally yields a row.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        valueOf = Integer.valueOf(query.getInt(0));
                    }
                    return valueOf;
                } finally {
                    // Closes the cursor and then releases the query object, even when reading
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByRowId(final int rowId, Continuation<? super t2_2> continuation) {
        // The true flag marks this as a write running in a transaction; reads pass false and a
        // CancellationSignal instead.
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                // The shared statement is acquired and its arguments bound before the transaction
                // starts; it is handed back in finally so the next call can reuse it.
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteByRowId.b();
                acquire.C(1, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    // Without this call, endTransaction rolls back the delete.
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    // Releases the statement after the transaction ends, on both the success and
                    // the failure path.
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteByRowId.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExhaustedRetries(Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteExhaustedRetries.b();
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteExhaustedRetries.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFailedSyncs(final int threshold, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteFailedSyncs.b();
                acquire.C(1, threshold);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteFailedSyncs.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteStaleSessions(final long timeInMillisBefore, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfDeleteStaleSessions.b();
                acquire.C(1, timeInMillisBefore);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDeleteStaleSessions.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object decrementRetryCount(final int rowId, final long lastAttemptTime, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfDecrementRetryCount.b();
                // Bind order follows the SQL: the timestamp is ? 1 and the rowId is ? 2.
                acquire.C(1, lastAttemptTime);
                acquire.C(2, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfDecrementRetryCount.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestStats(Continuation<? super EngagementStats> continuation) {
        // Reads the row with the highest rowId, or null when the table is empty.
        final r1_2 acquire = r1_2.a("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1", 0);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                Cursor query = b_2.f(EngagementStatsDaoImpl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name, so SELECT * still works if the column
                    // order changes; a missing column throws.
                    int columnIndexOrThrow = a_2.e(query, "deviceRowId");
                    int columnIndexOrThrow2 = a_2.e(query, "userRowId");
                    int columnIndexOrThrow3 = a_2.e(query, "rowId");
                    int columnIndexOrThrow4 = a_2.e(query, "sessionStartTime");
                    int columnIndexOrThrow5 = a_2.e(query, "statsJson");
                    int columnIndexOrThrow6 = a_2.e(query, "syncFailedCounter");
                    int columnIndexOrThrow7 = a_2.e(query, "retryCount");
                    int columnIndexOrThrow8 = a_2.e(query, "firstAttemptTimestamp");
                    int columnIndexOrThrow9 = a_2.e(query, "lastAttemptTimestamp");
                    if (query.moveToFirst()) {
                        // deviceRowId and userRowId go through the constructor, and the other
                        // fields are set directly afterwards.
                        EngagementStats engagementStats2 = new EngagementStats(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
                        engagementStats2.rowId = query.getInt(columnIndexOrThrow3);
                        engagementStats2.lastSyncTime = query.getLong(columnIndexOrThrow4);
                        // statsJson may be NULL, in which case the error message is set to null.
                        engagementStats2.setErrorMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        engagementStats2.failureCount = query.getInt(columnIndexOrThrow6);
                        engagementStats2.syncAttempts = query.getInt(columnIndexOrThrow7);
                        engagementStats2.firstSeenTime = query.getLong(columnIndexOrThrow8);
                        engagementStats2.lastUpdateTime = query.getLong(columnIndexOrThrow9);
                        engagementStats = engagementStats2;
                    }
                    return engagementStats;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPreviousStats(final int rowId, Continuation<? super EngagementStats> continuation) {
        // The rowId is bound here, on the calling thread, before the query runs on the database
        // executor.
        final r1_2 acquire = r1_2.a("SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1", 1);
        acquire.C(1, rowId);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                Cursor query = b_2.f(EngagementStatsDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = a_2.e(query, "deviceRowId");
                    int columnIndexOrThrow2 = a_2.e(query, "userRowId");
                    int columnIndexOrThrow3 = a_2.e(query, "rowId");
                    int columnIndexOrThrow4 = a_2.e(query, "sessionStartTime");
                    int columnIndexOrThrow5 = a_2.e(query, "statsJson");
                    int columnIndexOrThrow6 = a_2.e(query, "syncFailedCounter");
                    int columnIndexOrThrow7 = a_2.e(query, "retryCount");
                    int columnIndexOrThrow8 = a_2.e(query, "firstAttemptTimestamp");
                    int columnIndexOrThrow9 = a_2.e(query, "lastAttemptTimestamp");
                    // Returns null when no row has a smaller rowId, for example for the first row.
                    if (query.moveToFirst()) {
                        EngagementStats engagementStats2 = new EngagementStats(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
                        engagementStats2.rowId = query.getInt(columnIndexOrThrow3);
                        engagementStats2.lastSyncTime = query.getLong(columnIndexOrThrow4);
                        engagementStats2.setErrorMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        engagementStats2.failureCount = query.getInt(columnIndexOrThrow6);
                        engagementStats2.syncAttempts = query.getInt(columnIndexOrThrow7);
                        engagementStats2.firstSeenTime = query.getLong(columnIndexOrThrow8);
                        engagementStats2.lastUpdateTime = query.getLong(columnIndexOrThrow9);
                        engagementStats = engagementStats2;
                    }
                    return engagementStats;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getStatsByRowId(final int rowId, Continuation<? super EngagementStats> continuation) {
        final r1_2 acquire = r1_2.a("SELECT * FROM EngagementStats WHERE rowId = ?", 1);
        acquire.C(1, rowId);
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new Callable<EngagementStats>() {
            @Override
            public EngagementStats call() throws Exception {
                EngagementStats engagementStats = null;
                Cursor query = b_2.f(EngagementStatsDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = a_2.e(query, "deviceRowId");
                    int columnIndexOrThrow2 = a_2.e(query, "userRowId");
                    int columnIndexOrThrow3 = a_2.e(query, "rowId");
                    int columnIndexOrThrow4 = a_2.e(query, "sessionStartTime");
                    int columnIndexOrThrow5 = a_2.e(query, "statsJson");
                    int columnIndexOrThrow6 = a_2.e(query, "syncFailedCounter");
                    int columnIndexOrThrow7 = a_2.e(query, "retryCount");
                    int columnIndexOrThrow8 = a_2.e(query, "firstAttemptTimestamp");
                    int columnIndexOrThrow9 = a_2.e(query, "lastAttemptTimestamp");
                    // Returns null when no row matches; rowId is unique, so at most one row is
                    // read.
                    if (query.moveToFirst()) {
                        EngagementStats engagementStats2 = new EngagementStats(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
                        engagementStats2.rowId = query.getInt(columnIndexOrThrow3);
                        engagementStats2.lastSyncTime = query.getLong(columnIndexOrThrow4);
                        engagementStats2.setErrorMessage(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        engagementStats2.failureCount = query.getInt(columnIndexOrThrow6);
                        engagementStats2.syncAttempts = query.getInt(columnIndexOrThrow7);
                        engagementStats2.firstSeenTime = query.getLong(columnIndexOrThrow8);
                        engagementStats2.lastUpdateTime = query.getLong(columnIndexOrThrow9);
                        engagementStats = engagementStats2;
                    }
                    return engagementStats;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object incrementSyncFailedCounter(final int rowId, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfIncrementSyncFailedCounter.b();
                acquire.C(1, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfIncrementSyncFailedCounter.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertStats(final EngagementStats engagementStats, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                // The insert runs in its own transaction; a conflict throws and the insert rolls
                // back.
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    EngagementStatsDaoImpl.this.__insertionAdapterOfEngagementStats.k(engagementStats);
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateLastAttemptTime(final int rowId, final long lastAttemptTime, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                j_2 acquire = EngagementStatsDaoImpl.this.__preparedStmtOfUpdateLastAttemptTime.b();
                acquire.C(1, lastAttemptTime);
                acquire.C(2, rowId);
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.r0();
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                    EngagementStatsDaoImpl.this.__preparedStmtOfUpdateLastAttemptTime.h(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStats(final EngagementStats engagementStats, Continuation<? super t2_2> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new Callable<t2_2>() {
            @Override
            public t2_2 call() throws Exception {
                EngagementStatsDaoImpl.this.__db.beginTransaction();
                try {
                    // Updating a row that does not exist changes nothing and does not throw.
                    EngagementStatsDaoImpl.this.__updateAdapterOfEngagementStats.j(engagementStats);
                    EngagementStatsDaoImpl.this.__db.setTransactionSuccessful();
                    return t2_2.a;
                } finally {
                    EngagementStatsDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
