package app.meeting4;

import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Transaction body that stores signaling candidates for one call sign.
 */
public final class ListActionCallback implements Function1 {
    public final MeetingRepository $repository;
    public final boolean $activeStatus;
    public final String $callSign;
    public final List $transaction;

    public ListActionCallback(MeetingRepository repository, boolean activeStatus, String callSign, List transaction) {
        this.$repository = repository;
        this.$activeStatus = activeStatus;
        this.$callSign = callSign;
        this.$transaction = transaction;
    }

    @Override
    public final Object invoke(Object scope) {
        // The captured activeStatus field is passed through to the stored candidates.
        return SendSignalingCoroutine.sendCandidates(this.$repository, this.$activeStatus, this.$callSign, this.$transaction, (TransactionWithoutReturn) scope);
    }
}
