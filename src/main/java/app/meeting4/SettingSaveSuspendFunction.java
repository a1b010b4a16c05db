/*
 * Starting the lambda runs invoke, then create, then invokeSuspend, which opens a transaction on
 * the repository's conferenceDao. Inside it, applySetting calls setVideoEnabled with the captured
 * flag, conference id and user id. create copies the captured values into a fresh instance bound
 * to the new continuation, so each start runs on its own instance. Nothing suspends, and the
 * lambda returns Unit on its first run.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that stores the enabled flag for a conference and user pair through the conference
 * DAO.
 */
public final class SettingSaveSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured inputs, set once in the constructor and copied unchanged by create.
     */
    public final MeetingRepository repo;
    public final String conferenceId;
    public final boolean enabled;
    public final String userId;

    /**
     * The arity is 2: a CoroutineScope and the completion continuation.
     */
    public SettingSaveSuspendFunction(MeetingRepository meetingRepository, boolean enabled, String conferenceId, String userId, Continuation continuation) {
        super(2, continuation);
        this.repo = meetingRepository;
        this.enabled = enabled;
        this.conferenceId = conferenceId;
        this.userId = userId;
    }

    /**
     * Runs inside the DAO block and writes the flag with its conference and user in a single call.
     */
    public static final Unit applySetting(MeetingRepository meetingRepository, boolean enabled, String conferenceId, String userId, app.cash.sqldelight.TransactionWithoutReturn exclusiveScope) {
        // This uses the same conferenceDao the surrounding transaction was opened on, so the write
        // belongs to that transaction.
        MeetingsMemberQueries conferenceDao = meetingRepository.conferenceDao;
        conferenceDao.setVideoEnabled(enabled, conferenceId, userId);
        return Unit.INSTANCE;
    }

    /**
     * A new instance per start, so concurrent starts do not share a frame.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingSaveSuspendFunction(this.repo, this.enabled, this.conferenceId, this.userId, continuation);
    }

    /**
     * The scope argument is only cast; invokeSuspend receives Unit as its initial value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingSaveSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows only when resumed with a failed Result; a normal start passes Unit through.
        ResultKt.throwOnFailure($result);
        MeetingsMemberQueries conferenceDao = this.repo.conferenceDao;
        // Final copies of the fields let the anonymous Function1 capture them.
        final MeetingRepository meetingRepository = this.repo;
        final boolean enabled = this.enabled;
        final String conferenceId = this.conferenceId;
        final String userId = this.userId;
        // false lets SQLDelight join a transaction already open on the same driver; an exception
        // in the body rolls the write back and propagates out of invokeSuspend.
        conferenceDao.transaction(false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SettingSaveSuspendFunction.applySetting(meetingRepository, enabled, conferenceId, userId, (app.cash.sqldelight.TransactionWithoutReturn) obj);
            }
        });
        return Unit.INSTANCE;
    }
}
