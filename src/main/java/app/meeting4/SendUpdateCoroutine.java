/*
 * Runs as a suspend lambda. create copies the repository, audio flag, meeting id and participant
 * id into a new instance bound to the continuation, and invoke starts it with Unit. invokeSuspend
 * writes the flag inside one conferenceDao transaction through setAudioInTransaction. There is no
 * suspension point, so the coroutine returns Unit in one step.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final boolean audioEnabled;
    public final String meetingId;
    public final String participantId;

    public SendUpdateCoroutine(MeetingRepository meetingRepository, boolean audioEnabled, String meetingId, String participantId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.audioEnabled = audioEnabled;
        this.meetingId = meetingId;
        this.participantId = participantId;
    }

    /**
     * Writes one flag for one participant. The argument order is flag, meeting id, participant id;
     * swapping the two ids would target another row.
     */
    public static final Unit setAudioInTransaction(MeetingRepository meetingRepository, boolean audioEnabled, String meetingId, String participantId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setAudioEnabled(audioEnabled, meetingId, participantId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendUpdateCoroutine(this.repository, this.audioEnabled, this.meetingId, this.participantId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores obj, so only the captured fields decide what is written.
        return ((SendUpdateCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before the database is touched.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries conferenceDao = meetingRepository.conferenceDao;
        boolean audioEnabled = this.audioEnabled;
        String meetingId = this.meetingId;
        String participantId = this.participantId;
        // false lets this write join an open transaction instead of failing; if setAudioEnabled
        // throws, the transaction is rolled back.
        conferenceDao.transaction(false, transaction -> setAudioInTransaction(meetingRepository, audioEnabled, meetingId, participantId, transaction));
        return Unit.INSTANCE;
    }
}
