/*
 * Logs a map of meeting members. The map arrives as the first argument and is kept in members, and
 * invokeSuspend writes one log line through MeetingsLogger, then returns Unit. create and invoke
 * each build a new instance through the two-argument constructor, so every call runs on its own
 * instance.
 */
package app.meeting4;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogMeetingMembersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the map given to create or invoke. It is typed Object and cast to Map when read.
     */
    public Object members;

    public LogMeetingMembersCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogMeetingMembersCoroutine logMeetingMembersCoroutine = new LogMeetingMembersCoroutine(2, continuation);
        logMeetingMembersCoroutine.members = obj;
        return logMeetingMembersCoroutine;
    }

    @Override
    public final Object invoke(Object membersObj, Object continuation) {
        Map membersMap = (Map) membersObj;
        // invoke sets members itself rather than going through create; the resulting instance is
        // the same.
        LogMeetingMembersCoroutine logMeetingMembersCoroutine = new LogMeetingMembersCoroutine(2, (Continuation) continuation);
        logMeetingMembersCoroutine.members = membersMap;
        return logMeetingMembersCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map members = (Map) this.members;
        ResultKt.throwOnFailure(result);
        // The map appears in the message through its own toString. The null and 5 arguments are
        // passed to logWithTag unchanged.
        MeetingsLogger.logWithTag(null, "getMeetingMembers: members = " + members, 5);
        return Unit.INSTANCE;
    }

    public LogMeetingMembersCoroutine(int argCount, Continuation continuation) {
        super(argCount, continuation);
    }
}
