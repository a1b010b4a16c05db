package app.engagement;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import pf.d2_2;
import pf.e0_2;
import pf.k_2;
import pf.r0_2;

import pi0.l_2;
import pi0.m_2;

/**
 * Room DAO for EngagementStats rows; every method is a suspend call and takes its Continuation
 * last.
 */
@k_2
public interface EngagementStatsDao {

    @r0_2("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1")
    @m_2
    Object getLatestStats(@l_2 Continuation<? super EngagementStats> continuation);

    @r0_2("SELECT * FROM EngagementStats WHERE rowId = :rowId")
    @m_2
    Object getStatsByRowId(int rowId, @l_2 Continuation<? super EngagementStats> continuation);

    /**
     * Finds the nearest lower rowId, so it still works when rowIds have gaps left by deletes.
     */
    @r0_2("SELECT * FROM EngagementStats WHERE rowId < :rowId ORDER BY rowId DESC LIMIT 1")
    @m_2
    Object getPreviousStats(int rowId, @l_2 Continuation<? super EngagementStats> continuation);

    @r0_2("SELECT COUNT(*) FROM EngagementStats")
    @m_2
    Object countStats(@l_2 Continuation<? super Integer> continuation);

    @e0_2
    @m_2
    Object insertStats(@l_2 EngagementStats engagementStats, @l_2 Continuation<? super t2_2> continuation);

    @d2_2
    @m_2
    Object updateStats(@l_2 EngagementStats engagementStats, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("UPDATE EngagementStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId = :rowId")
    @m_2
    Object updateLastAttemptTime(int rowId, long lastAttemptTime, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM EngagementStats WHERE rowId = :rowId")
    @m_2
    Object deleteByRowId(int rowId, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = :rowId")
    @m_2
    Object incrementSyncFailedCounter(int rowId, @l_2 Continuation<? super t2_2> continuation);

    /**
     * Counts retries down but never below zero; for example 0 stays 0 and 3 becomes 2, and the
     * attempt time is updated in the same statement.
     */
    @r0_2("UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = :lastAttemptTime WHERE rowId = :rowId")
    @m_2
    Object decrementRetryCount(int rowId, long lastAttemptTime, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM EngagementStats WHERE syncFailedCounter >= :threshold")
    @m_2
    Object deleteFailedSyncs(int threshold, @l_2 Continuation<? super t2_2> continuation);

    /**
     * Rows whose sessionStartTime is 0 are always kept, so an unset start time never counts as
     * stale.
     */
    @r0_2("DELETE FROM EngagementStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    @m_2
    Object deleteStaleSessions(long timeInMillisBefore, @l_2 Continuation<? super t2_2> continuation);

    /**
     * The limit of 5 is fixed in the SQL, unlike the threshold that deleteFailedSyncs takes as a
     * parameter.
     */
    @r0_2("DELETE FROM EngagementStats WHERE retryCount >= 5")
    @m_2
    Object deleteExhaustedRetries(@l_2 Continuation<? super t2_2> continuation);
}
