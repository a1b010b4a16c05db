/*
 * Coroutine that tears down the screen channel and then resets the pending-response store held by
 * the controller's state. invoke builds a fresh instance through create and runs invokeSuspend at
 * once; nothing suspends, so both steps finish before Unit is returned.
 */
package app.meeting4;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingController cache;

    public CacheClearCoroutine(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.cache = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheClearCoroutine(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheClearCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The channel is disconnected before the store is reset.
        this.cache.mediaController.disconnectScreenChannel();
        MeetingsInMemoryDataSource meetingsInMemoryDataSource = this.cache.state;
        HashMap hashMap = new HashMap();
        // A new map is assigned instead of clearing the old one, so code still holding the
        // previous map keeps its entries.
        meetingsInMemoryDataSource.pendingResponses = hashMap;
        return Unit.INSTANCE;
    }
}
