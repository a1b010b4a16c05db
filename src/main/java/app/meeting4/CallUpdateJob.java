/*
 * Coroutine body that writes one meeting member's data for a conference inside a conferenceDao
 * transaction. invoke copies the captured repository, conference id and member into a fresh job
 * through create and runs it with Unit as the starting result. invokeSuspend then runs the
 * transaction without suspending and returns Unit. updateCall$lambda$0 is a static helper that
 * widens the member's fields into the column values that insertOrReplaceMember takes.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.meeting3.RtcpMeetingsMember;

public final class CallUpdateJob extends SuspendLambda implements Function2 {
    public final MeetingRepository repository;
    public final String conferenceId;
    public final RtcpMeetingsMember member;

    public CallUpdateJob(MeetingRepository meetingRepository, String str, RtcpMeetingsMember rtcpMeetingsMember, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = str;
        this.member = rtcpMeetingsMember;
    }

    /**
     * The int values i and i2 are widened to long. The nullable Integers num, num2 and the
     * member's position become Long or stay null, so num = 3 gives 3L. The clock is read once per
     * call for the timestamp argument.
     */
    public static final Unit updateCall$lambda$0(MeetingRepository meetingRepository, String str, RtcpMeetingsMember rtcpMeetingsMember, int i, int i2, Integer num, Long l, Long l2, Integer num2, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.insertOrReplaceMember(str, rtcpMeetingsMember.memberId, rtcpMeetingsMember.userId, rtcpMeetingsMember.role, rtcpMeetingsMember.memberType, rtcpMeetingsMember.deviceType, rtcpMeetingsMember.audioEnabled, rtcpMeetingsMember.videoEnabled, rtcpMeetingsMember.screenEnabled, rtcpMeetingsMember.handRaised, rtcpMeetingsMember.pinned, ((Number) meetingRepository.clock.invoke()).longValue(), (long) i, (long) i2, rtcpMeetingsMember.displayName, rtcpMeetingsMember.avatarUrl, num != null ? Long.valueOf((long) num.intValue()) : null, l, l2, num2 != null ? Long.valueOf((long) num2.intValue()) : null, rtcpMeetingsMember.shareSourceType, rtcpMeetingsMember.sessionId, rtcpMeetingsMember.position != null ? Long.valueOf((long) rtcpMeetingsMember.position.intValue()) : null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, so each call yields an independent job over the same
        // repository, id and member.
        return new CallUpdateJob(this.repository, this.conferenceId, this.member, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the job was resumed with a failure, so the write runs only on
        // a successful start.
        ResultKt.throwOnFailure(obj);
        // The transaction body is a ParticipantPageLoader built from the captured values together
        // with 0, 9999 and four null arguments.
        this.repository.conferenceDao.transaction(false, new ParticipantPageLoader(this.repository, this.conferenceId, this.member, 0, 9999, null, null, null, null));
        return Unit.INSTANCE;
    }
}
