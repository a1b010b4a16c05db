/*
 * Runs one database transaction on the repository's conferenceDao for a conference and a list of
 * user ids. invoke makes a fresh copy through create and runs invokeSuspend at once, and the body
 * never suspends. The work inside the transaction is a UserAdderFunction built from the
 * repository, false, the conference id and the user ids. The static sendMeetingMessage takes the
 * same values plus a boolean and a transaction scope, and makes one call to
 * setVideoRestrictedForUsers.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendMeetingMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MeetingRepository repository;
    public final String conferenceId;
    public final List userIds;

    public SendMeetingMessageCoroutine(MeetingRepository repository, String conferenceId, List userIds, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.conferenceId = conferenceId;
        this.userIds = userIds;
    }

    /**
     * The boolean goes straight to setVideoRestrictedForUsers. The trailing
     * TransactionWithoutReturn parameter gives this helper the shape of a transaction body.
     */
    public static final Unit sendMeetingMessage(MeetingRepository repository, boolean clear, String conferenceId, List userIds, TransactionWithoutReturn scope) {
        MeetingsMemberQueries dao = repository.conferenceDao;
        dao.setVideoRestrictedForUsers(clear, conferenceId, userIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendMeetingMessageCoroutine sendMeetingMessageCoroutine = new SendMeetingMessageCoroutine(this.repository, this.conferenceId, this.userIds, continuation);
        return sendMeetingMessageCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendMeetingMessageCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, before any database work starts.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.repository;
        MeetingsMemberQueries dao = repository.conferenceDao;
        String value = this.conferenceId;
        List userIds = this.userIds;
        Function1 action = new UserAdderFunction(repository, false, value, userIds);
        // false is SQLDelight's noEnclosing flag, so this transaction may run inside one that is
        // already open instead of failing.
        dao.transaction(false, action);
        return Unit.INSTANCE;
    }
}
