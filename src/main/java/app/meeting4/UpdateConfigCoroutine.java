/*
 * Suspend lambda that runs shareDao.deleteMember for a session id, a key and a share content type,
 * inside one shareDao transaction. invokeSuspend opens the transaction, and its block calls
 * deleteMemberInTransaction, which forwards those three values. Nothing suspends, so the delete is
 * done when invoke returns Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;
import app.meeting3.ShareContentType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateConfigCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShareContentType config;
    public final MeetingRepository repository;
    public final String key;
    public final String sessionId;

    public UpdateConfigCoroutine(MeetingRepository meetingRepository, String sessionId, String key, ShareContentType shareContentType, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.sessionId = sessionId;
        this.key = key;
        this.config = shareContentType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is rethrown before the delete.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.repository;
        ShareRequestMemberQueries shareRequestMemberQueries = meetingRepository.shareDao;
        final String sessionId = this.sessionId;
        final String key = this.key;
        final ShareContentType shareContentType = this.config;
        // Passing false allows nesting in an enclosing transaction. If deleteMember throws, the
        // transaction rolls back and the exception propagates.
        shareRequestMemberQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return UpdateConfigCoroutine.deleteMemberInTransaction(meetingRepository, sessionId, key, shareContentType, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * The transaction handle is unused. The arguments go to deleteMember in session, key, type
     * order, which matches the constructor's order.
     */
    public static final Unit deleteMemberInTransaction(MeetingRepository meetingRepository, String sessionId, String key, ShareContentType shareContentType, TransactionWithoutReturn transaction) {
        meetingRepository.shareDao.deleteMember(sessionId, key, shareContentType);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateConfigCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same repository, session id, key and content
        // type.
        return new UpdateConfigCoroutine(this.repository, this.sessionId, this.key, this.config, continuation);
    }
}
