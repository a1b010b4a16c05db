/*
 * Updates one member's role and joined time inside a single transaction on the repository's
 * conferenceDao. invoke builds a fresh copy through create, carrying over all six captured values,
 * and runs invokeSuspend at once; nothing suspends. invokeSuspend copies the fields into locals
 * and wraps a call to updateMemberRole in a lambda. It then hands that lambda to dao.transaction,
 * so updateRoleAndJoin runs inside that transaction. updateMemberRole is static and needs only the
 * repository and the five values; its scope parameter gives it the shape of a transaction body.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.meeting3.CallRole;

public final class UpdateSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallRole role;
    public final Long joinedTime;
    public final MeetingRepository repository;
    public final String conferenceId;
    public final String userId;
    public final String sessionId;

    public UpdateSessionCoroutine(
            MeetingRepository repository,
            CallRole role,
            Long duration,
            String conferenceId,
            String userId,
            String sessionId,
            Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.role = role;
        // The constructor argument named duration is stored as joinedTime, and that value later
        // goes to updateRoleAndJoin as the second argument.
        this.joinedTime = duration;
        this.conferenceId = conferenceId;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateSessionCoroutine updateSessionCoroutine = new UpdateSessionCoroutine(this.repository, this.role, this.joinedTime, this.conferenceId, this.userId, this.sessionId, continuation);
        return updateSessionCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateSessionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the transaction opens, so nothing is written.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.repository;
        MeetingsMemberQueries dao = repository.conferenceDao;
        CallRole role = this.role;
        Long joinedTime = this.joinedTime;
        String conferenceId = this.conferenceId;
        String userId = this.userId;
        String sessionId = this.sessionId;
        // The lambda captures the locals copied above, not the coroutine itself, and runs only
        // when the transaction invokes it.
        Function1<TransactionWithoutReturn, Unit> action = scope -> updateMemberRole(repository, role, joinedTime, conferenceId, userId, sessionId, scope);
        // false is SQLDelight's noEnclosing flag, so this update may join a transaction that is
        // already open.
        dao.transaction(false, action);
        return Unit.INSTANCE;
    }

    public static final Unit updateMemberRole(
            MeetingRepository repository,
            CallRole role,
            Long joinedTime,
            String conferenceId,
            String userId,
            String sessionId,
            TransactionWithoutReturn scope) {
        MeetingsMemberQueries dao = repository.conferenceDao;
        // Role, joined time, conference id, user id and session id are passed through in the order
        // received; null values are passed on unchanged.
        dao.updateRoleAndJoin(role, joinedTime, conferenceId, userId, sessionId);
        return Unit.INSTANCE;
    }
}
