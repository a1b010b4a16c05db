/*
 * Declares Room access to the NonFatalStats table. Most methods take a Continuation and return
 * Object, so Kotlin callers use them as suspending calls. decrementRetryCount and getStatsByRowIds
 * block instead. Rows are addressed by rowId and grouped by device row, user row and first attempt
 * timestamp. getDistinctGroupKeys lists those groups, and getNextStat steps through the rows of
 * one group. Two counters age rows out: syncFailedCounter rises through incrementSyncFailedCounter
 * and is purged by deleteOverSyncFailureThreshold, while retryCount is purged at 5 or more by
 * deleteExhausted.
 */
package app.exceptions;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.Update;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

@Dao
public interface NonFatalStatDao {

    /**
     * Returns one row of the group whose rowId is above fromRowId, or null when none remains.
     * Passing a returned rowId back as fromRowId skips that row and every lower one.
     */
    @Query("SELECT * FROM NonFatalStats WHERE deviceRowId = :deviceRowId AND userRowId = :userRowId AND firstAttemptTimestamp =:firstAttemptTimestamp AND rowId > :fromRowId LIMIT 1")
    Object getNextStat(int deviceRowId, int userRowId, int fromRowId, long firstAttemptTimestamp, @NotNull Continuation<? super NonFatalStats> continuation);

    @Query("UPDATE NonFatalStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    Object updateLastAttemptTime(@NotNull List<Integer> rowIds, long lastAttemptTime, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (:ids)")
    Object incrementSyncFailedCounter(@NotNull List<Integer> ids, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM NonFatalStats WHERE syncFailedCounter > :threshold")
    Object deleteOverSyncFailureThreshold(int threshold, @NotNull Continuation<? super Unit> continuation);

    /**
     * Rows whose sessionStartTime is 0 are excluded, so this cutoff never removes them.
     */
    @Query("DELETE FROM NonFatalStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    Object deleteSessionsBefore(long timeInMillisBefore, @NotNull Continuation<? super Unit> continuation);

    /**
     * The limit of 5 is fixed in the SQL. A row at retryCount 4 survives and one at 5 is deleted.
     */
    @Query("DELETE FROM NonFatalStats WHERE retryCount >= 5")
    Object deleteExhausted(@NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM NonFatalStats WHERE rowId in (:rowIds)")
    Object deleteByRowIds(@NotNull List<Integer> rowIds, @NotNull Continuation<? super Unit> continuation);

    @Insert
    Object insertStat(@NotNull NonFatalStats stat, @NotNull Continuation<? super Unit> continuation);

    @Update
    Object updateStats(@NotNull List<NonFatalStats> stats, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT rowId FROM NonFatalStats WHERE sessionId = :sessionId ORDER BY rowId ASC")
    Object getRowIdsBySession(long sessionId, @NotNull Continuation<? super List<Integer>> continuation);

    /**
     * Takes no Continuation, so it runs on the caller's thread. The CASE stops retryCount from
     * dropping below zero.
     */
    @Query("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =:lastAttemptTime  WHERE rowId IN (:rowIds)")
    void decrementRetryCount(@NotNull List<Integer> rowIds, long lastAttemptTime);

    @Query("SELECT * FROM NonFatalStats WHERE rowId IN (:rowIds)")
    List<NonFatalStats> getStatsByRowIds(@NotNull ArrayList<Integer> rowIds);

    /**
     * Yields one CrashGroup per distinct triple, however many rows share it.
     */
    @Query("SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp")
    Object getDistinctGroupKeys(@NotNull Continuation<? super List<CrashGroup>> continuation);

    /**
     * Runs the same delete as deleteByRowIds.
     */
    @Query("DELETE FROM NonFatalStats WHERE rowId IN (:ids)")
    Object deleteRowIds(@NotNull List<Integer> ids, @NotNull Continuation<? super Unit> continuation);
}
