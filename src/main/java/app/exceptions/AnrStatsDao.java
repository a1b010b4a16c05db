package app.exceptions;

import ge0.t2_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import pf.d2_2;
import pf.e0_2;
import pf.k_2;
import pf.r0_2;

@k_2
public interface AnrStatsDao {

    @e0_2
    @pi0.m_2
    Object insert(@pi0.l_2 AnrStats anrStats, @pi0.l_2 Continuation<? super Long> continuation);

    @r0_2("DELETE FROM ANRStats WHERE rowId in (:ids)")
    @pi0.m_2
    Object deleteByRowIds(@pi0.l_2 List<Integer> ids, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("SELECT COUNT(*) FROM ANRStats")
    @pi0.m_2
    Object countAll(@pi0.l_2 Continuation<? super Integer> continuation);

    @r0_2("SELECT deviceRowId, userRowId,firstAttemptTimestamp FROM ANRStats GROUP BY deviceRowId, userRowId,firstAttemptTimestamp")
    @pi0.m_2
    Object getDeviceUserGroups(@pi0.l_2 Continuation<? super List<DeviceUserGroup>> continuation);

    @r0_2("SELECT * FROM ANRStats WHERE rowId IN (:rowIds)")
    @pi0.m_2
    Object getByRowIds(@pi0.l_2 List<Integer> rowIds, @pi0.l_2 Continuation<? super List<AnrStats>> continuation);

    @d2_2
    @pi0.m_2
    Object updateAll(@pi0.l_2 List<AnrStats> list, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("SELECT * FROM ANRStats WHERE  deviceRowId = :deviceRowId AND userRowId = :userRowId AND firstAttemptTimestamp =:firstAttemptTimestamp AND rowId > :fromRowId LIMIT 1")
    @pi0.m_2
    Object findNextRecord(
            int deviceRowId, int userRowId, int fromRowId, long firstAttemptTimestamp, @pi0.l_2 Continuation<? super AnrStats> continuation);

    @r0_2(
            "UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (:ids)")
    @pi0.m_2
    Object incrementSyncFailures(@pi0.l_2 List<Integer> list, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2(
            "UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =:lastAttemptTime  WHERE " +
            "rowId IN (:rowIds)")
    @pi0.m_2
    Object decrementRetryAndUpdateTime(@pi0.l_2 List<Integer> list, long lastAttemptTime, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("UPDATE ANRStats SET lastAttemptTimestamp = :lastAttemptTime WHERE rowId IN (:rowIds)")
    @pi0.m_2
    Object updateLastAttemptTime(@pi0.l_2 List<Integer> list, long lastAttemptTime, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM ANRStats WHERE syncFailedCounter >=:threshold")
    @pi0.m_2
    Object deleteFailedSyncs(int threshold, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM ANRStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    @pi0.m_2
    Object deleteSessionsBefore(long timeInMillisBefore, @pi0.l_2 Continuation<? super t2_2> continuation);

    @r0_2("DELETE FROM ANRStats WHERE retryCount >= 5")
    @pi0.m_2
    Object deleteExhaustedRetries(@pi0.l_2 Continuation<? super t2_2> continuation);
}
