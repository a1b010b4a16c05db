/*
 * Records that a user is sharing content in a room by inserting a member row through shareDao
 * inside a shareDao transaction. The row is stamped with the time read from the repository's clock
 * at the moment of the insert. invoke copies the captured repository, room id, user id and share
 * type into a fresh instance via create and runs its body at once.
 */
package app.meeting4;

import app.meeting3.ShareContentType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateTimeoutSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $controller;
    public final String $roomId;
    public final String $userId;
    public final ShareContentType $shareType;

    public UpdateTimeoutSuspendLambda(
        MeetingRepository controller,
        String roomId,
        String userId,
        ShareContentType shareType,
        Continuation completion
    ) {
        super(2, completion);
        this.$controller = controller;
        this.$roomId = roomId;
        this.$userId = userId;
        this.$shareType = shareType;
    }

    public static final Unit updateWithTimeout(
        MeetingRepository controller,
        String roomId,
        String userId,
        ShareContentType shareType,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // Argument order: room id, user id, share type, then timestamp.
        controller.shareDao.insertMember(
            roomId,
            userId,
            shareType,
            controller.clock.invoke().longValue()
        );
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateTimeoutSuspendLambda(
            this.$controller,
            this.$roomId,
            this.$userId,
            this.$shareType,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument; the cast holds because create always returns this
        // class.
        return ((UpdateTimeoutSuspendLambda) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No step suspends, so this marker is never returned and the method completes in a single
        // pass.
        // Rethrows a failure passed in by the coroutine machinery before any write happens.
        ResultKt.throwOnFailure(result);
        MeetingRepository controller = this.$controller;
        // The write is wrapped in a transaction on shareDao; false: not nested in another.
        controller.shareDao.transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return updateWithTimeout(
                        controller,
                        $roomId,
                        $userId,
                        $shareType,
                        transaction
                    );
                }
            });
        return Unit.INSTANCE;
    }
}
