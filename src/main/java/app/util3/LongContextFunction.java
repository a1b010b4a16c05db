/*
 * invoke delegates to E, which casts its four arguments to SessionInfo2, Long, String and Context
 * in that order and returns ScheduleRepository.buildSessionInfoWithId's result; an argument out of
 * order throws ClassCastException.
 */
package app.util3;

import android.content.Context;

import app.session.model.SessionInfo2;

import kotlin.jvm.functions.Function4;

public final class LongContextFunction implements Function4 {
    public LongContextFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return E(p0, p1, p2, p3);
    }

    public final Object E(Object p0, Object p1, Object p2, Object p3) {
        return ScheduleRepository.buildSessionInfoWithId((SessionInfo2)p0, (Long)p1, (String)p2, (Context)p3);
    }

    public LongContextFunction(int i) {}
}
