package app.meeting4;

import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Transaction body that sets the video restriction of a conference's members but the excluded ones.
 */
public final class ListActionCallback implements Function1 {
    public final MeetingRepository $repository;
    public final boolean $videoRestricted;
    public final String $conferenceId;
    public final List $excludedUserIds;

    public ListActionCallback(MeetingRepository repository, boolean videoRestricted, String conferenceId, List excludedUserIds) {
        this.$repository = repository;
        this.$videoRestricted = videoRestricted;
        this.$conferenceId = conferenceId;
        this.$excludedUserIds = excludedUserIds;
    }

    @Override
    public final Object invoke(Object scope) {
        // The captured videoRestricted field is passed through to setVideoRestrictedExcept.
        return SendSignalingCoroutine.setVideoRestrictedInTransaction(this.$repository, this.$videoRestricted, this.$conferenceId, this.$excludedUserIds, (TransactionWithoutReturn) scope);
    }
}
