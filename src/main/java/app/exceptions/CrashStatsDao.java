/*
 * Declares the CrashStats queries used for syncing and cleanup. They group rows by device, user
 * and first-attempt time, and walk each group one row at a time. They stamp attempts and failures
 * on lists of rowIds, and delete rows by failure count, retry count or session age. The id-list
 * methods match on rowId alone, so they change no rows outside the list they are given.
 */
package app.exceptions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO for {@link CrashStats} rows, the crash counterpart of NonFatalStatDao; every method is a
 * suspend call and takes its Continuation last.
 */
@Dao
public interface CrashStatsDao {

    @Insert
    Object insert(@NotNull CrashStats crashStats, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) FROM CrashStats")
    Object countAll(@NotNull Continuation<? super Integer> continuation);

    @Query("SELECT * FROM CrashStats WHERE rowId IN (:rowIds)")
    Object findByRowIds(@NotNull List<Integer> rowIds, @NotNull Continuation<? super List<CrashStats>> continuation);

    /**
     * Walks a group one row at a time: pass the last rowId seen as fromRowId to get the next row.
     */
    @Query("SELECT * FROM CrashStats WHERE deviceRowId = :deviceRowId AND userRowId = :userRowId AND firstAttemptTimestamp = :firstAttemptTimestamp AND rowId > :fromRowId LIMIT 1")
    Object findFirstPending(int deviceRowId, int userRowId, int fromRowId, long firstAttemptTimestamp, @NotNull Continuation<? super CrashStats> continuation);

    /**
     * Returns one CrashGroup for each distinct (deviceRowId, userRowId, firstAttemptTimestamp).
     * The three selected columns map to the CrashGroup constructor in the order they are selected.
     */
    @Query("SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM CrashStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp")
    Object findDeviceGroups(@NotNull Continuation<? super List<CrashGroup>> continuation);

    @Update
    Object updateAll(@NotNull List<CrashStats> crashList, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE CrashStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    Object updateLastAttemptTime(@NotNull List<Integer> rowIds, long lastAttemptTime, @NotNull Continuation<? super Unit> continuation);

    /**
     * Lowers retryCount by one but never below zero, and stamps lastAttemptTimestamp in the same
     * statement; for example, 3 becomes 2 and 0 stays 0.
     */
    @Query("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    Object decrementRetryCount(@NotNull List<Integer> rowIds, long lastAttemptTime, @NotNull Continuation<? super Unit> continuation);

    /**
     * Removes rows whose syncFailedCounter, which incrementSyncFailed raises, has reached the
     * threshold; a threshold of 3 deletes rows with counters of 3 and up.
     */
    @Query("DELETE FROM CrashStats WHERE syncFailedCounter >= :threshold")
    Object deleteSyncFailedAtLeast(int threshold, @NotNull Continuation<? super Unit> continuation);

    /**
     * Rows with a sessionStartTime of 0 are excluded, so this age-based delete never removes them.
     */
    @Query("DELETE FROM CrashStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    Object deleteSessionsStartedBefore(long timeInMillisBefore, @NotNull Continuation<? super Unit> continuation);

    /**
     * The limit of 5 is written into the query, unlike the threshold passed to
     * deleteSyncFailedAtLeast.
     */
    @Query("DELETE FROM CrashStats WHERE retryCount >= 5")
    Object deleteExhausted(@NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM CrashStats WHERE rowId IN (:rowIds)")
    Object deleteByRowIds(@NotNull List<Integer> rowIds, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (:rowIds)")
    Object incrementSyncFailed(@NotNull List<Integer> rowIds, @NotNull Continuation<? super Unit> continuation);
}
