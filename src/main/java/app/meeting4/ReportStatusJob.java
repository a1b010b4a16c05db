/*
 * Suspend lambda that writes a meeting status update through conferenceDao inside one database
 * transaction. The captured count, reason, tag and detail are copied into final locals and handed
 * to the static reportStatus body. That body passes them to updateMeetingStatus with the count
 * widened to Long.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;
import app.meeting.status.MeetingStatus;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository presenter;
    /**
     * Optional count; a null count is passed on as a null Long, not as zero.
     */
    public final Integer count;
    public final MeetingStatus reason;
    public final String tag;
    public final String detail;

    public ReportStatusJob(MeetingRepository presenter, Integer count, MeetingStatus reason, String tag, String detail, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.count = count;
        this.reason = reason;
        this.tag = tag;
        this.detail = detail;
    }

    /**
     * The scope is not read. For example, count 5 becomes 5L, while a null count reaches
     * updateMeetingStatus as null.
     */
    public static final Unit reportStatus(MeetingRepository presenter, Integer count, MeetingStatus reason, String tag, String detail, TransactionWithoutReturn scope) {
        presenter.conferenceDao.updateMeetingStatus(count != null ? Long.valueOf(count.intValue()) : null, reason, tag, detail);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportStatusJob(this.presenter, this.count, this.reason, this.tag, this.detail, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, which create ignores, then runs a copy with
        // the same captured values.
        return ((ReportStatusJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        final MeetingRepository meetingRepository = this.presenter;
        MeetingsMemberQueries conferenceDao = meetingRepository.conferenceDao;
        final Integer num = this.count;
        final MeetingStatus meetingStatus = this.reason;
        final String tagText = this.tag;
        final String detailText = this.detail;
        // With noEnclosing set to false, SQLDelight lets this join a transaction that is already
        // open instead of throwing.
        conferenceDao.transaction(false,
                (Function1<TransactionWithoutReturn, Unit>) scope -> reportStatus(meetingRepository, num, meetingStatus, tagText, detailText, scope));
        return Unit.INSTANCE;
    }
}
