/*
 * Declares the Room queries on the EngagementStats table as suspending calls. They read the newest
 * row, one row by key or the nearest row below a key, and count rows. They also insert and update
 * whole rows, and make narrow updates and deletes on the retry counter, the failure counter and
 * the timestamps.
 */
package app.engagement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface EngagementStatsDao {

    @Query("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1")
    Object getLatestStats(@NotNull Continuation<? super EngagementStats> continuation);

    @Query("SELECT * FROM EngagementStats WHERE rowId = :rowId")
    Object getStatsByRowId(int rowId, @NotNull Continuation<? super EngagementStats> continuation);

    /**
     * Returns the row with the largest rowId strictly below the argument, or nothing when there is
     * none.
     */
    @Query("SELECT * FROM EngagementStats WHERE rowId < :rowId ORDER BY rowId DESC LIMIT 1")
    Object getPreviousStats(int rowId, @NotNull Continuation<? super EngagementStats> continuation);

    @Query("SELECT COUNT(*) FROM EngagementStats")
    Object countStats(@NotNull Continuation<? super Integer> continuation);

    @Insert
    Object insertStats(@NotNull EngagementStats engagementStats, @NotNull Continuation<? super Unit> continuation);

    @Update
    Object updateStats(@NotNull EngagementStats engagementStats, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE EngagementStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId = :rowId")
    Object updateLastAttemptTime(int rowId, long lastAttemptTime, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM EngagementStats WHERE rowId = :rowId")
    Object deleteByRowId(int rowId, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = :rowId")
    Object incrementSyncFailedCounter(int rowId, @NotNull Continuation<? super Unit> continuation);

    /**
     * retryCount never drops below zero: 3 becomes 2 and 0 stays 0. The timestamp is written in
     * both cases.
     */
    @Query("UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = :lastAttemptTime WHERE rowId = :rowId")
    Object decrementRetryCount(int rowId, long lastAttemptTime, @NotNull Continuation<? super Unit> continuation);

    /**
     * The threshold is inclusive: with 3, rows whose counter is 3 or 4 are deleted and a row at 2
     * stays.
     */
    @Query("DELETE FROM EngagementStats WHERE syncFailedCounter >= :threshold")
    Object deleteFailedSyncs(int threshold, @NotNull Continuation<? super Unit> continuation);

    /**
     * Rows whose sessionStartTime is 0 are never removed by this cutoff, however large the cutoff
     * is.
     */
    @Query("DELETE FROM EngagementStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    Object deleteStaleSessions(long timeInMillisBefore, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM EngagementStats WHERE retryCount >= 5")
    Object deleteExhaustedRetries(@NotNull Continuation<? super Unit> continuation);
}
