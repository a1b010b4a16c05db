package app.exceptions;

import ge0.t2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import pf.d2_2;
import pf.e0_2;
import pf.k_2;
import pf.r0_2;

import pi0.l_2;
import pi0.m_2;

@k_2
public interface NonFatalStatDao {

    /**
     * Walks a group one row at a time: pass the last rowId seen as fromRowId to get the next row
     * whose rowId is greater. There is no ORDER BY, so "next" follows SQLite's scan order, not a
     * guaranteed ascending rowId; null comes back when the group has no more rows.
     */
    @r0_2("SELECT * FROM NonFatalStats WHERE deviceRowId = :deviceRowId AND userRowId = :userRowId AND firstAttemptTimestamp =:firstAttemptTimestamp AND rowId > :fromRowId LIMIT 1")
    @m_2
    Object getNextStat(int deviceRowId, int userRowId, int fromRowId, long firstAttemptTimestamp, @l_2 Continuation<? super NonFatalStats> continuation);

    @r0_2("UPDATE NonFatalStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    @m_2
    Object updateLastAttemptTime(@l_2 List<Integer> rowIds, long lastAttemptTime, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (:ids)")
    @m_2
    Object incrementSyncFailedCounter(@l_2 List<Integer> ids, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM NonFatalStats WHERE syncFailedCounter > :threshold")
    @m_2
    Object deleteOverSyncFailureThreshold(int threshold, @l_2 Continuation<? super t2_2> continuation);

    /**
     * A sessionStartTime of 0 is excluded, so rows without a session start time survive this
     * age-based purge whatever cutoff is passed.
     */
    @r0_2("DELETE FROM NonFatalStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    @m_2
    Object deleteSessionsBefore(long timeInMillisBefore, @l_2 Continuation<? super t2_2> continuation);

    /**
     * The limit of 5 is fixed in the SQL, not passed in; changing it means editing both this query
     * and the prepared statement in the implementation.
     */
    @r0_2("DELETE FROM NonFatalStats WHERE retryCount >= 5")
    @m_2
    Object deleteExhausted(@l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM NonFatalStats WHERE rowId in (:rowIds)")
    @m_2
    Object deleteByRowIds(@l_2 List<Integer> rowIds, @l_2 Continuation<? super t2_2> continuation);

    @e0_2
    @m_2
    Object insertStat(@l_2 NonFatalStats stat, @l_2 Continuation<? super t2_2> continuation);

    @d2_2
    @m_2
    Object updateStats(@l_2 List<NonFatalStats> stats, @l_2 Continuation<? super t2_2> continuation);

    @r0_2("SELECT rowId FROM NonFatalStats WHERE sessionId = :sessionId ORDER BY rowId ASC")
    @m_2
    Object getRowIdsBySession(long sessionId, @l_2 Continuation<? super List<Integer>> continuation);

    /**
     * Runs synchronously on the calling thread, unlike the suspending methods here. The CASE keeps
     * retryCount from going below 0, so repeated calls on a row at 0 leave it at 0.
     */
    @r0_2("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =:lastAttemptTime  WHERE rowId IN (:rowIds)")
    void decrementRetryCount(@l_2 List<Integer> rowIds, long lastAttemptTime);

    @r0_2("SELECT * FROM NonFatalStats WHERE rowId IN (:rowIds)")
    @m_2
    List<NonFatalStats> getStatsByRowIds(@l_2 ArrayList<Integer> rowIds);

    /**
     * One entry per distinct (deviceRowId, userRowId, firstAttemptTimestamp) triple; these are the
     * keys getNextStat filters on.
     */
    @r0_2("SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp")
    @m_2
    Object getDistinctGroupKeys(@l_2 Continuation<? super List<CrashGroup>> continuation);

    @r0_2("DELETE FROM NonFatalStats WHERE rowId IN (:ids)")
    @m_2
    Object deleteRowIds(@l_2 List<Integer> ids, @l_2 Continuation<? super t2_2> continuation);
}
