/*
 * A suspend lambda that updates one conference role inside a single database transaction. The body
 * copies the captured repository, role, id and name into locals and runs sendMedia through
 * conferenceDao.transaction. sendMedia in turn calls conferenceDao.updateRole(source, id, name).
 * The body returns Unit and never suspends.
 */
package app.meeting4;

import app.meeting3.CallRole;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class MediaSender extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingRepository session;
	public final CallRole source;
	public final String id;
	public final String name;

    public MediaSender(MeetingRepository repository, CallRole source, String id, String name, Continuation continuation) {
        super(2, continuation);
		this.session = repository;
		this.source = source;
		this.id = id;
		this.name = name;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
		return new MediaSender(session, source, id, name, continuation);
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		// create returns a fresh instance bound to the given completion, and its body runs
		// immediately with Unit as the resume value.
		return ((MediaSender) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
	}


	@Override
	public final Object invokeSuspend(Object arg0) {

		ResultKt.throwOnFailure(arg0);

		MeetingRepository repository = session;
		CallRole source = this.source;
		String id = this.id;
		String name = this.name;
		Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit> mediaBlock = transactionVar -> sendMedia(repository, source, id, name, transactionVar);
		// With noEnclosing false, SQLDelight lets the block join an already open transaction
		// instead of throwing. An exception in the block rolls the transaction back.
		repository.conferenceDao.transaction(false, mediaBlock);

		return Unit.INSTANCE;
	}

    /**
     * The transaction handle passed in is unused; the update goes straight through the
     * repository's conferenceDao.
     */
    public final static Unit sendMedia(MeetingRepository session, CallRole source, String id, String name, app.cash.sqldelight.TransactionWithoutReturn it) {
		session.conferenceDao.updateRole(source, id, name);
		return Unit.INSTANCE;
    }
}
