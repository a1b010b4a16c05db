/*
 * A suspend lambda that inserts one member row for the given session id and name, stamped with the
 * repository clock's current time. The insert runs inside a requestDao transaction. invoke makes a
 * fresh instance through create and runs its body at once, and the body returns Unit without
 * suspending.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import app.cash.sqldelight.Transacter;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SessionMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingRepository session;
	public final String sessionId;
	public final String sessionName;

    public SessionMessageSender(MeetingRepository repository, String sessionId, String sessionName, Continuation continuation) {
        super(2, continuation);

		this.session = repository;
		this.sessionId = sessionId;
		this.sessionName = sessionName;
    }

    @Override
    public final Continuation create(Object $this$create, Continuation $completion) {
		return new SessionMessageSender(session, sessionId, sessionName, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
		return ((SessionMessageSender) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
		// A failed resume value is rethrown here, before any database work starts.
		ResultKt.throwOnFailure($result);
		// The fields are copied into locals, and the transaction lambda captures those copies.
		var repository = session;
		final var sessionId = this.sessionId;
		final var sessionName = this.sessionName;
		// The false flag is the transaction's noEnclosing.
		repository.requestDao.transaction(false, exclusiveScope -> sendMessage(repository, sessionId, sessionName, exclusiveScope));
		return Unit.INSTANCE;
    }

    /**
     * The transaction handle is unused. clock.invoke() is unboxed with longValue(), which throws
     * NullPointerException if the clock yields null, and the insert is then skipped.
     */
    public final static Unit sendMessage(MeetingRepository repository, String sessionId, String sessionName, app.cash.sqldelight.TransactionWithoutReturn transaction) {
		repository.requestDao.insertMember(sessionId, sessionName, repository.clock.invoke().longValue());
		return Unit.INSTANCE;
    }
}
