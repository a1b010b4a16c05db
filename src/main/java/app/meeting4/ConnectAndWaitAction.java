/*
 * A suspend lambda that looks up one pin row for the given session id and name through
 * streamDao.selectPinByUser and returns that row. invoke builds a fresh copy through create and
 * runs its body at once with Unit, and the body never suspends.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectAndWaitAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingRepository session;
	public final String sessionId;
	public final String sessionName;

	public ConnectAndWaitAction(MeetingRepository repository, String sessionId, String sessionName, Continuation continuation) {
		super(2, continuation);

		this.session = repository;
		this.sessionId = sessionId;
		this.sessionName = sessionName;
	}


    @Override
    public final Continuation create(Object value, Continuation continuation) {
		return new ConnectAndWaitAction(session, sessionId, sessionName, continuation);
	}

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ConnectAndWaitAction) create((CoroutineScope) arg1, (Continuation) arg2))
				.invokeSuspend(Unit.INSTANCE);
    }

	@Override
	public final Object invokeSuspend(Object arg0) {

        // If the coroutine was resumed with a failure, the failure is rethrown here and no query
        // runs.
        ResultKt.throwOnFailure(arg0);

		// In SQLDelight, executeAsOne throws when the query yields no row or more than one.
		return session.streamDao.selectPinByUser(sessionId, sessionName).executeAsOne();
	}
}
