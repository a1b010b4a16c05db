/*
 * A suspend lambda that calls requestDao.deleteAll inside one requestDao transaction and returns
 * Unit without suspending. invoke creates a fresh instance over the same repository and runs it at
 * once. Its scope argument is cast but unused.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import app.cash.sqldelight.Transacter;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class StopSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingRepository session;

	public StopSessionAction(MeetingRepository repository, Continuation continuation) {
		super(2, continuation);

		this.session = repository;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new StopSessionAction(session, continuation);
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {

		CoroutineScope scope = (CoroutineScope) arg1;
		Continuation continuation = (Continuation) arg2;

		return new StopSessionAction(session, continuation)
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object arg0) {

		// A failed resume value is rethrown here, so no delete is attempted.
		ResultKt.throwOnFailure(arg0);

		MeetingRepository repository = session;

		Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit> block = transaction -> stopSession(repository, transaction);
		// With noEnclosing false, the block may run inside an outer transaction. An exception from
		// deleteAll rolls the transaction back.
		repository.requestDao.transaction(false, block);

		return Unit.INSTANCE;
	}

	/**
	 * The transaction handle it receives is not used.
	 */
	public final static Unit stopSession(MeetingRepository session, app.cash.sqldelight.TransactionWithoutReturn transaction) {
		session.requestDao.deleteAll();
		return Unit.INSTANCE;
	}
}
