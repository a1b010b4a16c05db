/*
 * Room data-access contract for the ANRStats table, where stored ANR reports wait to be synced.
 * Every method is suspending and takes a Continuation. getDeviceUserGroups yields the distinct
 * device/user/first-attempt groups, and findNextRecord walks one group a row at a time when given
 * the last rowId seen. The update queries record each attempt's outcome: a failure count, a
 * lowered retryCount or a new last-attempt time. The delete queries prune rows by failure count,
 * retry count or session age.
 */
package app.exceptions;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface AnrStatsDao {

    @Insert
    Object insert(@org.jetbrains.annotations.NotNull AnrStats anrStats, @org.jetbrains.annotations.NotNull Continuation<? super Long> continuation);

    @Query("DELETE FROM ANRStats WHERE rowId in (:ids)")
    Object deleteByRowIds(@org.jetbrains.annotations.NotNull List<Integer> ids, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM ANRStats")
    Object countAll(@org.jetbrains.annotations.NotNull Continuation<? super Integer> continuation);

    /**
     * The GROUP BY has no aggregate, so it acts as DISTINCT and returns one row per (deviceRowId,
     * userRowId, firstAttemptTimestamp) triple.
     */
    @Query("SELECT deviceRowId, userRowId,firstAttemptTimestamp FROM ANRStats GROUP BY deviceRowId, userRowId,firstAttemptTimestamp")
    Object getDeviceUserGroups(@org.jetbrains.annotations.NotNull Continuation<? super List<DeviceUserGroup>> continuation);

    @Query("SELECT * FROM ANRStats WHERE rowId IN (:rowIds)")
    Object getByRowIds(@org.jetbrains.annotations.NotNull List<Integer> rowIds, @org.jetbrains.annotations.NotNull Continuation<? super List<AnrStats>> continuation);

    @Update
    Object updateAll(@org.jetbrains.annotations.NotNull List<AnrStats> list, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    /**
     * Returns one row of the group whose rowId exceeds fromRowId, or null when none is left. There
     * is no ORDER BY, so which of the higher rowIds comes back follows SQLite's scan order.
     */
    @Query("SELECT * FROM ANRStats WHERE  deviceRowId = :deviceRowId AND userRowId = :userRowId AND firstAttemptTimestamp =:firstAttemptTimestamp AND rowId > :fromRowId LIMIT 1")
    Object findNextRecord(
            int deviceRowId, int userRowId, int fromRowId, long firstAttemptTimestamp, @org.jetbrains.annotations.NotNull Continuation<? super AnrStats> continuation);

    @Query(
            "UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (:ids)")
    Object incrementSyncFailures(@org.jetbrains.annotations.NotNull List<Integer> list, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    /**
     * retryCount drops by one but is clamped at zero (2 becomes 1, 0 stays 0). Every listed row
     * gets the same lastAttemptTimestamp.
     */
    @Query(
            "UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =:lastAttemptTime  WHERE " +
            "rowId IN (:rowIds)")
    Object decrementRetryAndUpdateTime(@org.jetbrains.annotations.NotNull List<Integer> list, long lastAttemptTime, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE ANRStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    Object updateLastAttemptTime(@org.jetbrains.annotations.NotNull List<Integer> list, long lastAttemptTime, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    /**
     * A row is deleted once its failure count reaches the threshold; with threshold 3, a count of
     * 3 goes and a count of 2 stays.
     */
    @Query("DELETE FROM ANRStats WHERE syncFailedCounter >=:threshold")
    Object deleteFailedSyncs(int threshold, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    /**
     * The sessionStartTime != 0 test means rows with a zero start time are never pruned by age.
     */
    @Query("DELETE FROM ANRStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    Object deleteSessionsBefore(long timeInMillisBefore, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);

    /**
     * The cap of 5 is fixed in the SQL, unlike the threshold that deleteFailedSyncs takes as a
     * parameter.
     */
    @Query("DELETE FROM ANRStats WHERE retryCount >= 5")
    Object deleteExhaustedRetries(@org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);
}
